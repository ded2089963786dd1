package exchange;

import model.ContractType;
import model.DetailModel;

/** A consultation kept for comparison (the Skylife exchange): its model, its order and its contract type. */
public class ExchangeHelper {
    private final DetailModel data;
    private final Object order;
    private final ContractType contractType;

    public ExchangeHelper(DetailModel data, Object order, ContractType contractType) {
        this.data = data;
        this.order = order;
        this.contractType = contractType;
    }

    public DetailModel getData() {
        return data;
    }

    public Object getOrder() {
        return order;
    }

    public ContractType getContractType() {
        return contractType;
    }
}

package exchange;

import model.ContractType;
import model.DetailModel;
import order.PendingOrder;

/** A consultation kept for comparison (the Skylife exchange): its model, its order and its contract type. */
public class ExchangeHelper {
    private final DetailModel data;
    private final PendingOrder order;
    private final ContractType contractType;

    public ExchangeHelper(DetailModel data, PendingOrder order, ContractType contractType) {
        this.data = data;
        this.order = order;
        this.contractType = contractType;
    }

    public DetailModel getData() {
        return data;
    }

    public PendingOrder getOrder() {
        return order;
    }

    public ContractType getContractType() {
        return contractType;
    }
}

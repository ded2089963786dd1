package compare;

import java.util.List;

import model.ContractType;
import model.OrderItem;

/** A device picked in the comparison sheet, to be loaded into the screen with its options and contract type. */
public interface OnDetailSelectedListener {
    void onDetailSelected(OrderItem item, List checkedOptions, boolean isDiscount, ContractType contractType);
}

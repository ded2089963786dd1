package plan;

import bundle.PlanHeader;

/** One combination product of the PlanListDialog list. */
public class DetailState {
    private final PlanListDialog dialog;
    private final PlanHeader product;
    private final String label;

    DetailState(PlanListDialog dialog, PlanHeader product, String label) {
        this.dialog = dialog;
        this.product = product;
        this.label = label;
    }

    public PlanHeader getProduct() {
        return product;
    }

    /** Hands the product to the screen that opened the list. */
    public void prepare() {
        dialog.host.onProductSelected(product);
    }

    /** "Y" when ordering goes through the line checks again. */
    public String getLabel() {
        return label;
    }
}

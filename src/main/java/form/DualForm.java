/*
 * Supplies the bundle form with a dual plan: the one being edited, or a new one made from the
 * partner, carrier, code, line option and order.
 */
package form;

import bundle.AbstractPlan;
import bundle.DualPlan;
import model.AddonItem;
import model.LineOption;
import telecom.Carrier;

/** The two-carrier (dual) bundle form. */
public class DualForm {
    public static class Builder extends FormFragment.Builder {
        private final AbstractPlan plan;

        public Builder(DualPlan plan) {
            this.plan = plan;
        }

        public Builder(Carrier partner, LineOption line, Carrier carrier, String code, int amount, AddonItem order) {
            // A null order gives the new plan an empty add-on array.
            this.plan = new DualPlan(partner, carrier, code, FormFragment.addons(order), line, null);
        }

        @Override
        protected AbstractPlan plan() {
            return plan;
        }
    }
}

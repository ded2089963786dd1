/*
 * Supplies the bundle form with a simple plan: the one being edited, or a new GONGSI-contract plan
 * carrying the order.
 */
package form;

import bundle.AbstractPlan;
import model.ContractType;
import bundle.SimplePlan;
import model.AddonItem;
import model.LineOption;

/** The simple bundle form. */
public class SimpleForm {
    public static class Builder extends FormFragment.Builder {
        private final AbstractPlan plan;

        public Builder(SimplePlan plan) {
            this.plan = plan;
        }

        public Builder(String code, int amount, AddonItem order) {
            // A new plan is always of contract type GONGSI with empty line options; the order, if
            // any, is its only add-on.
            this.plan = new SimplePlan(ContractType.GONGSI, FormFragment.addons(order), new LineOption[0], new LineOption[0]);
        }

        @Override
        protected AbstractPlan plan() {
            return plan;
        }
    }
}

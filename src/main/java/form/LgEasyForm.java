/*
 * Supplies the bundle form with an LG easy plan: the one being edited, or a new one from the code
 * and order.
 */
package form;

import bundle.AbstractPlan;
import bundle.LgEasyPlan;
import model.LineOption;
import model.AddonItem;

/** LG's easy bundle form. */
public class LgEasyForm {
    public static class Builder extends FormFragment.Builder {
        private final AbstractPlan plan;

        public Builder(LgEasyPlan plan) {
            this.plan = plan;
        }

        public Builder(String code, int amount, AddonItem order) {
            // A new plan starts with no line options in either array.
            this.plan = new LgEasyPlan(code, FormFragment.addons(order), new LineOption[0], new LineOption[0]);
        }

        @Override
        protected AbstractPlan plan() {
            return plan;
        }
    }
}

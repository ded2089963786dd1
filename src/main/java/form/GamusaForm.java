/*
 * Supplies the bundle form with a Gamusa mobile plan: the one being edited, or a new one from the
 * code, order and amount.
 */
package form;

import bundle.AbstractPlan;
import bundle.GamusaMobilePlan;
import model.AddonItem;

/** The Gamusa mobile bundle form. */
public class GamusaForm {
    public static class Builder extends FormFragment.Builder {
        private final AbstractPlan plan;

        public Builder(GamusaMobilePlan plan) {
            this.plan = plan;
        }

        public Builder(String code, int amount, AddonItem order) {
            // The amount both picks the plan's tier and is stored on the plan as it is.
            this.plan = new GamusaMobilePlan(code, FormFragment.addons(order), true, GamusaMobilePlan.Tier.fromValue(amount), amount);
        }

        @Override
        protected AbstractPlan plan() {
            return plan;
        }
    }
}

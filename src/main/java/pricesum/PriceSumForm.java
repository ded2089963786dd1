/*
 * Holds a premium price-sum bundle plan for the form framework, which reaches it through plan().
 * The plan comes either ready-made or built from a carrier, a code and one optional order. The
 * option and price option are kept alongside it.
 */
package pricesum;

import java.util.HashSet;

import bundle.AbstractPlan;
import bundle.PremiumCable;
import form.BaseForm;
import form.FormFragment;
import model.AddonItem;
import model.LineOption;
import telecom.Carrier;

/** The premium price-sum bundle form (프리미엄 합산); it takes the plan's option and the cable price option. */
public class PriceSumForm {
    public static class Builder extends FormFragment.Builder implements BaseForm.PlanOption {
        private final PremiumCable plan;
        private Object option, priceOption;

        public Builder(PremiumCable plan) {
            this.plan = plan;
        }

        public Builder(Carrier carrier, String code, int amount, AddonItem order) {
            // A null order gives an empty add-on array rather than an array holding null; both
            // line-option arrays and the set start empty.
            this.plan = new PremiumCable(carrier, code, order == null ? new AddonItem[0] : new AddonItem[] {order},
                    new LineOption[0], new LineOption[0], new HashSet<>());
        }

        @Override
        public void setOption(Object option) {
            this.option = option;
        }

        /**
         * This returns the builder so the call can chain, while setOption, from the PlanOption
         * interface, returns nothing.
         */
        public Builder setPriceOption(Object priceOption) {
            this.priceOption = priceOption;
            return this;
        }

        @Override
        protected AbstractPlan plan() {
            return plan;
        }
    }
}

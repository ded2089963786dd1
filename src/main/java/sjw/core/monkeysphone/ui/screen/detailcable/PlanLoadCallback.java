/*
 * Receives the plan loaded by PlanLoader and copies it into the activity. Every selected addon
 * slot is cleared first. A plan then supplies its name, its per-index cable items and options, and
 * its addons; a null plan resets the header and plan. Either way the panel is refreshed.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import model.AddonItem;
import loader.PlanLoader;
import bundle.AbstractPlan;
import bundle.CableItem;
import bundle.PlanHeader;

class PlanLoadCallback implements PlanLoader.Listener {
    final PriceListener priceListener;

    PlanLoadCallback(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public void onLoaded(AbstractPlan plan) {
        int i;
        // Cleared first, so slots beyond the plan's addons, or every slot for a null plan, end up
        // null.
        for (i = 0; i < this.priceListener.detailActivity.selectedAddons.length; i++)
            this.priceListener.detailActivity.selectedAddons[i] = null;
        if (plan != null) {
            this.priceListener.detailActivity.cableData.setPlan(plan);
            this.priceListener.detailActivity.phoneText.setText(plan.planName());
            // Treats the plan as a CableItem whose options array is at least as long as its items
            // array.
            for (i = 0; i < ((CableItem) plan).items().length; i++) {
                this.priceListener.detailActivity.cableData.setCableItem(i, ((CableItem)plan).items()[i], false);
                this.priceListener.detailActivity.cableData.setCableOption(i, ((CableItem)plan).options()[i], false);
            }
            // The request is capped by both slot count and maxItems; e.g. 3 slots and maxItems 2
            // asks for 2, and the copy loop also stops at the returned length.
            AddonItem[] addons = plan.getAddons(Math.min(this.priceListener.detailActivity.selectedAddons.length, plan.maxItems()));
            for (i = 0; i < Math.min(this.priceListener.detailActivity.selectedAddons.length, addons.length); i++)
                this.priceListener.detailActivity.selectedAddons[i] = addons[i];
        } else {
            this.priceListener.detailActivity.cableData.setPlanHeader(new PlanHeader());
            this.priceListener.detailActivity.cableData.setPlan((AbstractPlan) null);
        }
        this.priceListener.detailActivity.refreshPanel();
    }
}

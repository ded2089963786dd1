package sjw.core.monkeysphone.ui.screen.detailcable;

import item.AddonItem;
import loader.PlanLoader;
import model.AbstractPlan;
import model.CableItem;
import model.PlanHeader;

class PlanLoadCallback implements PlanLoader.Listener {
    final PriceListener priceListener;

    PlanLoadCallback(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Slots are cleared first, so addons from an earlier plan never survive a null plan or a plan
     * with fewer addons.
     */
    public void onLoaded(AbstractPlan plan) {
        int i;
        for (i = 0; i < this.priceListener.activity.selectedAddons.length; i++)
            this.priceListener.activity.selectedAddons[i] = null;
        if (plan != null) {
            this.priceListener.activity.cableData.setPlan(plan);
            this.priceListener.activity.phoneText.setText(plan.planName());
            // Precondition: plan is a CableItem, and options() is at least as long as items().
            for (i = 0; i < ((CableItem) plan).items().length; i++) {
                this.priceListener.activity.cableData.setCableItem(i, ((CableItem)plan).items()[i], false);
                this.priceListener.activity.cableData.setCableOption(i, ((CableItem)plan).options()[i], false);
            }
            // Requests at most as many addons as there are slots. The copy loop also stops at the
            // returned length in case fewer come back.
            AddonItem[] addons = plan.getAddons(Math.min(this.priceListener.activity.selectedAddons.length, plan.maxItems()));
            for (i = 0; i < Math.min(this.priceListener.activity.selectedAddons.length, addons.length); i++)
                this.priceListener.activity.selectedAddons[i] = addons[i];
        } else {
            // A null plan resets the header and the plan, and the panel is still refreshed.
            this.priceListener.activity.cableData.setPlanHeader(new PlanHeader());
            this.priceListener.activity.cableData.setPlan((AbstractPlan) null);
        }
        this.priceListener.activity.refreshPanel();
    }
}

/*
 * Handles an addon chosen for slot priceListener.index. It checks compatibility against the
 * current bundle's carrier (or the activity's carrier with no bundle) and the plan name. A
 * replaceable KT PremiumCable that can accept the addon opens an OptionDialog whose callback later
 * runs insertPlan. Other bundles take the addon at once and have the premium discount reapplied.
 * Compatible addons are stored in selectedAddons, then the panel is refreshed; incompatible ones
 * get an option dialog for the name-matched KT plan, or a toast.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import dialog.OptionDialog;
import telecom.Carrier;
import model.AddonItem;
import model.AddonKind;
import bundle.CableItem;
import bundle.PremiumCable;
import common.ToastUtils;

import android.view.View;

import callback.Callback;

class PlanSelectListener implements Callback {
    final PriceListener priceListener;

    PlanSelectListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Runs from the OptionDialog callback, where the current bundle was already checked to be a
     * PremiumCable. Action -1 removes the item at index, and any other action removes the addon at
     * index. The new addon is then set, the bundle refreshed and the premium discount recomputed
     * against the earlier item.
     */
    private void insertPlan(int index, AddonItem addon, int action, int julyDiscountAmount) {
        // Captured before removal so applyPremiumDiscountFor gets the item held before the change.
        CableItem prevItem = (CableItem) this.priceListener.detailActivity.cableData.getCurrentBundle().getItem();
        if (action == -1) {
            ((PremiumCable) this.priceListener.detailActivity.cableData.getCurrentBundle()).removeItemAt(index);
        } else {
            ((PremiumCable) this.priceListener.detailActivity.cableData.getCurrentBundle()).removeAddonAt(index);
        }
        this.priceListener.detailActivity.cableData.getCurrentBundle().setAddon(index, addon);
        this.priceListener.detailActivity.cableData.getCurrentBundle().refresh();
        PriceListener.applyPremiumDiscountFor(this.priceListener, prevItem);
        this.priceListener.detailActivity.refreshPanel();
    }

    /**
     * Click handler passed to showOptionDialog; clears the activity's panel, then redraws it.
     */
    private void resetPanel(View view) {
        CableDetailActivity.clearPanel(this.priceListener.detailActivity);
        this.priceListener.detailActivity.refreshPanel();
    }

    public void onSelected(AddonItem addon) {
        Carrier carrier;
        if (this.priceListener.detailActivity.cableData.getCurrentBundle() == null) {
            carrier = this.priceListener.detailActivity.carrier;
        } else {
            carrier = this.priceListener.detailActivity.cableData.getCurrentBundle().carrier();
        }
        // The plan name is passed as null when no plan info is set.
        if (addon.isCompatible(carrier, this.priceListener.detailActivity.cableData.getPlanInfo() == null ? null : this.priceListener.detailActivity.cableData.getPlanInfo().getName())) {
            if (this.priceListener.detailActivity.cableData.getCurrentBundle() != null) {
                if (this.priceListener.detailActivity.carrier == Carrier.KT && this.priceListener.detailActivity.cableData.getCurrentBundle() instanceof PremiumCable && ((PremiumCable) this.priceListener.detailActivity.cableData.getCurrentBundle()).isReplaceable() && ((PremiumCable) this.priceListener.detailActivity.cableData.getCurrentBundle()).canAccept(addon)) {
                    OptionDialog.Builder builder = new OptionDialog.Builder(this.priceListener.detailActivity.carrier);
                    // setFirst is true only for slot 0.
                    builder.setFirst((this.priceListener.index == 0));
                    builder.setTitle(this.priceListener.detailActivity.cableData.getCurrentBundle().title());
                    OptionDialog optionDialog = builder.build();
                    int index = this.priceListener.index;
                    // insertPlan runs only when the dialog calls back; selectedAddons is updated
                    // below right away, before that happens.
                    optionDialog.setCallback((action, julyDiscountAmount) -> insertPlan(index, addon, action, julyDiscountAmount));
                    optionDialog.show(this.priceListener.detailActivity.getSupportFragmentManager(), OptionDialog.class.getSimpleName());
                } else {
                    CableItem prevItem = (CableItem) this.priceListener.detailActivity.cableData.getCurrentBundle().getItem();
                    this.priceListener.detailActivity.cableData.getCurrentBundle().setAddon(this.priceListener.index, addon);
                    this.priceListener.detailActivity.cableData.getCurrentBundle().refresh();
                    PriceListener.applyPremiumDiscountFor(this.priceListener, prevItem);
                }
            } else {
                boolean applyDiscount = false;
                // Effective rate is list price minus discount; e.g. 69900 - 10000 = 59900
                // qualifies a PHONE4G addon, while 70000 does not.
                int targetRate = addon.listPrice() - addon.discountAmount();
                if (addon.kind() == AddonKind.PHONE4G && targetRate >= 59900 && targetRate < 70000)
                    applyDiscount = true;
                // With no bundle, the dialog shows only for a KT plan whose name holds both
                // substrings and a qualifying rate; the selection is still stored below.
                if (this.priceListener.detailActivity.cableData.hasSelection() && carrier == Carrier.KT && this.priceListener.detailActivity.cableData.getPlanInfo().getName().contains("프리미엄") && this.priceListener.detailActivity.cableData.getPlanInfo().getName().contains("싱글결합") && applyDiscount) {
                    CableDetailActivity.showOptionDialog(this.priceListener.detailActivity, true, true, null, view -> resetPanel(view));
                }
            }
            // The bounds check stops an index past the slot array from throwing; the panel refresh
            // runs either way.
            if (this.priceListener.index < this.priceListener.detailActivity.selectedAddons.length)
                this.priceListener.detailActivity.selectedAddons[this.priceListener.index] = addon;
            this.priceListener.detailActivity.refreshPanel();
        } else if (this.priceListener.detailActivity.cableData.hasSelection() && carrier == Carrier.KT && this.priceListener.detailActivity.cableData.getPlanInfo().getName().contains("프리미엄") && this.priceListener.detailActivity.cableData.getPlanInfo().getName().contains("싱글결합")) {
            // The dialog is told whether slot 0 already holds an addon.
            boolean hasFirstAddon = (this.priceListener.detailActivity.selectedAddons[0] != null);
            CableDetailActivity.showOptionDialog(this.priceListener.detailActivity, false, hasFirstAddon, null, null);
        } else {
            ToastUtils.show(CableDetailActivity.getContext(), "결합 할인을 적용할 수 없는 요금제입니다.");
        }
    }
}

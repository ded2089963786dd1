package sjw.core.monkeysphone.ui.screen.detailcable;

import dialog.OptionDialog;
import carrier.Carrier;
import item.AddonItem;
import item.AddonKind;
import model.CableItem;
import model.PremiumCable;
import util.ToastUtils;

import android.view.View;

import callback.Callback;

class PlanSelectListener implements Callback {
    final PriceListener priceListener;

    PlanSelectListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Action -1 removes the item at index. Any other action removes the addon there before the new
     * addon is set.
     */
    private void insertPlan(int index, AddonItem addon, int action, int julyDiscountAmount) {
        // Captured before the change, so the discount is recomputed against the item that was in
        // place before the insert.
        CableItem prevItem = (CableItem) this.priceListener.activity.cableData.currentPlan().cableItem();
        if (action == -1) {
            ((PremiumCable) this.priceListener.activity.cableData.currentPlan()).removeItemAt(index);
        } else {
            ((PremiumCable) this.priceListener.activity.cableData.currentPlan()).removeAddonAt(index);
        }
        this.priceListener.activity.cableData.currentPlan().setAddon(index, addon);
        this.priceListener.activity.cableData.currentPlan().refresh();
        PriceListener.applyPremiumDiscountFor(this.priceListener, prevItem);
        this.priceListener.activity.refreshPanel();
    }

    private void resetPanel(View view) {
        CableDetailActivity.clearPanel(this.priceListener.activity);
        this.priceListener.activity.refreshPanel();
    }

    public void onSelected(AddonItem addon) {
        Carrier carrier;
        if (this.priceListener.activity.cableData.currentPlan() == null) {
            carrier = this.priceListener.activity.carrier;
        } else {
            // Compatibility is checked against the current plan's carrier when a plan exists,
            // otherwise against the activity's carrier.
            carrier = this.priceListener.activity.cableData.currentPlan().carrier();
        }
        if (addon.isCompatible(carrier, this.priceListener.activity.cableData.getSelectedOption() == null ? null : this.priceListener.activity.cableData.getSelectedOption().getName())) {
            if (this.priceListener.activity.cableData.currentPlan() != null) {
                // For a replaceable KT premium plan that can accept the addon, the user chooses
                // the action in a dialog instead of the addon being set at once.
                if (this.priceListener.activity.carrier == Carrier.KT && this.priceListener.activity.cableData.currentPlan() instanceof PremiumCable && ((PremiumCable) this.priceListener.activity.cableData.currentPlan()).isReplaceable() && ((PremiumCable) this.priceListener.activity.cableData.currentPlan()).canAccept(addon)) {
                    OptionDialog.Builder builder = new OptionDialog.Builder(this.priceListener.activity.carrier);
                    builder.setFirst((this.priceListener.index == 0));
                    builder.setTitle(this.priceListener.activity.cableData.currentPlan().title());
                    OptionDialog optionDialog = builder.build();
                    // The index is copied to a local so the callback uses the slot that was active
                    // when the dialog opened.
                    int index = this.priceListener.index;
                    optionDialog.setCallback((action, julyDiscountAmount) -> insertPlan(index, addon, action, julyDiscountAmount));
                    optionDialog.show(this.priceListener.activity.getSupportFragmentManager(), OptionDialog.class.getSimpleName());
                } else {
                    CableItem prevItem = (CableItem) this.priceListener.activity.cableData.currentPlan().cableItem();
                    this.priceListener.activity.cableData.currentPlan().setAddon(this.priceListener.index, addon);
                    this.priceListener.activity.cableData.currentPlan().refresh();
                    PriceListener.applyPremiumDiscountFor(this.priceListener, prevItem);
                }
            } else {
                boolean applyDiscount = false;
                // Effective rate is list price minus discount. For example, 69000 - 5000 = 64000
                // lies within [59900, 70000), so a 4G phone addon at that rate qualifies.
                int targetRate = addon.listPrice() - addon.discountAmount();
                if (addon.kind() == AddonKind.PHONE4G && targetRate >= 59900 && targetRate < 70000)
                    applyDiscount = true;
                if (this.priceListener.activity.cableData.hasSelection() && carrier == Carrier.KT && this.priceListener.activity.cableData.getSelectedOption().getName().contains("프리미엄") && this.priceListener.activity.cableData.getSelectedOption().getName().contains("싱글결합") && applyDiscount) {
                    // With no current plan, a qualifying rate on a KT single-line premium product
                    // shows the option dialog, and its action clears the panel.
                    CableDetailActivity.showOptionDialog(this.priceListener.activity, true, true, null, view -> resetPanel(view));
                }
            }
            // Guards the write, since the index can exceed the number of slots.
            if (this.priceListener.index < this.priceListener.activity.selectedAddons.length)
                this.priceListener.activity.selectedAddons[this.priceListener.index] = addon;
            this.priceListener.activity.refreshPanel();
        } else if (this.priceListener.activity.cableData.hasSelection() && carrier == Carrier.KT && this.priceListener.activity.cableData.getSelectedOption().getName().contains("프리미엄") && this.priceListener.activity.cableData.getSelectedOption().getName().contains("싱글결합")) {
            boolean hasFirstAddon = (this.priceListener.activity.selectedAddons[0] != null);
            CableDetailActivity.showOptionDialog(this.priceListener.activity, false, hasFirstAddon, null, null);
        } else {
            ToastUtils.show(CableDetailActivity.getAppContext(), "결합 할인을 적용할 수 없는 요금제입니다.");
        }
    }
}

/*
 * Handles a click on the order control for one addon slot. When the activity's cable data has a
 * selection, name-based rules may block the order with a toast; otherwise an order item is built
 * for this slot and placed. Without a selection it opens a CableProductPicker in list mode and
 * passes itself in, so the picker can reach the activity and slot index.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import plan.PlanListDialog;
import common.ToastUtils;

import android.view.View;

class CableOrderClickListener implements View.OnClickListener {
    /**
     * Activity whose cableData, selectedAddons and carriers are read on every click;
     * CableProductPicker also reads it through this listener.
     */
    final CableDetailActivity activity;

    /**
     * Slot this control orders for; slot 0 is the only one allowed under the single-line name
     * rules below.
     */
    final int index;

    CableOrderClickListener(CableDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void onClick(View view) {
        if (this.activity.cableData.hasSelection()) {
            String productName = this.activity.cableData.getPlanInfo().getName();
            // For a name holding both substrings, once slot 0 holds an addon only slot 0 may
            // order; e.g. index 1 with selectedAddons[0] set shows the toast and returns.
            if (productName.contains("프리미엄") && productName.contains("싱글결합") && this.activity.selectedAddons[0] != null && this.index != 0) {
                ToastUtils.show(CableDetailActivity.getContext(), productName + "은 1회선만 결합가능합니다.");
                return;
            }
            // Same one-line rule for a second name pattern, with no second substring needed.
            if (productName.contains("한가족할인") && this.activity.selectedAddons[0] != null && this.index != 0) {
                ToastUtils.show(CableDetailActivity.getContext(), productName + "은 1회선만 결합가능합니다.");
                return;
            }
            // Names containing this substring only ever show a toast; placeOrder is not reached.
            if (productName.contains("알뜰한")) {
                ToastUtils.show(CableDetailActivity.getContext(), "알뜰한 결합은 SKT요금제와 결합할 수 없습니다.");
            } else {
                CableDetailActivity.placeOrder(this.activity, CableDetailActivity.buildOrderItem(this.activity, this.index));
            }
        } else {
            (new CableProductPicker(this, CableDetailActivity.getContext(), this.activity.carrier, this.activity.altCarrier, false, PlanListDialog.Mode.LIST))
                    .show(true, true);
        }
    }
}

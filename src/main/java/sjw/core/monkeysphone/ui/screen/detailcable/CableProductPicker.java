/*
 * A plan list dialog opened by CableOrderClickListener when nothing is selected. On an item click
 * it prepares the chosen state, then either re-triggers the activity's order button, asks for a
 * bundle product, or places an order for the listener's slot.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import telecom.Carrier;
import plan.DetailState;
import plan.PlanListDialog;
import common.ToastUtils;

import android.content.Context;

class CableProductPicker extends PlanListDialog {
    final CableOrderClickListener orderListener;

    CableProductPicker(CableOrderClickListener orderListener, Context context, Carrier carrier, Carrier altCarrier, boolean cancelable, PlanListDialog.Mode mode) {
        super(context, carrier, altCarrier, cancelable, mode);
        this.orderListener = orderListener;
    }

    public void onItemClick(int position, DetailState detailState) {
        detailState.prepare();
        // Label "Y" routes back through orderButton.performClick, so the order runs through that
        // button's own handler.
        if (detailState.getLabel().equals("Y")) {
            this.orderListener.activity.orderButton.performClick();
        } else if (Carrier.isSingleCarrier(this.orderListener.activity.carrier) && this.orderListener.activity.altCarrier == null) {
            ToastUtils.show(CableDetailActivity.getContext(), "결합 상품을 선택해주세요!");
        } else {
            CableDetailActivity.placeOrder(this.orderListener.activity, CableDetailActivity.buildOrderItem(this.orderListener.activity, this.orderListener.index));
        }
    }
}

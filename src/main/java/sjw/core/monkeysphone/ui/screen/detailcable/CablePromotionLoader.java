package sjw.core.monkeysphone.ui.screen.detailcable;

import android.content.Context;

import org.json.JSONObject;

import api.ScreenId;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import model.CableOption;
import model.OptionParams;

/**
 * Loads today's promotion of a product row (CAB_PROMOTION_VIEW: pc_idx); its service code and
 * count become the row's selection state, against which the saved row is compared, and today's
 * product takes them, so a later save keeps them.
 */
class CablePromotionLoader extends BaseLoader {
    final CableResponseHandler handler;

    CablePromotionLoader(CableResponseHandler handler, Context context, ScreenId.Screen screen) {
        super(context, screen.name());
        this.handler = handler;
    }

    @Override
    public void onResult(int code, DetailState state) {
        JSONObject promotion = takeService(handler.currentItem, state);
        if (promotion != null) {
            handler.selectionState = new OptionParams(handler.currentItem.getServiceCode(), promotion.optString("count", "1"));
        }
        CableResponseHandler.dispatchResult(handler, handler.cableType);
    }

    /** Today's promotion (the answer's first row) gives the product its service code and count; null without one. */
    static JSONObject takeService(CableOption product, DetailState state) {
        if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
            return null;
        }
        JSONObject promotion = (JSONObject) state.getList().get(0);
        product.setService(promotion.optString("code", promotion.optString("pc_idx")), promotion.optInt("count", 1));
        return promotion;
    }
}

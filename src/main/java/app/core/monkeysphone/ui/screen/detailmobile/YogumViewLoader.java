package app.core.monkeysphone.ui.screen.detailmobile;

import android.content.Context;

import org.json.JSONObject;

import app.telecom.plan.DetailState;
import callback.Callback;
import loader.YogumLoader;
import model.AddonItem;
import telecom.Carrier;

/**
 * Loads one rate plan (YOGUM_VIEW) for the detail screen and hands it to the screen's discount
 * check, which passes it on to the callback; no plan found hands on null.
 */
class YogumViewLoader extends YogumLoader {
    private final MobileDetailActivity activity;
    private final boolean applyFlag;
    private final Callback callback;

    YogumViewLoader(Context context, ViewKind kind, boolean skipModel, boolean firstLoad, boolean applyFlag,
            boolean fromUser, boolean notifyChange, Callback callback) {
        super(context, Kind.valueOf(kind.name()), skipModel);
        activity = (MobileDetailActivity) context;
        this.applyFlag = applyFlag;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, DetailState state) {
        AddonItem item = null;
        if ("Y".equals(state.getResult()) && !state.getList().isEmpty()) {
            JSONObject row = (JSONObject) state.getList().get(0);
            item = new AddonItem(MobileDetailActivity.getCarrier(activity), row.optString("p_idx"), row.optString("name"),
                    model.AddonKind.NULL, row.optInt("price"), 0);
        }
        activity.applyDiscount(item, callback, applyFlag);
    }
}

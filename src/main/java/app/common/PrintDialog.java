package app.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.monkeysphone.data.FormData;
import app.core.monkeysphone.data.FormGroupType;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import kotlin.jvm.functions.Function2;

/** Loads the list of forms a product can print (FORM_LIST of its type); rows are FormData. */
public abstract class PrintDialog {
    private final String type;
    private final String productInfo;
    private final FormGroupType groupType;
    private final String pageSource;
    private boolean showLoading;

    protected PrintDialog(String type, Context context, String productInfo, FormGroupType groupType, String pageSource, Object extra) {
        this.type = type;
        this.productInfo = productInfo;
        this.groupType = groupType;
        this.pageSource = pageSource;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /** The request; start it with execute. onLoaded gets (HTTP code, forms). */
    public BaseLoader load(Context context, Function2<Integer, DetailState, ?> onLoaded) {
        BaseLoader loader = new BaseLoader(context, "FORM_LIST") {
            @Override
            protected Object mapRow(Object row) throws JSONException {
                JSONObject o = (JSONObject) row;
                return new FormData(o.optString("idx"), o.getString("name"));
            }

            @Override
            public void onResult(int code, DetailState state) {
                onLoaded.invoke(code, state);
            }
        };
        loader.addParam("type", type);
        loader.addParam("group", groupType.name());
        loader.addParam("product", productInfo);
        loader.addParam("page", pageSource);
        return loader;
    }
}

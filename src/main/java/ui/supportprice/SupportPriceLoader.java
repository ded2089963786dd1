package ui.supportprice;

import android.content.Context;

import app.telecom.plan.BaseLoader;

/** Support prices of a model on a date (SUPPORT_PRICE_DETAIL) and the compare spec of a model (COMPARE_SPEC). */
public abstract class SupportPriceLoader extends BaseLoader {
    public enum Type { SUPPORT_PRICE_DETAIL, COMPARE_SPEC }

    public SupportPriceLoader(Context context, Type type) {
        super(context, type.name());
    }
}

/*
 * Wraps one CARD_VIEW request for a single card code and turns the first row it returns into a
 * BenefitInfo for the callback. Each call to load makes and runs a fresh loader.
 */
package card;

import android.app.Activity;

import org.json.JSONObject;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import benefit.BenefitInfo;

/** Loads today's terms of a discount card (CARD_VIEW: card_code). */
public abstract class CardLoader extends BaseLoader {
    /** Receives the card, or null when it is no longer offered. */
    public interface Callback {
        void onLoaded(BenefitInfo card);
    }

    private CardLoader(Activity activity) {
        super(activity, "CARD_VIEW");
    }

    public static void load(Activity activity, String cardCode, Callback callback) {
        // An anonymous subclass is the only way to create a loader, since the class is abstract
        // and its constructor private.
        CardLoader loader = new CardLoader(activity) {
            @Override
            public void onResult(int code, DetailState state) {
                BenefitInfo card = null;
                // Any answer other than "Y", or an empty or missing list, hands null to the
                // callback; when several rows come back, only row 0 is read.
                if ("Y".equals(state.getResult()) && state.getList() != null && !state.getList().isEmpty()) {
                    JSONObject row = (JSONObject) state.getList().get(0);
                    card = new BenefitInfo(row.optString("name"), row.optString("card_code"), row.optString("description"),
                            row.optInt("type"), row.optInt("rate"), 0, 0, 0, 0, 0, "");
                }
                callback.onLoaded(card);
            }
        };
        loader.addParam("card_code", cardCode);
        loader.execute(false, false);
    }
}

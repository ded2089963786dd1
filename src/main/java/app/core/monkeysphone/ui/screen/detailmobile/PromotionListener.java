package app.core.monkeysphone.ui.screen.detailmobile;

import org.json.JSONObject;

import promotion.PromotionDialog;

/**
 * The promotion choice (the dialog closes itself on a tap): the picked promotion becomes the consultation's, its
 * monthly amount off the bill; "미적용" drops it; the screen is redrawn.
 */
class PromotionListener implements PromotionDialog.Listener {
    private final MobileDetailActivity activity;
    private final PromotionDialog dialog;

    PromotionListener(MobileDetailActivity activity, PromotionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPromotionSelected(boolean applied) {
        if (applied) {
            JSONObject promotion = dialog.getPicked();
            // the list gives the promotion's monthly price as a negative amount (-5000: 5,000원 off)
            MobileDetailActivity.getProductInfo(activity).setPromotion(promotion.optString("code"), promotion.optString("name"),
                    -promotion.optInt("price"), promotion.optInt("count"));
        } else {
            MobileDetailActivity.getProductInfo(activity).clearPromotion();
        }
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}

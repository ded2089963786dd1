package app.core.monkeysphone.ui.screen.detailmobile;

import promotion.PromotionDialog;

/** The promotion choice (the dialog closes itself on a tap): "미적용" drops the consultation's promotion; the screen is redrawn. */
class PromotionListener implements PromotionDialog.Listener {
    private final MobileDetailActivity activity;

    PromotionListener(MobileDetailActivity activity, PromotionDialog dialog) {
        this.activity = activity;
    }

    @Override
    public void onPromotionSelected(boolean applied) {
        if (!applied) {
            MobileDetailActivity.getProductInfo(activity).clearPromotion();
        }
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}

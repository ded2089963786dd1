package app.core.monkeysphone.ui.screen.detailmobile;

import java.util.ArrayList;

import model.DetailModel;
import pointpark.KtPointParkDialog;

/** KT's point park as chosen in its dialog: the point park amount and cards, and the KT point code and amount. */
class KtPointParkListener implements KtPointParkDialog.OnPointParkListener {
    private final MobileDetailActivity activity;

    KtPointParkListener(MobileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointPark(int amount, ArrayList items, String ktPointCode, int ktPointAmount) {
        DetailModel model = MobileDetailActivity.getProductInfo(activity);
        model.setPointPark(amount, items);
        model.setPointParkExtra(ktPointAmount, ktPointCode);
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}

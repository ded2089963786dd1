package app.core.monkeysphone.ui.screen.detailmobile;

import dialog.PlanSelectDialog;
import model.DetailModel;

/** The plan group picked from the consultation's plan list becomes its plan group. */
class PlanSelectListener implements PlanSelectDialog.Listener {
    private final MobileDetailActivity activity;

    PlanSelectListener(MobileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanSelected(Object plan) {
        MobileDetailActivity.getProductInfo(activity).setPlanGroup((DetailModel.PlanGroup) plan);
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}

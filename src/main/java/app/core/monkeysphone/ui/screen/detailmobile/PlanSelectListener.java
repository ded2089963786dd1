package app.core.monkeysphone.ui.screen.detailmobile;

import dialog.PlanSelectDialog;

/** The plan picked on the compare card (요금제 선택) becomes the compared plan, as a 변경요금제 pick from the plan list. */
class PlanSelectListener implements PlanSelectDialog.Listener {
    private final MobileDetailActivity activity;

    PlanSelectListener(MobileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanSelected(Object plan) {
        MobileDetailActivity.accessSelectComparePlan(activity, plan);
    }
}

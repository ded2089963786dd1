/*
 * Sends the request named after the given SupportViewKind and, on a "Y" answer with rows, stores
 * the first row as the detail screen's insurance along with its index; the screen is redrawn
 * either way.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import android.content.Context;

import org.json.JSONObject;

import app.telecom.plan.DetailState;
import insurance.InsuranceItem;
import insurance.SelectionListener;
import loader.InsuranceLoader;

/**
 * Loads the insurance an installment-support programme comes with (BOHUM_VIEW) and puts it on the
 * detail screen's consultation, which is then redrawn.
 */
class BohumViewLoader extends InsuranceLoader {
    private final MobileDetailActivity activity;

    BohumViewLoader(Context context, SupportViewKind kind) {
        super(context, RequestType.valueOf(kind.name()));
        // The context must be a MobileDetailActivity, or this cast throws.
        activity = (MobileDetailActivity) context;
    }

    @Override
    public void onResult(int code, DetailState state) {
        if ("Y".equals(state.getResult()) && !state.getList().isEmpty()) {
            // Only the first row is used, and it must be an InsuranceItem.
            SelectionListener insurance = (InsuranceItem) state.getList().get(0);
            MobileDetailActivity.getActivityModel(activity).setInsurance(insurance);
            MobileDetailActivity.getActivityModel(activity).setInsuranceIdx(insurance.getIdx());
        }
        // Runs on every answer, so a refusal or empty list redraws with the model unchanged.
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}

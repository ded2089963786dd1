package sjw.core.monkeysphone.ui.screen.detailcable;

import android.content.Context;

import api.PlanListRequest;
import app.telecom.plan.DetailState;
import telecom.Carrier;

/** Checks that the saved combination product (its plan id) is still offered. */
class WiredPlanRequest extends PlanListRequest {
    final CableSyncTask syncTask;

    /** withPartner: the partner carrier's combination list is asked for, not the carrier's own. */
    WiredPlanRequest(CableSyncTask syncTask, Context context, Carrier carrier, boolean withPartner, Mode mode,
                     String planId) {
        super(context, mode);
        this.syncTask = syncTask;
        addParam("tk_idx", Carrier.getTkIdx(carrier, withPartner ? syncTask.activity.altCarrier : null));
        addParam("planId", planId);
    }

    @Override
    public void onResult(int code, DetailState state) {
        if ("Y".equals(state.getResult()) && state.getList() != null && !state.getList().isEmpty()) {
            syncTask.wiredProducts.markLoaded(0);
        } else {
            syncTask.wiredProducts.markInvalid(0);
        }
        CableSyncTask.runCheckChanges(syncTask);
    }
}

/*
 * Handles the registration response for a RegisterFragment. On "Y", it gives the submitted ID to
 * the owner's listener, if one is set, and dismisses the owner. Otherwise it shows the response
 * message as a toast.
 */
package app.dialog;

import android.content.Context;

import app.telecom.plan.DetailState;
import app.telecom.plan.PlanRequest;

import common.ToastUtils;

class RegisterRequest extends PlanRequest {
    final RegisterFragment owner;
    final String id;

    RegisterRequest(RegisterFragment owner, Context context, PlanRequest.RequestType type, String id) {
        super(context, type);

        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResult(int ret, DetailState response) {
        if (response.getResult().equals("Y")) {
            RegisterFragment.OnRegisteredListener listener = owner.listener;
            if (listener != null) {
                listener.onRegistered(id);
            }

            owner.dismiss();
        } else {
            ToastUtils.show(getAppContext(), response.getMessage());
        }
    }
}

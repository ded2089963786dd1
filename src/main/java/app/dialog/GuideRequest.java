/*
 * Fetches the guide image for a RegisterFragment. When the result is "Y", it shows an
 * ImageDialogFragment with the response message as its image source. Otherwise it shows a toast
 * that no image is registered.
 */
package app.dialog;

import android.content.Context;

import app.telecom.plan.DetailState;
import app.telecom.plan.GuideBaseRequest;

import common.ToastUtils;

import dialog.ImageDialogFragment;

class GuideRequest extends GuideBaseRequest {
    final RegisterFragment owner;

    GuideRequest(RegisterFragment owner, Context context, GuideBaseRequest.RequestType type) {
        super(context, type);

        this.owner = owner;
    }


    @Override
    public void onResult(int ret, DetailState response) {
        if (response.getResult().equals("Y")) {
            ImageDialogFragment dialog =
                    new ImageDialogFragment.Builder("PC출력 이용가이드",
                            response.getMessage()).build();
            // Uses the owner's child fragment manager, so the image dialog belongs to the
            // registration dialog.
            dialog.show(owner.getChildFragmentManager(), ImageDialogFragment.class.getSimpleName());
        } else {
            ToastUtils.show(getAppContext(), "등록된 이미지가 없습니다.");
        }
    }
}

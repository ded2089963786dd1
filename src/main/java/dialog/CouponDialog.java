/*
 * Lists the member's coupons in a simple dialog. onCreateDialog starts a COUPON_LIST request with
 * the member index and returns the dialog at once with an empty adapter. When the answer comes,
 * the loader fills the adapter with each row's code, or with a single "no coupons" line. The
 * Builder's carrier setters store nothing; build() only makes a new instance.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;

import app.telecom.plan.DetailState;
import common.DeviceIdHelper;
import loader.RequestLoader;
import telecom.Carrier;

/** The member's registered coupons (COUPON_LIST). */
public class CouponDialog extends DialogFragment {
    public static class Builder {
        public Builder setCarrier(Carrier carrier) {
            return this;
        }

        public Builder setSubCarrier(Carrier subCarrier) {
            return this;
        }

        public CouponDialog build() {
            return new CouponDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter starts empty; the dialog shows it right away and rows appear as the request
        // answers.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        RequestLoader loader = new RequestLoader(requireContext(), RequestLoader.Type.COUPON_LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // A result other than "Y", a null list or an empty list all give the same single
                // line, so a failed request and a member without coupons look alike.
                if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
                    adapter.add("등록된 쿠폰이 없습니다.");
                    return;
                }
                for (Object row : state.getList()) {
                    // Each row is cast to JSONObject. optString gives an empty string for a row
                    // without a "code" field.
                    adapter.add(((JSONObject) row).optString("code"));
                }
            }
        };
        // The member index from DeviceIdHelper is the only parameter sent with the request.
        loader.addParam("m_idx", DeviceIdHelper.getMemberIdx(requireContext()));
        loader.execute(false, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle("쿠폰")
                .setAdapter(adapter, null)
                .setPositiveButton("확인", null)
                .create();
    }
}

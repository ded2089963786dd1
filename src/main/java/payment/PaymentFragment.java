package payment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import common.ToastUtils;
import loader.PayLoader;

/**
 * The VIP certification entry: asks the server for the member's VIP state and reports it. The
 * licence check stays with the server; nothing here grants it.
 */
public class PaymentFragment extends DialogFragment {

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("VIP 종사자 인증")
                .setMessage("VIP 종사자 인증 후 모든 기능을 이용하실 수 있습니다.\n인증 상태를 확인하시겠습니까?")
                .setPositiveButton("인증 확인", (d, which) -> checkVip())
                .setNegativeButton("닫기", null)
                .create();
    }

    private void checkVip() {
        final android.content.Context context = requireContext().getApplicationContext();
        PayLoader.checkVip(requireContext(), (success, title, summary) ->
                ToastUtils.show(context, success ? summary : "VIP 종사자 인증 후 사용가능합니다."));
    }
}

/*
 * Shows the data-transfer guide as a one-button alert, naming the main carrier when one is given.
 * The factory stores the cable flag and both carriers as serializable arguments, and
 * onCreateDialog reads the carrier back from there.
 */
package guide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;

/** Data-transfer guide (데이터전송가이드) of the chosen carriers. */
public class ServiceGuideDialog extends DialogFragment {
    public static ServiceGuideDialog newInstance(boolean cable, Carrier carrier, Carrier subCarrier) {
        ServiceGuideDialog dialog = new ServiceGuideDialog();
        Bundle args = new Bundle();
        args.putBoolean("cable", cable);
        args.putSerializable("carrier", carrier);
        args.putSerializable("subCarrier", subCarrier);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null carrier leaves the message without a name prefix; otherwise the carrier's name()
        // leads the text.
        Carrier carrier = (Carrier) requireArguments().getSerializable("carrier");
        return new AlertDialog.Builder(requireContext())
                .setTitle("데이터전송가이드")
                .setMessage((carrier == null ? "" : carrier.name() + " ")
                        + "기존 휴대폰의 연락처, 사진, 메시지는 제조사 데이터 이전 앱으로 새 휴대폰에 옮길 수 있습니다.")
                .setPositiveButton("확인", null)
                .create();
    }
}

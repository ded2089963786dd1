/*
 * Builds a consultation form in code: a call/visit radio pair, then name, phone and memo fields.
 * On 확인 it passes the chosen type and the three texts to the listener. The companion keeps only
 * the device name, which is appended to the title when it is not null. The form's views are locals
 * captured by the button's lambda, so their values are read only when the user confirms. 취소 closes
 * without calling the listener.
 */
package consult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import mcare.ConsultType;
import mcare.OsType;
import common.RecreatedDialogs;

/** M-Care+ consultation request: call or visit, the customer's name, phone and a memo. */
public class ConsultDialog extends DialogFragment {
    public interface OnConsultListener {
        void onConsult(ConsultType type, String name, String phone, String memo);
    }

    public static final class Companion {
        public static ConsultDialog newInstance(String deviceName, OsType osType) {
            ConsultDialog dialog = new ConsultDialog();
            dialog.deviceName = deviceName;
            return dialog;
        }
    }

    private String deviceName;
    private OnConsultListener listener;

    public void setOnConsultListener(OnConsultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deviceName and the listener are plain fields, not arguments, so a fragment rebuilt by
        // the system starts without them. The recreated-dialog check therefore runs right after
        // super.onCreate.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        RadioGroup types = new RadioGroup(requireContext());
        RadioButton call = new RadioButton(requireContext());
        call.setText("전화상담");
        RadioButton visit = new RadioButton(requireContext());
        visit.setText("방문상담");
        types.addView(call);
        types.addView(visit);
        // Call is checked up front, so the group always starts with a selection.
        call.setChecked(true);
        EditText name = new EditText(requireContext());
        name.setHint("고객명");
        EditText phone = new EditText(requireContext());
        phone.setHint("연락처");
        EditText memo = new EditText(requireContext());
        memo.setHint("메모");
        form.addView(types);
        form.addView(name);
        form.addView(phone);
        form.addView(memo);
        return new AlertDialog.Builder(requireContext())
                .setTitle("엠케어 플러스 상담" + (deviceName == null ? "" : " - " + deviceName))
                .setView(form)
                .setPositiveButton("확인", (d, w) -> {
                    if (listener != null) {
                        // Only a checked visit button yields VISIT, and every other state maps to
                        // CALL. The texts are passed exactly as typed, untrimmed and possibly
                        // empty.
                        listener.onConsult(visit.isChecked() ? ConsultType.VISIT : ConsultType.CALL,
                                name.getText().toString(), phone.getText().toString(), memo.getText().toString());
                    }
                })
                .setNegativeButton("취소", null)
                .create();
    }
}

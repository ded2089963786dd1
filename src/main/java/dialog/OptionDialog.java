package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * Asks how a new rate plan joins a premium combination: in place of the line's plan (action 0)
 * or as a new line replacing the whole line (action -1).
 */
public class OptionDialog extends DialogFragment {
    /** action: 0 replaces the plan, -1 the line; julyDiscountAmount: the extra discount chosen (0). */
    public interface Callback {
        void onSelected(int action, int julyDiscountAmount);
    }

    private Carrier carrier;
    private boolean first;
    private String title;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The detail screen's TV-plan name for {@link #setCallback}: (index, option) are (action, discount). */
    public void setOnConfirm(Callback callback) {
        setCallback(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage((first ? "대표회선" : "결합회선") + "의 요금제가 " + (carrier == null ? "" : carrier.name() + " ")
                        + "프리미엄 가족결합 조건에 미달합니다.\n어떻게 적용할까요?")
                .setPositiveButton("요금제만 변경", (d, w) -> select(0))
                .setNegativeButton("회선 교체", (d, w) -> select(-1))
                .create();
    }

    private void select(int action) {
        if (callback != null) {
            callback.onSelected(action, 0);
        }
    }

    public static class Builder {
        private final OptionDialog dialog = new OptionDialog();

        public Builder(Carrier carrier) {
            dialog.carrier = carrier;
        }

        public Builder setFirst(boolean first) {
            dialog.first = first;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public OptionDialog build() {
            return dialog;
        }
    }
}

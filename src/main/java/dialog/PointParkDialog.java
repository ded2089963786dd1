/*
 * Asks for a number of points to apply and hands it on only when it stays within the maximum. The
 * Builder writes the preset amount, the card and the maximum into the instance it returns. Once
 * the dialog shows, its positive button is rewired so that apply can refuse a value and keep the
 * dialog open.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import common.StringUtil;
import common.ToastUtils;
import telecom.Carrier;
import common.RecreatedDialogs;

/** Point park (포인트 할인): the points used, up to the maximum; the amount and the card go to the listener. */
public class PointParkDialog extends DialogFragment {
    public interface OnSelectedListener {
        void onSelected(int amount, ArrayList items);
    }

    /**
     * Each setter writes into the same dialog instance, so build returns that one instance on
     * every call.
     */
    public static class Builder {
        private final PointParkDialog dialog = new PointParkDialog();

        public Builder setCarrier(Carrier carrier) {
            return this;
        }

        public Builder setPointParkCard(Object card) {
            dialog.card = card;
            return this;
        }

        public Builder setPointParkAmount(int amount) {
            dialog.amount = amount;
            return this;
        }

        public Builder setMaxAmount(int maxAmount) {
            dialog.maxAmount = maxAmount;
            return this;
        }

        public PointParkDialog build() {
            return dialog;
        }
    }

    protected Object card;
    protected int amount;
    /**
     * Integer.MAX_VALUE means no limit: no maximum line is shown and apply never refuses a value.
     */
    protected int maxAmount = Integer.MAX_VALUE;
    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /** Hands the amount on when it is within the maximum; false (and a toast) otherwise. */
    protected boolean apply(int value) {
        // With maxAmount 5000, typing 7000 shows the toast and returns false so the dialog stays
        // open, while 3000 passes on.
        if (value > maxAmount) {
            ToastUtils.show(requireContext(), "최대 적용 가능 금액을 초과하였습니다");
            return false;
        }
        ArrayList items = new ArrayList<>();
        // The card goes with the amount only when one was set and the amount is above 0; applying
        // 0 hands over an empty list.
        if (card != null && value > 0) {
            items.add(card);
        }
        if (listener != null) {
            listener.onSelected(value, items);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(amount > 0 ? String.valueOf(amount) : "");
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("포인트 할인")
                .setMessage(maxAmount == Integer.MAX_VALUE ? null : "최대 " + StringUtil.formatNumber(maxAmount) + "원")
                .setView(input)
                .setPositiveButton("확인", null)
                .setNegativeButton("취소", null)
                .create();
        // The builder's own button handler would dismiss on every click; this one dismisses only
        // when apply returns true.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString();
            int value;
            try {
                // An empty field counts as 0, and digits too long for an int fail to parse and get
                // the over-maximum toast.
                value = StringUtil.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                ToastUtils.show(requireContext(), "최대 적용 가능 금액을 초과하였습니다");
                return;
            }
            if (apply(value)) {
                dismiss();
            }
        }));
        return dialog;
    }
}

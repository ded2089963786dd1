/*
 * Asks for a whole amount in a numeric field and passes it to the listener only if accepts() lets
 * it through. Otherwise it shows the over-max toast and keeps the dialog open. The Builder writes
 * straight into a single dialog instance. onCreateDialog replaces the positive button's click once
 * the dialog is shown, so refused input never closes it. onDismiss forwards every close to the
 * optional dismiss listener.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;

import common.StringUtil;
import common.ToastUtils;
import common.RecreatedDialogs;

/**
 * An amount in won. An amount over the maximum is refused with the over-max message and the
 * dialog stays open, unless it is exactly the allowed amount (the first-segment full amount).
 */
public class AmountInputDialog extends OptionGuideDialog {
    public interface OnAmountListener {
        void onAmount(int amount);
    }

    public static class Builder {
        /**
         * Each setter changes this one object, so build() returns it with every value set so far;
         * calling build() twice gives the same dialog.
         */
        private final AmountInputDialog dialog = new AmountInputDialog();

        public Builder setUnit(String unit) {
            dialog.unit = unit;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setHint(String hint) {
            return setMessage(hint);
        }

        public Builder setMaxAmount(int maxAmount) {
            dialog.maxAmount = maxAmount;
            return this;
        }

        public Builder setMaxValue(int maxValue) {
            return setMaxAmount(maxValue);
        }

        public Builder setAllowedAmount(int allowedAmount) {
            dialog.allowedAmount = allowedAmount;
            return this;
        }

        public Builder setOverMaxMessage(String overMaxMessage) {
            dialog.overMaxMessage = overMaxMessage;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            return setOverMaxMessage(errorMessage);
        }

        public AmountInputDialog build() {
            return dialog;
        }
    }

    /**
     * unit becomes the input's hint and message the dialog text. overMaxMessage is the toast for
     * unparsable input as well as for refused input.
     */
    private String unit = "", message, overMaxMessage = "";
    /**
     * With this default maximum, every non-negative int passes accepts().
     */
    private int maxAmount = Integer.MAX_VALUE;
    /**
     * accepts() rejects negatives before comparing, so -1 never matches and by default no amount
     * above the maximum is let through.
     */
    private int allowedAmount = -1;
    private OnAmountListener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnAmountListener(OnAmountListener listener) {
        this.listener = listener;
    }

    public void setOnInputListener(OnAmountListener listener) {
        setOnAmountListener(listener);
    }

    public void setOnValueListener(OnAmountListener listener) {
        setOnAmountListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Whether the amount may be applied: up to the maximum, or exactly the allowed amount. */
    public boolean accepts(int amount) {
        // Example: maxAmount 100000 and allowedAmount 150000 accept 0, 100000 and 150000, but
        // refuse 120000 and -5.
        return amount >= 0 && (amount <= maxAmount || amount == allowedAmount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder's fields and listeners live only in this instance, not in the arguments.
        // RecreatedDialogs gets the restored state to decide about a recreated instance.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(unit);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setView(input)
                .setPositiveButton("확인", null)
                .setNegativeButton("취소", null)
                .create();
        // getButton only returns the button after the dialog is shown, which is why the click is
        // set in the show listener.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Commas are removed so "12,000" parses as 12000. An empty field counts as 0, which
            // accepts() passes.
            String text = input.getText().toString().replace(",", "");
            int amount;
            try {
                // Text too large for an int, such as "3000000000", throws here and gets the same
                // toast as an over-max amount.
                amount = StringUtil.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                ToastUtils.show(requireContext(), overMaxMessage);
                return;
            }
            if (!accepts(amount)) {
                ToastUtils.show(requireContext(), overMaxMessage);
                return;
            }
            if (listener != null) {
                listener.onAmount(amount);
            }
            // Closes only after the listener has the amount; the close then goes through onDismiss
            // below.
            dismiss();
        }));
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every close, including 취소 and back, so the dismiss listener also hears closes
        // that delivered no amount.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}

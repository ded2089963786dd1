package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import bundle.AbstractPlan;
import bundle.SharedCable;
import form.FormFragment;
import model.AddonItem;
import common.StringUtil;
import loader.PlanLoader;
import model.ChargeType;
import model.LineOption;
import telecom.Carrier;

/**
 * Sets the monthly split of the sharing discount (나눔할인) over the mobile lines: each line gets
 * the discount it earns, or the combination is released.
 */
public class PaymentDialog extends FormFragment {
    private SharedCable plan;
    private Carrier provider;
    private ChargeType settings;
    private PlanLoader.Listener resultListener;

    public void setResultListener(PlanLoader.Listener listener) {
        this.resultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] discounts = plan.getMobileDiscounts();
        int total = 0;
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < discounts.length; i++) {
            if (discounts[i] > 0) {
                message.append(i + 1).append("회선: 월 ").append(StringUtil.formatNumber(discounts[i])).append("원\n");
                total += discounts[i];
            }
        }
        message.append("합계: 월 ").append(StringUtil.formatNumber(total)).append("원");
        return new AlertDialog.Builder(requireContext())
                .setTitle((provider == null ? "" : provider.name() + " ") + "나눔할인 월 할인액"
                        + (settings == ChargeType.SOHO ? " (SOHO)" : ""))
                .setMessage(message)
                .setPositiveButton("적용", (d, w) -> deliver(discounts))
                .setNegativeButton("결합 해제", (d, w) -> deliver(null))
                .create();
    }

    /** Gives each line its discount and hands the combination back; null releases it. */
    private void deliver(int[] discounts) {
        if (discounts != null) {
            for (int i = 0; i < discounts.length; i++) {
                plan.setSelection(i, discounts[i]);
            }
        }
        if (resultListener != null) {
            resultListener.onLoaded(discounts == null ? null : plan);
        }
        deliverPlan(discounts == null ? null : plan);
    }

    public static class PaymentDialogBuilder extends FormFragment.Builder {
        private final PaymentDialog dialog = new PaymentDialog();

        public PaymentDialogBuilder(SharedCable plan) {
            dialog.plan = plan;
        }

        /** A new sharing combination of the carrier named by the plan code (the detail screen's U+ together). */
        public PaymentDialogBuilder(Carrier carrier, String code, int amount, AddonItem order) {
            this(new SharedCable(carrier, code, order == null ? new AddonItem[0] : new AddonItem[] {order},
                    new LineOption[0], new LineOption[0]));
        }

        @Override
        protected AbstractPlan plan() {
            return dialog.plan;
        }

        public PaymentDialogBuilder setProvider(Carrier provider) {
            dialog.provider = provider;
            return this;
        }

        /** The lines are the combination's own; kept for the builder's shape. */
        public PaymentDialogBuilder setLines(LineOption[] lines) {
            return this;
        }

        public PaymentDialogBuilder setSettings(ChargeType settings) {
            dialog.settings = settings;
            return this;
        }

        @Override
        public PaymentDialog build() {
            return dialog;
        }
    }
}

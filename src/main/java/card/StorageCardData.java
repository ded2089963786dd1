/*
 * Asks how much of the payment card to apply and returns that amount as a BenefitInfo, named for
 * the carrier's 수납카드 and coded with the card number. The factory fills the carrier pair and
 * number, and setters add the limit and extra data. The positive button checks the typed amount
 * before handing it to the listener and closing.
 */
package card;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import benefit.BenefitInfo;
import common.StringUtil;
import common.ToastUtils;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The payment (수납) card: its number and what it covers, printed and shown as a sheet, where the amount it
 * pays towards the device is typed (up to the most it may pay) and handed on as the card's benefit.
 */
public class StorageCardData extends DialogFragment {
    public interface OnSelectedListener {
        void onSelected(BenefitInfo card);
    }

    public static final Factory factory = new Factory();

    public static class Factory {
        public StorageCardData create(Carrier carrier, Carrier subCarrier, String number) {
            StorageCardData card = new StorageCardData();
            card.carrier = carrier;
            card.subCarrier = subCarrier;
            card.number = number;
            return card;
        }
    }

    private Carrier carrier, subCarrier;
    private String number;
    private Object info, cardInfo;
    /**
     * maxAmount starts at 0, so unless a caller sets -1 or a positive limit, any amount above zero
     * is refused.
     */
    private int maxAmount, planCount;
    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public String getNumber() {
        return number;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    /** -1: no limit is shown. */
    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public void setCardInfo(Object cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is non-null only when the fragment is being restored, and it is passed
        // on unchanged.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(PrintTag.Companion.cardName(carrier) + " 수납카드")
                .setMessage("카드번호 " + number
                        + (maxAmount >= 0 ? "\n최대 사용 가능 금액 " + StringUtil.formatNumber(maxAmount) + "원" : ""))
                .setView(input)
                .setPositiveButton("확인", null)
                .create();
        // The click listener is replaced after show because a button set on the builder always
        // dismisses the dialog; this way a refused amount keeps the dialog open for another try.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString();
            int amount;
            try {
                // An empty field counts as 0. Text too long for an int fails to parse and gets the
                // same over-limit message.
                amount = StringUtil.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                ToastUtils.show(requireContext(), "최대 적용 가능 금액을 초과하였습니다");
                return;
            }
            // With a limit of 300000, typing 350000 is refused and 200000 passes; a limit of -1
            // skips this check.
            if (maxAmount >= 0 && amount > maxAmount) {
                ToastUtils.show(requireContext(), "최대 적용 가능 금액을 초과하였습니다");
                return;
            }
            BenefitInfo card = new BenefitInfo(PrintTag.Companion.cardName(carrier) + " 수납카드", number, "", 0, 0, 0, 0, 0, 0, 0, "");
            card.setAmount(amount);
            if (listener != null) {
                // Zero, including an empty field, hands on null instead of a card, and the dialog
                // closes either way.
                listener.onSelected(amount == 0 ? null : card);
            }
            dismiss();
        }));
        return dialog;
    }
}

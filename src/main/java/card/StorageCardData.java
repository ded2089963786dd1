package card;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.StringUtil;
import telecom.Carrier;

/** The payment (수납) card: its number and what it covers, printed and shown as a sheet. */
public class StorageCardData extends DialogFragment {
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
    private int maxAmount, planCount;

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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(PrintTag.Companion.cardName(carrier) + " 수납카드")
                .setMessage("카드번호 " + number
                        + (maxAmount >= 0 ? "\n최대 사용 가능 금액 " + StringUtil.formatNumber(maxAmount) + "원" : ""))
                .setPositiveButton("확인", null)
                .create();
    }
}

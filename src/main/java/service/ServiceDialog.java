/*
 * Builds a read-only dialog titled 약정플랜 listing the given services as bullets, followed by the
 * monthly amount and how many months they must be kept. newInstance stores the services' string
 * forms, the amount and the months, and onCreateDialog turns them into one message text.
 */
package service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import common.StringUtil;
import telecom.Carrier;

/**
 * The contract plan (약정플랜) services of the device: the services, the monthly amount and how
 * many months they must be kept.
 */
public class ServiceDialog extends DialogFragment {
    public static final class Companion {
        public static ServiceDialog newInstance(List<?> services, String amount, Carrier carrier, Carrier subCarrier,
                boolean noService, boolean secondRow, String courseType, int months) {
            ServiceDialog dialog = new ServiceDialog();
            // A null list gives no bullets; each element is stored through String.valueOf, so a
            // null element shows as null.
            for (Object service : services == null ? new ArrayList<>() : services) {
                dialog.services.add(String.valueOf(service));
            }
            dialog.amount = amount;
            dialog.months = months;
            return dialog;
        }
    }

    private final List<String> services = new ArrayList<>();
    private String amount;
    private int months;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        for (String service : services) {
            text.append("• ").append(service).append('\n');
        }
        // An amount StringUtil.isEmpty accepts prints as 0; e.g. amount 33000 and months 6 end the
        // text with 월 33000원, 6개월 유지.
        text.append("월 ").append(StringUtil.isEmpty(amount) ? "0" : amount).append("원, ")
                .append(months).append("개월 유지");
        return new AlertDialog.Builder(requireContext())
                .setTitle("약정플랜")
                .setMessage(text.toString())
                .setPositiveButton("확인", null)
                .create();
    }
}

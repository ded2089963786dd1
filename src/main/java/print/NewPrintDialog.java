/*
 * Shows a consultation summary as plain text in an AlertDialog. The factory copies the model, the
 * compared model, the rows, the totals, the options, the memo, the customer and the summary into
 * fields. sheetText then turns the model, options and memo into the dialog's message when the
 * dialog is created.
 */
package print;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import common.StringUtil;
import model.DetailModel;

/**
 * The consultation sheet handed to the print dialog: the device and plan of the model (and of
 * the compared model), the report rows, the options, the memo and the customer.
 */
public class NewPrintDialog extends DialogFragment {
    public static final class Companion {
        public static NewPrintDialog newInstance(DetailModel model, DetailModel compareModel, Object rows, Object extraRows,
                Object totals, Object planRows, List<?> options, String memo, Object customer, Object summary,
                boolean membership, Object baseDate, Object info) {
            NewPrintDialog dialog = new NewPrintDialog();
            dialog.model = model;
            dialog.compareModel = compareModel;
            dialog.rows = rows;
            dialog.totals = totals;
            // A null options list leaves the list empty, so sheetText writes no bullet lines.
            if (options != null) {
                dialog.options.addAll(options);
            }
            dialog.memo = memo;
            dialog.customer = customer;
            dialog.summary = summary;
            return dialog;
        }
    }

    private DetailModel model, compareModel;
    private Object rows, totals, customer, summary;
    /**
     * This list is final and is only filled by the factory.
     */
    private final List<Object> options = new ArrayList<>();
    private String memo;

    public DetailModel getModel() {
        return model;
    }

    public String getMemo() {
        return memo;
    }

    /** The sheet as text: device, plan, monthly total, options and memo. */
    String sheetText() {
        StringBuilder text = new StringBuilder();
        // Without a model, the text starts with the options.
        if (model != null) {
            text.append(model.getModelName()).append('\n')
                    .append(model.getPlanName()).append("  월 ")
                    .append(StringUtil.formatNumber(model.getMonthlyTotal(true))).append("원\n");
        }
        for (Object option : options) {
            text.append("• ").append(option).append('\n');
        }
        // An empty memo is skipped; with it, the final trim removes the last option line's
        // trailing newline, and with nothing at all the result is an empty string.
        if (!StringUtil.isEmpty(memo)) {
            text.append(memo);
        }
        return text.toString().trim();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message is computed once when the dialog is built, so later changes to the fields do
        // not reach a dialog already showing.
        return new AlertDialog.Builder(requireContext())
                .setTitle("상담 내역")
                .setMessage(sheetText())
                .setPositiveButton("확인", null)
                .create();
    }
}

/*
 * Shows a dialog listing the consultation's device, plan and monthly total as label and value
 * lines. The Builder formats three rows from the DetailModel and also copies their labels and
 * values into two parallel string lists in the fragment arguments. onCreateDialog rebuilds the
 * rows from those lists when its own list is empty, as on a recreated fragment, then joins them
 * one per line.
 */
package summary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import common.StringUtil;
import model.DetailModel;
import telecom.Carrier;

/** The consultation at a glance: device, plan and what is paid each month. */
public class SummarySheet extends DialogFragment {
    /** One line of the summary: a label and its value. */
    public static class Row {
        private final String label, value;

        public Row(String label, String value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public String toString() {
            // Two spaces separate label and value; Row("월 납부액", "1원") prints as "월 납부액  1원".
            return label + "  " + value;
        }
    }

    public static class Builder {
        private final DetailModel model;

        public Builder(Carrier carrier, Carrier subCarrier, DetailModel model) {
            this.model = model;
        }

        public SummarySheet build() {
            SummarySheet sheet = new SummarySheet();
            sheet.rows.add(new Row("단말기", model.getModelName() + " " + StringUtil.formatNumber(model.getDevicePrice()) + "원"));
            sheet.rows.add(new Row("요금제", model.getPlanName() + " " + StringUtil.formatNumber(model.getMonthlyFee()) + "원"));
            sheet.rows.add(new Row("월 납부액", StringUtil.formatNumber(model.getMonthlyTotal(true)) + "원"));
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (Row row : sheet.rows) {
                labels.add(row.label);
                values.add(row.value);
            }
            // The rows field lives only in this instance, while the arguments Bundle survives when
            // the system recreates the fragment.
            Bundle args = new Bundle();
            args.putStringArrayList("labels", labels);
            args.putStringArrayList("values", values);
            sheet.setArguments(args);
            return sheet;
        }
    }

    private final List<Row> rows = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The isEmpty check keeps rows added by build() from being doubled by their copies in the
        // arguments.
        if (rows.isEmpty() && args != null) {
            List<String> labels = args.getStringArrayList("labels");
            List<String> values = args.getStringArrayList("values");
            if (labels != null && values != null) {
                // Stops at the shorter list, so lists of unequal length drop the extra entries
                // instead of throwing.
                for (int i = 0; i < labels.size() && i < values.size(); i++) {
                    rows.add(new Row(labels.get(i), values.get(i)));
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (Row row : rows) {
            // Each row ends in a newline, and trim() removes the last one.
            text.append(row).append('\n');
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("상담 요약")
                .setMessage(text.toString().trim())
                .setPositiveButton("확인", null)
                .create();
    }
}

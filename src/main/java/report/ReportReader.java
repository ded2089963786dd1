package report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the detail screen's report tables for printing: each shown row of a table becomes the list of
 * its shown texts, in screen order. The base table's last row is its total line.
 */
public final class ReportReader {
    private ReportReader() {
    }

    /** The base table's rows above its total line. */
    public static ArrayList<List<String>> readRows(LinearLayout table) {
        ArrayList<List<String>> rows = readAll(table);
        if (!rows.isEmpty()) {
            rows.remove(rows.size() - 1);
        }
        return rows;
    }

    public static ArrayList<List<String>> readExtraRows(LinearLayout table) {
        return readAll(table);
    }

    /** The base table's total line; empty when the table has no rows. */
    public static List<String> readTotals(LinearLayout table) {
        ArrayList<List<String>> rows = readAll(table);
        return rows.isEmpty() ? new ArrayList<>() : rows.get(rows.size() - 1);
    }

    /** The plan and add-on rows handed over as views: one row of texts each. */
    public static ArrayList<List<String>> readPlanRows(ArrayList views) {
        ArrayList<List<String>> rows = new ArrayList<>();
        for (Object view : views) {
            List<String> texts = new ArrayList<>();
            collect((View) view, texts);
            rows.add(texts);
        }
        return rows;
    }

    private static ArrayList<List<String>> readAll(LinearLayout table) {
        ArrayList<List<String>> rows = new ArrayList<>();
        for (int i = 0; table != null && i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                List<String> texts = new ArrayList<>();
                collect(row, texts);
                rows.add(texts);
            }
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

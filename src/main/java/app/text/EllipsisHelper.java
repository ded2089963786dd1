package app.text;

import android.text.Layout;
import android.text.TextUtils;
import android.widget.TextView;

/** Tells whether a text view cuts its text, and shortens it to the lines it shows. */
public class EllipsisHelper {

    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null)
            return false;
        for (int line = 0; line < layout.getLineCount(); line++) {
            if (layout.getEllipsisCount(line) > 0)
                return true;
        }
        return textView.getMaxLines() > 0 && layout.getLineCount() > textView.getMaxLines();
    }

    /** Keeps the text to the view's visible lines, ending with an ellipsis. */
    public static void collapse(TextView textView) {
        Layout layout = textView.getLayout();
        int lines = Math.min(layout.getLineCount(), Math.max(1, textView.getMaxLines()));
        int end = layout.getLineEnd(lines - 1);
        CharSequence text = textView.getText();
        if (end < text.length())
            textView.setText(TextUtils.concat(text.subSequence(0, Math.max(0, end - 1)), "…"));
    }
}

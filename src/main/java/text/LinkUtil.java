package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

/** The links inside a text view's text (from the notices' HTML). */
public final class LinkUtil {
    private LinkUtil() {
    }

    public static boolean hasLinks(TextView view) {
        CharSequence text = view.getText();
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length > 0;
    }

    /** Keeps the text and drops its links, so a tap does nothing. */
    public static void removeLinks(TextView view) {
        SpannableString text = new SpannableString(view.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.removeSpan(span);
        }
        view.setText(text);
    }
}

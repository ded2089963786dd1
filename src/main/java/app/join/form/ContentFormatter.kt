package app.join.form

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

/** Formats a term's raw text: a line starting with "#" is a bold heading, a little larger than the text view's size. */
object ContentFormatter {
    fun format(textView: TextView, content: String): CharSequence {
        val out = SpannableStringBuilder()
        val headingSize = (textView.textSize * 1.1f).toInt()
        content.lines().forEachIndexed { index, line ->
            if (index > 0) out.append("\n")
            if (line.startsWith("#")) {
                val start = out.length
                out.append(line.removePrefix("#").trim())
                out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(AbsoluteSizeSpan(headingSize), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                out.append(line)
            }
        }
        return out
    }
}

package util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Guide text lines as one bulleted text: each non-blank line (HTML when [html]) gets a bullet of
 * [bulletRadius] px in [colorRes], [gap] px before the text. No lines give an empty text.
 */
class DetailTextFormatter(
    private val context: Context,
    private val bulletRadius: Int,
    private val gap: Int,
    private val html: Boolean,
    private val colorRes: Int,
) {
    fun format(lines: Array<String>): CharSequence {
        val out = SpannableStringBuilder()
        val color = ContextCompat.getColor(context, colorRes)
        lines.filter { it.isNotBlank() }.forEach { line ->
            if (out.isNotEmpty()) out.append("\n")
            val start = out.length
            out.append(if (html) HtmlCompat.fromHtml(line, HtmlCompat.FROM_HTML_MODE_LEGACY) else line)
            out.setSpan(BulletSpan(gap, color, bulletRadius), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return out
    }
}

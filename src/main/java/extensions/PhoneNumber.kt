package extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat

/** HTML text (tags such as span, small, br) as styled text. */
fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The text with the characters from start to end in the given colour. */
@JvmOverloads
fun String.colorize(color: Int, start: Int = 0, end: Int = 2, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), start, minOf(end, length), flags) }

/** Phone numbers written as bare digits get their hyphens: "01012345678" -> "010-1234-5678", "0212345678" -> "02-1234-5678". */
fun String.formatPhoneNumber(): String =
    Regex("(?<!\\d)(02|0\\d{2})(\\d{3,4})(\\d{4})(?!\\d)").replace(this, "$1-$2-$3")

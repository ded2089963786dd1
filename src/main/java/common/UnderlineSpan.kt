package common

import android.text.TextPaint
import android.text.style.UnderlineSpan as PlatformUnderlineSpan

/** Underline in the given colour, or in the text colour when none is given. */
class UnderlineSpan(private val color: Int? = null) : PlatformUnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let { ds.underlineColor = it }
    }
}

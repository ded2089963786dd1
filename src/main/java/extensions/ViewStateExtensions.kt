package extensions

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.time.LocalDateTime

/** Tints the view's background with a colour resource. */
fun View.backgroundTintColor(colorRes: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** Midnight of 1 January of the same year. */
fun LocalDateTime.startOfYear(): LocalDateTime = withDayOfYear(1).toLocalDate().atStartOfDay()

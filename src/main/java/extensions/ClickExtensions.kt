package extensions

import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View

/** Click listener that ignores clicks coming within [interval] ms of the last one it let through. */
@JvmOverloads
fun View.setOnSingleClickListener(interval: Long = 600L, onClick: (View) -> Unit) {
    var lastClick = -interval
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onClick(v)
        }
    }
}

/**
 * The Java callers' form of Kotlin's default-argument call (value, mask, marker): bit 0 of the mask
 * leaves the interval at its default.
 */
fun View.setOnSingleClickListener(interval: Long, onClick: (View) -> Unit, mask: Int, marker: Any?) =
    if (mask and 1 != 0) setOnSingleClickListener(onClick = onClick) else setOnSingleClickListener(interval, onClick)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The same default-argument form of invisible(flag = true): bit 0 of the mask takes the default. */
fun View.invisible(invisible: Boolean, mask: Int, marker: Any?) {
    visibility = if (mask and 1 != 0 || invisible) View.INVISIBLE else View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** The same default-argument form of gone(flag = true): bit 0 of the mask takes the default. */
fun View.gone(gone: Boolean, mask: Int, marker: Any?) = goneIf(mask and 1 != 0 || gone)

fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.goneIf(condition: Boolean) = visibleIf(!condition)

fun View.setVisible(visible: Boolean) = visibleIf(visible)

fun View.applySelected(selected: Boolean) {
    isSelected = selected
}

fun View.applyEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/** Grows the touch area around the view to at least [size] px in each direction, centred on it. */
fun View.expandTouchArea(size: Int) {
    val parent = parent as? View ?: return
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        val dx = maxOf(0, (size - rect.width()) / 2)
        val dy = maxOf(0, (size - rect.height()) / 2)
        rect.inset(-dx, -dy)
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

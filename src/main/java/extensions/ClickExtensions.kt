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

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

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

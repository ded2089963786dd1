package animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Fades the view in and out until stopPulse. */
fun startPulse(view: View) {
    view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
        duration = 700
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

fun stopPulse(view: View) {
    view.clearAnimation()
}

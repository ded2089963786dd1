package util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Plain backgrounds drawn in code: a filled box, or a rounded box filled or outlined. */
object BackgroundDrawables {
    @JvmStatic
    fun createBackground(radius: Float? = null, strokeWidth: Int = 0, color: Int, strokeColor: Int? = null): Drawable =
        GradientDrawable().apply {
            setColor(color)
            radius?.let { cornerRadius = it }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor ?: color)
        }

    /** With a stroke width the colour outlines the box (filled with fillColor or nothing), else it fills it. */
    @JvmStatic
    fun createRoundedBackground(radius: Float, strokeWidth: Int = 0, color: Int, fillColor: Int? = null): Drawable =
        GradientDrawable().apply {
            cornerRadius = radius
            if (strokeWidth > 0) {
                setStroke(strokeWidth, color)
                setColor(fillColor ?: Color.TRANSPARENT)
            } else {
                setColor(color)
            }
        }
}

package app.common

import android.view.View
import androidx.annotation.ColorInt
import com.fentero.patient.utility.RevealAnimationSettings

/**
 * Builds RevealAnimationSettings for this view and the given fill color
 * @param fillColor
 * @return RevealAnimationSettings
 */
fun View.createRevealSettings(@ColorInt fillColor: Int): RevealAnimationSettings {

    IntArray(2).apply {
        this@createRevealSettings.getLocationOnScreen(this)
        // centerX is the horizontal middle and centerY is the vertical middle: a
        // top of 400 and a height of 100 give 450. Before the view is measured, both sizes are 0.
        val animationSettings = RevealAnimationSettings(
                centerX = this[0] + this@createRevealSettings.measuredWidth / 2,
                centerY = this[1] + this@createRevealSettings.measuredHeight / 2,
                fillColor = fillColor
        )
        return animationSettings
    }
}

package transitions

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import kotlin.math.hypot

/**
 * Shows an appearing view as a circle growing from its centre until it covers the whole view.
 * Disappearing views use Visibility's default (no animation).
 */
class RevealTransition : Visibility() {

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val radius = hypot(view.width.toFloat(), view.height.toFloat()) / 2
        return ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, radius)
    }
}

/*
 * Implements the standard refill view by sending the navigator to the reveal animation screen.
 */
package app.valvarex.refill

import app.navigation4.Navigator2 as Navigator

class NavigatorRefillView(private val navigator: Navigator) : RefillDispatcher.RefillDispatchView {
    override fun showStandardRefill() {
        navigator.navigateToRevealAnimation()
    }
}

/*
 * View state holding one consumable UI event, which is a new UIEvent by default.
 */
package app.ui.welcome

import app.common.UIEvent

data class WelcomeOverlayViewState(
    val consumableEvent: UIEvent = UIEvent()
)

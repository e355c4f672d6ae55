package app.melderel

import app.core.mvp.StateHolder
import app.presentation.Refreshable

/**
 * The MD Live instructions screen's presenter; the screen forwards the MD Live link tap.
 */
abstract class MdLiveInstructionsPresenter : StateHolder<Refreshable>() {

    abstract fun onScreenClosed()
}

package app.covidtest

import app.core.mvp.StateHolder

/**
 * Presenter of a COVID test kits dialog that only informs: it tracks the dialog when loaded and
 * closes it on the close controls.
 */
abstract class ScreenPresenter : StateHolder<ScreenView>() {
    abstract fun trackView()

    abstract fun dismiss()

    fun load() = trackView()

    fun onClose() = dismiss()

    override fun hideKeyboard() {}
}

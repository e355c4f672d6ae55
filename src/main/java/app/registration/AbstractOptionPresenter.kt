/*
 * Contract for an option-screen presenter on a ProgressView, with a lateinit SelectionView
 * interactor that must be set before any event handler runs.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class AbstractOptionPresenter : StateHolder<ProgressView>() {
    lateinit var interactor: SelectionView

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onHelpClicked()
    abstract fun onSkip()
    abstract fun onOptionSelected(option: String?)
}

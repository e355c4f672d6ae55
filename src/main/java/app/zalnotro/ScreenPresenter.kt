package app.zalnotro

import app.core.mvp.StateHolder

/**
 * Presenter of the price-a-med covered dialog (ZalnoTroCoveredDialogFragment): both of the
 * dialog's close controls end in onCloseClicked.
 */
abstract class ScreenPresenter : StateHolder<ScreenView>() {
    abstract fun onCloseClicked()
}

package ui.dialogs

/**
 * Presenter of a dialog that records its own screen view; subclasses name the event.
 */
abstract class BaseTrackedPresenter {
    abstract fun trackScreen()
}

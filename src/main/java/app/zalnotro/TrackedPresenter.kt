package app.zalnotro

import app.core.mvp.StateHolder

/**
 * Presenter of the drug-pricing terms dialog ([ZalnoTroTrackingPresenter]); it only reports the
 * dialog when the dialog attaches itself.
 */
abstract class TrackedPresenter : StateHolder<Any?>()

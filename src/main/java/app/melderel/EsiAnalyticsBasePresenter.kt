package app.melderel

import app.core.mvp.StateHolder

/**
 * A screen whose presenter only tracks its view and redraws the data it already holds
 * (EsiAnalyticsPresenter, EsiAnalyticsTrackingScreen).
 */
interface EsiAnalyticsView {
    fun showData()
}

abstract class EsiAnalyticsBasePresenter : StateHolder<EsiAnalyticsView>() {
    abstract fun refresh()
}

abstract class EsiAnalyticsTrackingBasePresenter : StateHolder<EsiAnalyticsView>() {
    abstract fun refresh()
}

/** A dialog screen its presenter can close (EsiAnalyticsDialogPresenter). */
interface DataComponent {
    fun dismiss()
}

/** Presenter of a dialog screen: tracks its view and closes it once the screen is ready. */
abstract class DataComponentPresenter : StateHolder<DataComponent>() {
    open fun onScreenReady() {}
}

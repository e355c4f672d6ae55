/*
 * Abstract StateHolder presenter with a lateinit interactor, which must be set before use, and
 * four lifecycle hooks.
 */
package app.reminder.ui

import app.core.mvp.StateHolder

abstract class ReminderBasePresenter<V> : StateHolder<V>() {
    lateinit var interactor: ReminderEditPresenterContract

    abstract fun onPause()

    abstract fun onBackPressed()

    abstract fun onResume()

    abstract fun onDestroy()
}

/*
 * Abstract presenter for the reminder setup view; subclasses implement the name, active-switch,
 * cancel, delete, refresh and save handlers.
 */
package app.reminder.ui

import app.core.mvp.StateHolder

abstract class ReminderDisplayNamePresenter : StateHolder<ReminderSetupView>() {
    /** Needs to be set after construction. */
    lateinit var interactor: ReminderNameContract

    abstract fun onNameChanged(name: String)
    abstract fun onActiveChanged(isOn: Boolean)
    abstract fun onCancel()
    abstract fun onDelete()
    abstract fun onRefresh()
    abstract fun onSave()
}

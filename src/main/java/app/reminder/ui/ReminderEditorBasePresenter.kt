/*
 * Declares the lifecycle and editing events a reminder editor presenter must handle, over a state
 * holder for the details view; assign interactor before any handler reads it.
 */
package app.reminder.ui

import app.core.mvp.StateHolder

abstract class ReminderEditorBasePresenter : StateHolder<ReminderDetailsContract>() {
    /** Needs to be set after construction. */
    lateinit var interactor: ReminderEditorContract

    abstract fun onBackPressed()
    abstract fun onCancel()
    abstract fun onDelete()
    abstract fun onDiscard()
    abstract fun onPause()
    abstract fun onRefresh()
    abstract fun onResume()
    abstract fun onSave()
    abstract fun onStartEditing()
    abstract fun onToggleEditMode(isEditMode: Boolean)
}

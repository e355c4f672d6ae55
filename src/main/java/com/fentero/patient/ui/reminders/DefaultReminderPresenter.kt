/*
 * Closes the reminder view when any dialog button is handled; delete and turn-off then also notify
 * the listener held by the presenter, while hiding the keyboard only records an analytics event.
 */
package com.fentero.patient.ui.reminders

import app.analytics.EsiAnalyticsTracker
import app.reminder.ui.ReminderCloseListener

class DefaultReminderPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : com.fentero.patient.ui.reminders.ReminderPresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackKeyboardHidden()
    }

    override fun onCancelClicked() {
    (getView() as ReminderCloseListener?)?.onClose()
}

    override fun onDeleteClicked() {
    (getView() as ReminderCloseListener?)?.onClose()
    // The listener must have been assigned before this runs, or the lateinit access throws.
    deleteReminderListener.onReminderDeleted()
}

    override fun onTurnOffClicked() {
    (getView() as ReminderCloseListener?)?.onClose()
    deleteReminderListener.onReminderTurnedOff()
}
}

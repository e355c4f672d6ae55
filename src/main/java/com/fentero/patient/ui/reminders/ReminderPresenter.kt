/*
 * Declares the three dialog button actions and holds the listener that receives the delete or
 * turn-off outcome.
 */
package com.fentero.patient.ui.reminders

import app.core.mvp.StateHolder

abstract class ReminderPresenter : StateHolder<Any?>() {

  lateinit var deleteReminderListener: DeleteReminderFragment.DeleteReminderListener

  abstract fun onCancelClicked()

  abstract fun onDeleteClicked()

  abstract fun onTurnOffClicked()
}

package app.reminder.ui

import androidx.core.app.NotificationManagerCompat
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.reminders.AdherenceDrug
import com.fentero.core.data.remote.reminders.DoseReminderTemplate.Companion.toReminderTemplate
import com.fentero.garraro.model.ReminderTemplate
import reminders.ReminderRepository

/**
 * Exposes the adherence drugs as reminder templates for the profile in profileId.
 */
class AdherenceReminderInteractor(
    private val reminderRepository: ReminderRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    val profileId: String
): ReminderScheduleListener {
    /**
     * Whether notifications are enabled for the app.
     */
    override val isEnabled: Boolean get() {
        // Read on every access, so a change to the notification setting shows up on the next
        // check.
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Loads the adherence drugs and passes them on as reminder templates.
     */
    override fun onScheduleChanged(callback: ResultCallback<Any?>) {
        reminderRepository.fetchAdherenceDrugs(AdherenceTemplateCallback(callback, this))
    }

    private class AdherenceTemplateCallback(
        private val callback: ResultCallback<Any?>,
        private val interactor: AdherenceReminderInteractor
    ) : ResultCallback<Any?>() {
        override fun onValue(value: Any?) {
            // Only the list itself is checked by this cast; its elements are taken to be
            // AdherenceDrug.
            mapToTemplates(value as List<AdherenceDrug>)
        }

        /**
         * No-connection and error results are passed through unchanged.
         */
        override fun onNoConnection() {
            callback.onNoConnection()
        }

        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        @Suppress("UNCHECKED_CAST")
        fun mapToTemplates(result: List<AdherenceDrug>) {
            // Yields exactly one template per drug, in the same order. A drug with a saved
            // reminder is converted for this profile. Otherwise a blank template is built from its
            // ndc, name and strength.
            val templates = result.map { response ->
                response.reminder?.toReminderTemplate(interactor.profileId)
                    ?: ReminderTemplate(
                        ndc = response.ndc,
                        medicationName = response.name,
                        medicationType = response.strength
                    )
            }
            // The list goes back to the caller's callback as a plain value, so the receiver has to
            // cast it again.
            callback.onValue(templates)
        }
    }
}

/*
 * Turns the repository's active adherence drugs into reminder templates for a schedule listener,
 * and reports whether app notifications are enabled. onScheduleChanged gives the repository a
 * private callback that wraps the caller's callback. When drugs arrive, the wrapper maps them and
 * forwards the list, while no-connection and error outcomes pass straight through unchanged.
 */
package app.reminder.ui

import androidx.core.app.NotificationManagerCompat
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.reminders.AdherenceDrug
import com.fentero.core.data.remote.reminders.DoseReminderTemplate
import com.fentero.garraro.model.ReminderTemplate
import reminders.ReminderRepository

class AdherenceReminderInteractor(
    private val reminderRepository: ReminderRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    val profileId: String
): ReminderScheduleListener {
    /**
     * Whether notifications are enabled for the app.
     */
    override fun isEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Loads the adherence drugs and passes them on as reminder templates.
     */
    override fun onScheduleChanged(callback: ResultCallback<List<ReminderTemplate>>) {
        // The interactor is passed in so the nested callback can read profileId while building
        // templates.
        reminderRepository.getActiveDrugs(AdherenceTemplateCallback(callback, this))
    }

    private class AdherenceTemplateCallback(
        private val callback: ResultCallback<List<ReminderTemplate>>,
        private val interactor: AdherenceReminderInteractor
    ) : ResultCallback<List<AdherenceDrug>>() {
        override fun onValue(value: List<AdherenceDrug>) {
            mapToTemplates(value)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }

        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        @Suppress("UNCHECKED_CAST")
        fun mapToTemplates(result: List<AdherenceDrug>) {
            // One template per drug, in input order. A drug with a reminder is converted with the
            // profile id, and a drug without one gets a fresh template holding only its NDC, name
            // and strength, so an empty drug list yields an empty template list.
            val templates = result.map { response ->
                response.reminder?.let { DoseReminderTemplate.toReminderTemplate(it, interactor.profileId) }
                    ?: ReminderTemplate(
                        medicationNdc = response.ndc,
                        medicationName = response.name,
                        medicationStrength = response.strength
                    )
            }
            callback.onValue(templates)
        }
    }
}

package garraRo

import android.content.Context
import app.reminder2.ReminderAlarm
import app.reminder2.ReminderResult
import com.fentero.garraro.model.ReminderTemplate
import reminders2.ReminderRepository
import reminders2.ReminderTemplateStore
import reminders2.ScheduleStore
import reminders3.ReminderScheduler

/**
 * Main entry point for the dose reminder module.
 *
 * @property context Android context passed to the scheduler.
 * @property templateRepository Template storage backing the module.
 * @property resultRepository Result storage for reminder results.
 * @property alarmRepository Alarm storage for reminder alarms.
 * @property notificationReceiverClass Optional receiver for scheduling notifications.
 */
class GarraRo private constructor (
    val context: Context,
    private val templateRepository: ReminderTemplateStore,
    private val resultRepository: ScheduleStore,
    private val alarmRepository: ReminderRepository,
    private val notificationReceiverClass: Class<*>?,
) {

    /**
     * If a notification receiver is configured, removes the template from the template store
     * and cancels its alarms and notifications.
     *
     * @param reminderTemplate Template to delete.
     */
    fun deleteReminder (reminderTemplate: ReminderTemplate) {
        // With no receiver class configured, the template store is not called either, so this
        // method does nothing.
        if (notificationReceiverClass != null) {
            templateRepository.delete(reminderTemplate).also {
                ReminderScheduler(this, reminderTemplate, notificationReceiverClass).apply {
                    cancelAllNotifications(context)
                    cancelAllAlarms(context)
                }
            }
        }
    }

    /**
     * Stores a reminder result in the result store.
     *
     * @param reminderResult Result to store.
     */
    fun recordResult (reminderResult: ReminderResult) {
        resultRepository.insert(reminderResult)
    }

    /**
     * Saves a template in the template store and, if a notification receiver is configured,
     * cancels and reschedules its alarms and notifications.
     *
     * @param reminderTemplate Template to add.
     */
    fun addReminder (reminderTemplate: ReminderTemplate) {
        // The store call runs whether or not a receiver class is set; only the scheduling below
        // depends on it.
        templateRepository.save(reminderTemplate)
        if (notificationReceiverClass != null) {
            ReminderScheduler(this, reminderTemplate, notificationReceiverClass).apply {
                cancelAllNotifications(context)
                cancelAllAlarms(context)
                scheduleAll(context)
            }
        }
    }

    /**
     * Queries the template and alarm stores, then adds each template.
     *
     * @param reminderTemplates Templates to add.
     */
    fun addReminders (reminderTemplates: List<ReminderTemplate>) {
        hasTemplates()
        hasAlarms()
        // An empty list adds nothing. Otherwise each template gets its own scheduler, so the
        // cancel-and-schedule cycle runs once per template.
        reminderTemplates.forEach { reminderTemplate ->
            addReminder(reminderTemplate)
        }
    }

    /**
     * Persists a new alarm entry.
     *
     * @param reminderAlarm Alarm to store.
     */
    fun saveAlarm (reminderAlarm: ReminderAlarm) {
        alarmRepository.save(reminderAlarm)
    }

    /** Rebuilds alarms and notifications for all templates. */
    fun rescheduleAll () {
        // The template list is always read, even when no receiver class is set and nothing is
        // rescheduled.
        getTemplates().also { reminderTemplates ->
            if (notificationReceiverClass != null) {
                // A single scheduler is built over the whole template list rather than one per
                // template.
                ReminderScheduler(this, reminderTemplates, notificationReceiverClass).apply {
                    cancelAllNotifications(context)
                    cancelAllAlarms(context)
                    scheduleAll(context)
                }
            }
        }
    }

    /**
     * If a notification receiver is configured, saves the template in the template store
     * and cancels and reschedules its alarms and notifications.
     *
     * @param reminderTemplate Template to update.
     */
    fun updateReminder (reminderTemplate: ReminderTemplate) {
        // Without a receiver class, neither the store nor the scheduler is called.
        if (notificationReceiverClass != null) {
            templateRepository.save(reminderTemplate)
                .also {
                    ReminderScheduler(this, reminderTemplate, notificationReceiverClass).apply {
                        cancelAllNotifications(context)
                        cancelAllAlarms(context)
                        scheduleAll(context)
                    }
                }
        }
    }

    /** Delegates to [ReminderRepository.isEmpty]. */
    fun hasAlarms () = alarmRepository.isEmpty()

    /**
     * Returns true if an alarm exists for the given NDC.
     *
     * @param medicationNdc Medication NDC to check.
     */
    fun hasAlarmFor (medicationNdc: String) = alarmRepository.contains(medicationNdc)

    /** Delegates to [ReminderTemplateStore.isEmpty]. */
    fun hasTemplates () = templateRepository.isEmpty()

    /**
     * Returns true if a patient has persisted results.
     *
     * @param patientId Patient identifier to check.
     */
    fun hasResultsForPatient (patientId: String) = resultRepository.exists(patientId)

    /**
     * Returns true if the given result is already stored, looked up by its id.
     *
     * @param reminderResult Result to check.
     */
    fun isResultRecorded (reminderResult: ReminderResult) = resultRepository.findItem(reminderResult.id) != null

    /** Returns all reminder templates. */
    fun getTemplates () = templateRepository.getAll()

    /**
     * Returns a template for the given NDC, if present.
     *
     * @param ndc Medication NDC.
     */
    fun getTemplate (ndc: String) = templateRepository.findByName(ndc)

    /**
     * Returns a recorded result by id, if present.
     *
     * @param id Result identifier.
     */
    fun getResult (id: String) = resultRepository.findItem(id)

    /**
     * Returns results for a patient id.
     *
     * @param patientId Patient identifier.
     */
    fun getResultsForPatient (patientId: String) = resultRepository.listFor(patientId)

    /**
     * Returns alarms for an NDC.
     *
     * @param medicationNdc Medication NDC.
     */
    fun getAlarmsFor (medicationNdc: String) = alarmRepository.findAllFor(medicationNdc)

    /** Returns the configured alarm repository. */
    fun getAlarmRepository () = alarmRepository

    /** Builder for constructing [GarraRo] instances. */
    class Builder (private val context: Context) {

        /** Builds the module with the configured repositories and options. */
        fun build(): GarraRo {
            // The three repositories are required and build() throws IllegalStateException for the
            // first one left unset. The receiver class is optional; when it is null, every
            // scheduling step in the module is skipped.
            return GarraRo(
                context,
                templateRepository ?: throw IllegalStateException("A TemplateRepository must be defined for GarraRo."),
                resultRepository ?: throw IllegalStateException("A ResultRepository must be defined for GarraRo."),
                alarmRepository ?: throw IllegalStateException("An AlarmRepository must be defined for GarraRo."),
                notificationReceiverClass
            )
        }

        /**
         * Sets the alarm repository implementation.
         *
         * @param localAlarmRepository Alarm repository instance.
         */
        fun setAlarmRepository (localAlarmRepository: ReminderRepository) = apply {
            alarmRepository = localAlarmRepository
        }

        /**
         * Sets the notification receiver class used for scheduling.
         *
         * @param notificationReceiverClass Receiver class passed to the scheduler.
         */
        fun setNotificationReceiverClass (notificationReceiverClass: Class<*>) = apply {
            this.notificationReceiverClass = notificationReceiverClass
        }

        /**
         * Sets the result repository implementation.
         *
         * @param localResultRepository Result repository instance.
         */
        fun setResultRepository (localResultRepository: ScheduleStore) = apply {
            resultRepository = localResultRepository
        }

        /**
         * Sets the template repository implementation.
         *
         * @param localTemplateRepository Template repository instance.
         */
        fun setTemplateRepository (localTemplateRepository: ReminderTemplateStore) = apply {
            templateRepository = localTemplateRepository
        }

        /**
         * All fields start null and are filled only by the setters. Each setter returns this
         * Builder through apply, so calls can be chained before build().
         */
        private var alarmRepository: ReminderRepository? = null
        private var notificationReceiverClass: Class<*>? = null
        private var resultRepository: ScheduleStore? = null
        private var templateRepository: ReminderTemplateStore? = null
    }

}

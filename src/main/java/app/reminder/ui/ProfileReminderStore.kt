/*
 * Loads one profile's reminder templates, expands them into dated reminders and flags each one
 * with its stored result before handing the list to the caller. onChange chains two asynchronous
 * repository calls: templates first, which rebuild the schedule, then results looked up by ids
 * built from each reminder. An error or lost connection at either step goes straight to the
 * caller's callback. The schedule field is shared with getTime, which reads the schedule built by
 * the most recent template load.
 */
package app.reminder.ui

import app.callbacks.ResultCallback
import com.fentero.garraro.model.ReminderTemplate
import app.core.error.ApiError
import java.time.LocalDateTime
import java.time.LocalTime
import app.reminder2.Reminder
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import reminders.ReminderRepository
import reminders.scheduling.toNotifications
import reminders.scheduling.ReminderSchedule

class ProfileReminderStore(private val reminderRepository: ReminderRepository, private val profileId: String) :
    ReminderTimeEditor {
    /**
     * Empty until a template load in onChange replaces it; getTime reads whichever schedule is
     * current.
     */
    private var schedule = ReminderSchedule(emptyList())

    /**
     * A start time is saved as a new result, while setEndTime passes its result to updateResult
     * instead.
     */
    override fun setStartTime(reminderResult: ReminderResult) {
        reminderRepository.saveReminderResult(reminderResult)
    }

    override fun setEndTime(reminderResult: ReminderResult) {
        reminderRepository.updateResult(reminderResult)
    }

    override fun getTime(): LocalTime? {
        return schedule.nextTime()
    }

    override fun onChange(callback: ResultCallback<List<Reminder>>) {
        reminderRepository.getAllTemplates(object : ResultCallback<List<ReminderTemplate>>() {
            fun onTemplatesLoaded(result: List<ReminderTemplate>) {
                schedule = ReminderSchedule(result)
                // The reference time is set before occurrences is read on the next line, and each
                // onChange call takes the current clock.
                schedule.setReferenceTime(LocalDateTime.now())

                val list = schedule.occurrences.toNotifications()
                this@ProfileReminderStore.loadResults(
                    list,
                    object : ResultCallback<List<ReminderResult>>() {
                        override fun onValue(value: List<ReminderResult>) {
                            // The caller receives the reminders from list with their flags set,
                            // copied into a mutable list.
                            callback.onValue(applyTakenStatus(list, value).toMutableList())
                        }

                        override fun onError(error: ApiError) {
                            callback.onError(error)
                        }

                        override fun onNoConnection() {
                            callback.onNoConnection()
                        }
                    })
            }

            override fun onValue(result: List<ReminderTemplate>) {
                onTemplatesLoaded(result)
            }

            override fun onError(error: ApiError) {
                callback.onError(error)
            }

            override fun onNoConnection() {
                callback.onNoConnection()
            }
        })
    }

    private fun loadResults(list: List<Reminder>, callback: ResultCallback<List<ReminderResult>>) {
        // Ids come from ReminderResult.createId with template id and date time, the same way
        // applyTakenStatus rebuilds them to match results to reminders.
        val keys = list.map { ReminderResult.createId(it.templateId, it.dateTime) }
        reminderRepository.loadResultsForIds(keys, callback)
    }

    // Marks each reminder with the status of its stored result, if any
    private fun applyTakenStatus(list: List<Reminder>, results: List<ReminderResult>): List<Reminder> {
        return list.map { reminder ->
            val id = ReminderResult.createId(reminder.templateId, reminder.dateTime)
            // If several results share an id, find takes the first one.
            val reminderResult = results.find { it.id == id }
            when (reminderResult?.resultType) {
                ReminderResultStatus.TAKEN -> reminder.setSnoozed(true)
                ReminderResultStatus.SKIPPED -> reminder.setDismissed(true)
                ReminderResultStatus.MISSED -> reminder.setOverdue(true)
                // A reminder with no stored result gets no flag.
                null -> null
            }
            // The reminder object itself is returned, so the flags set above also change the
            // instances in the input list.
            reminder
        }
    }

    override fun getLabel(): String {
        // The label is the profile id given at construction.
        return profileId
    }
}

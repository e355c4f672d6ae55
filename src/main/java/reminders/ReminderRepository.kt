/*
 * Declares the reminder calls as two kinds. Methods that take a callback report their outcome
 * through it later. The rest return Unit and give the caller no outcome at all.
 */
package reminders

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.reminder2.ReminderResult
import com.fentero.core.data.remote.reminders.AdherenceDrug
import com.fentero.garraro.model.ReminderTemplate

/**
 * The dose-reminder repository (ReminderRepositoryImpl implements it): remote templates and results
 * kept in step with the local GarraRo store and its alarms.
 */
interface ReminderRepository {
    /**
     * ReminderRepositoryImpl runs the same local rescheduleAll here and in refreshProfile,
     * whatever profile id refreshProfile gets.
     */
    fun scheduleAll()

    fun createTemplate(reminderTemplate: ReminderTemplate, callback: ResultCallback<ReminderTemplate>)

    fun getActiveDrugs(callback: ResultCallback<List<AdherenceDrug>>)

    fun getAllTemplates(callback: ResultCallback<List<ReminderTemplate>>)

    /**
     * The callback receives stored ReminderResult values for that profile, not templates.
     */
    fun getTemplatesForProfile(profileId: String, callback: ResultCallback<List<ReminderResult>>)

    fun loadReminder(reminderTemplate: ReminderTemplate, callback: EmptyCallback)

    fun loadResultsForIds(ids: List<String>, callback: ResultCallback<List<ReminderResult>>)

    fun refreshProfile(profileId: String)

    fun fetchTemplates(callback: ResultCallback<List<ReminderTemplate>>)

    /**
     * In ReminderRepositoryImpl, saveReminderResult and updateResult both end in the same
     * recordResult call.
     */
    fun saveReminderResult(reminderResult: ReminderResult)

    fun saveTemplate(reminderTemplate: ReminderTemplate)

    fun setProfileId(profileId: String)

    fun submitResults(reminderResults: List<ReminderResult>, callback: ResultCallback<Unit>)

    fun updateResult(reminderResult: ReminderResult)

    fun updateTemplate(reminderTemplate: ReminderTemplate, callback: ResultCallback<ReminderTemplate>)
}

/*
 * Connects a remote service with a local reminder store held in doseReminder. Remote calls report
 * through callbacks, and successful values are converted to ReminderTemplate, tagged with the
 * current profileId, then written to the store in coroutines started with launchIo. Operations
 * that only touch the store run through launchIo. Reads hand their results back through launchMain
 * around awaitIo. The profileId field is state shared across conversions: setProfileId writes it,
 * and each conversion reads it at that moment, so templates converted before it is set carry null.
 */
package reminders

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchMain
import app.config2.launchIo
import app.core.error.ApiError
import app.coroutine.ScopedCoroutineOwner
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub
import app.reminder2.ReminderResult
import app.remote.api.PharmacyService
import com.fentero.core.data.remote.reminders.AdherenceDrug
import com.fentero.core.data.remote.reminders.DoseReminderTemplate
import com.fentero.garraro.model.ReminderTemplate
import garraRo.GarraRo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ReminderRepositoryImpl(
    private val service: PharmacyService,
    private val doseReminder: GarraRo,
    private val appCoroutineScope: ScopedCoroutineOwner,
    profileRepositoryObservable: ProfileObserverHub
) : ReminderRepository, ProfileObserver, CoroutineScope {

    /**
     * Read at conversion time, so every template converted from then on is tagged with whichever
     * value was set last.
     */
    @JvmField
    var profileId: String? = null

    init {
        // Every instance registers itself with the hub when it is constructed.
        profileRepositoryObservable.addObserver(this)
    }

    // Converts the remote templates and stores them all locally.
    private fun convertTemplates(templateList: List<@JvmSuppressWildcards DoseReminderTemplate>): List<ReminderTemplate> {
        // Presized to the input; an empty input gives an empty list and still launches a store
        // call with zero templates.
        val reminderTemplates = ArrayList<ReminderTemplate>(templateList.size)
        templateList.forEach { template ->
            reminderTemplates.add(DoseReminderTemplate.toReminderTemplate(template, profileId))
        }
        // The store write is launched, not awaited, so the caller can receive the list before the
        // store holds it.
        launchIo { doseReminder.addReminders(reminderTemplates) }
        return reminderTemplates
    }

    /**
     * Uses updateReminder because updateTemplate is its only caller, whereas
     * convertTemplateAndStore adds a new entry.
     */
    private fun convertTemplateAndPersist(doseReminderTemplate: DoseReminderTemplate): ReminderTemplate =
        DoseReminderTemplate.toReminderTemplate(doseReminderTemplate, profileId).also { template ->
            launchIo { doseReminder.updateReminder(template) }
        }

    private fun convertTemplateAndStore(doseReminderTemplate: DoseReminderTemplate): ReminderTemplate =
        DoseReminderTemplate.toReminderTemplate(doseReminderTemplate, profileId).also { template ->
            launchIo { doseReminder.addReminder(template) }
        }

    /**
     * Drops drugs whose name is empty or whitespace only, such as "  ".
     */
    private fun filterNamedDrugs(adherenceDrugList: List<AdherenceDrug>): List<AdherenceDrug> =
        adherenceDrugList.filter { it.name.isNotBlank() }

    /**
     * Coroutines launched from this object run in the application scope's context, not in a
     * caller's scope.
     */
    override val coroutineContext: CoroutineContext
        get() = appCoroutineScope.coroutineContext

    override fun scheduleAll() {
        launchIo { doseReminder.rescheduleAll() }
    }

    override fun createTemplate(reminderTemplate: ReminderTemplate, callback: ResultCallback<ReminderTemplate>) {
        // On success the callback gets the server's returned template after conversion, not the
        // template passed in.
        service.saveDoseReminder(DoseReminderTemplate.fromReminderTemplate(reminderTemplate)).returnTo(callback.mapValue { doseReminderTemplate -> convertTemplateAndStore(doseReminderTemplate) })
    }

    override fun getActiveDrugs(callback: ResultCallback<List<AdherenceDrug>>) {
        service.fetchMedications().returnTo(callback.mapValue { adherenceDrugList -> filterNamedDrugs(adherenceDrugList) })
    }

    override fun getAllTemplates(callback: ResultCallback<List<ReminderTemplate>>) {
        fetchTemplates(callback)
    }

    override fun getTemplatesForProfile(profileId: String, callback: ResultCallback<List<ReminderResult>>) {
        // Uses the profileId parameter, not the field; the store is read off the main path and the
        // result is delivered from launchMain.
        launchMain { callback.onValue(awaitIo { doseReminder.getResultsForPatient(profileId) }) }
    }

    override fun loadReminder(reminderTemplate: ReminderTemplate, callback: EmptyCallback) {
        service.fetchDrugInfo(reminderTemplate.templateId).returnTo(object : EmptyCallback() {
            override fun onSuccess() {
                // Deletion is launched and callback.onSuccess runs at once, so it can fire before
                // the local copy is gone; errors and no-connection leave the local copy untouched.
                launchIo { doseReminder.deleteReminder(reminderTemplate) }
                callback.onSuccess()
            }

            override fun onError(error: ApiError) {
                callback.onError(error)
            }

            override fun onNoConnection() {
                callback.onNoConnection()
            }
        })
    }

    override fun loadResultsForIds(ids: List<String>, callback: ResultCallback<List<ReminderResult>>) {
        launchMain {
            callback.onValue(awaitIo {
                // Ids with no stored result are skipped, so three ids with one missing yield two
                // results.
                ids.mapNotNull { id -> doseReminder.getResult(id) }
            })
        }
    }

    override fun refreshProfile(profileId: String) {
        // The profileId argument is ignored; this reschedules everything, exactly like
        // scheduleAll.
        launchIo { doseReminder.rescheduleAll() }
    }

    override fun fetchTemplates(callback: ResultCallback<List<ReminderTemplate>>) {
        // Every successful fetch adds all returned templates to the store again through
        // convertTemplates.
        service.fetchAccountSummary().returnTo(callback.mapValue { templateList -> convertTemplates(templateList) })
    }

    override fun saveReminderResult(reminderResult: ReminderResult) {
        launchIo {
            doseReminder.recordResult(reminderResult)
        }
    }

    override fun saveTemplate(reminderTemplate: ReminderTemplate) {
        launchIo {
            doseReminder.addReminder(reminderTemplate)
        }
    }

    override fun setProfileId(profileId: String) {
        // Affects later conversions only; templates already converted keep the id they were given.
        this.profileId = profileId
    }

    override fun submitResults(reminderResults: List<ReminderResult>, callback: ResultCallback<Unit>) {
        // The list goes to the service as is, and its outcome reaches the callback unchanged, with
        // no local write.
        service.fetchDrugPrices(
            reminderResults
        ).returnTo(callback)
    }

    /**
     * Makes the same store call as saveReminderResult.
     */
    override fun updateResult(reminderResult: ReminderResult) {
        launchIo {
            doseReminder.recordResult(reminderResult)
        }
    }

    override fun updateTemplate(reminderTemplate: ReminderTemplate, callback: ResultCallback<ReminderTemplate>) {
        // Sends the template id along with its remote form; the returned version is persisted
        // through convertTemplateAndPersist.
        service.addDoseReminder(
            reminderTemplate.templateId,
            DoseReminderTemplate.fromReminderTemplate(reminderTemplate)
        ).returnTo(callback.mapValue { doseReminderTemplate -> convertTemplateAndPersist(doseReminderTemplate) })
    }
}

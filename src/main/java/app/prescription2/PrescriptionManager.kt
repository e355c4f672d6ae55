/*
 * Fetches a prescription list, keeps it in a shared observable cache, and reports prescription
 * counts and refill timing to analytics. A list fetch stores its network call in pendingCall, maps
 * each response to a Prescription with its matching Member, and passes the list to listCallback.
 * That callback filters and adjusts the list, writes it to the cache and sends counts. While a
 * call is in flight, a further fetch starts no request and waits for the next cache change
 * instead. Hide and unhide write preference filters, and each fetch sets the hidden flag from
 * stored hashes. Refill, consent and detail requests go straight to the service with the caller's
 * callback.
 */
package app.prescription2

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.common.PreferenceStore
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.Observable
import app.navigation3.Observer
import app.network.AsyncTask
import app.refill.getFormattedRxNumber
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.prescription.NonActionableInfo
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.core.data.remote.prescription.PrescriptionResponse
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class PrescriptionManager(
    private val expressScriptsPatientService: PharmacyService,
    private val prescriptionListCache: PrescriptionListCache,
    private val sharedPreferencesManager: PreferenceStore,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) {

    /**
     * The single list request in flight. It is cleared on every outcome of that request, and while
     * it is set, new fetches only wait on the cache.
     */
    private var pendingCall: AsyncTask<*>? = null

    val isPending get() = pendingCall != null

    val cacheObservable: Observable = prescriptionListCache
    private val cacheFlow = prescriptionListCache.asFlow()

    /**
     * Cancels any in-flight request first so isPending is false and a new call is always issued,
     * using the profile-details endpoint because forceRefresh is true.
     */
    fun reloadPrescriptions(members: List<Member>) {
        pendingCall?.cancel()
        pendingCall = null

        fetchPrescriptions(members = members, forceRefresh = true)
    }

    /**
     * After a normal, non-forced list fetch, the callback gets the first prescription whose rx
     * number matches, or null when none match.
     */
    fun fetchPrescriptionsByRxNumber(rxNumber: String, callback: ResultCallback<Any?>, members: List<Member>) {
        fetchPrescriptionsFor(rxNumber, callback, members)
    }

    fun submitEnrollmentConsent(
        prescription: Prescription,
        consentDecision: EnrollmentConsentDecision,
        callback: EmptyCallback
    ) {
        expressScriptsPatientService
            .submitEnrollmentConsent(prescription, consentDecision)
            .setCallback(callback)
    }

    /**
     * Sends two counts to analytics: prescriptions with actionable info, and transfer-to-mail
     * prescriptions that still carry an opportunity. The second count uses the same test as
     * updateTransferCounts.
     */
    fun updateActionableCounts(cachedPrescriptions: List<Prescription>) {
        val actionableRequiredCount = cachedPrescriptions.count { it.actionableInfo != null }
        esiAnalyticsTracker.trackActionableCount(actionableRequiredCount)

        val transferRequiredCount = cachedPrescriptions.count {
            it.isTransferToMail && it.opportunity != null
        }
        esiAnalyticsTracker.trackTransferEligibleCount(transferRequiredCount)
    }

    fun updateDaysUntilRefill(prescription: Prescription, toDate: LocalDate) {
        // Both ends are set to midnight, so Duration.toDays gives whole calendar days. A toDate
        // three days after nextRefillDate gives 3, the same day gives 0, and an earlier day gives
        // a negative count.
        val fromDate = LocalDateTime.of(prescription.nextRefillDate, LocalTime.MIN)
        val toDateEndOfDay = LocalDateTime.of(toDate, LocalTime.MIN)
        val daysUntilRefill = Duration.between(fromDate, toDateEndOfDay).toDays()

        esiAnalyticsTracker.trackDaysUntilRefill(daysUntilRefill)
    }

    fun updateTransferCounts(cachedPrescriptions: List<Prescription>) {
        val transferEnabledCount = cachedPrescriptions.count {
            it.isTransferToMail && it.opportunity != null
        }
        esiAnalyticsTracker.trackTransferCount(transferEnabledCount)
    }

    fun requestPrescriptionRefill(prescription: Prescription, callback: EmptyCallback) {
        expressScriptsPatientService
            .fetchMemberCoverage(prescription.rxNumber, prescription.pharmacyNumber)
            .setCallback(callback)
    }

    fun unhidePrescription(prescription: Prescription) {
        val prescriptions = getCachedPrescriptions()
        // Prefers the cached instance with the same rx number, so the flag changes on the object
        // the cache holds. The passed-in object is used when the cache is empty or has no match.
        val prescriptionToUnhide = prescriptions?.firstOrNull { it.rxNumber == prescription.rxNumber } ?: prescription
        prescriptionToUnhide.isHidden = false

        // The filter is kept in preferences. No cache observers are notified here.
        sharedPreferencesManager.removePrescriptionFilter(prescriptionToUnhide)
    }

    fun changeAutoRefillDate(
        prescription: Prescription,
        newRefillDate: LocalDate,
        callback: EmptyCallback
    ) {
        val request = ChangeAutoRefillDateRequest(
            prescription.rxNumber, prescription.pharmacyNumber, newRefillDate
        )

        // The metric is measured from the prescription's current nextRefillDate to the newly
        // chosen date, and is chained onto the caller's callback with andThen.
        val cb = callback.andThen {
            updateDaysUntilRefill(prescription, newRefillDate)
        }
        expressScriptsPatientService.changeAutoRefillDate(request).setCallback(cb)
    }

    fun cancelPendingAndInvalidate() {
        pendingCall?.cancel()
        pendingCall = null

        invalidateCache()
    }

    fun getCachedPrescriptions(): List<Prescription>? {
        val result = prescriptionListCache.getOrNull()
        // An empty cache, or any outcome that is not a Value, gives null.
        return (result as? Outcome.Value<*>)?.value as List<Prescription>?
    }

    // Returns the prescription only when exactly one cached entry matches.
    fun findPrescription(rxNumber: String, pharmacyNumber: String): Prescription? {
        // Reads through peek rather than getOrNull. A cached entry with a null pharmacy number
        // never matches, and two entries with the same rx and pharmacy numbers also give null.
        val result = prescriptionListCache.peek()
        return (result as? Outcome.Value<*>)?.let {
            (it.value as CartItems<Prescription>?)?.filter { prescription ->
                prescription.rxNumber == rxNumber && prescription.pharmacyNumber?.run { this == pharmacyNumber } == true
            }?.run {
                if (size == 1) {
                    get(0)
                } else {
                    null
                }
            }
        }
    }

    fun getCachedMembers(): List<String> {
        return sharedPreferencesManager.getPrescriptionHashes()
    }

    fun getCacheFlow() = cacheFlow

    fun hidePrescription(prescription: Prescription) {
        val prescriptions = getCachedPrescriptions()
        val prescriptionFromCache = prescriptions?.firstOrNull { it.rxNumber == prescription.rxNumber }
        val prescriptionToHide = prescriptionFromCache ?: prescription
        prescriptionToHide.isHidden = true

        sharedPreferencesManager.addPrescriptionFilter(prescriptionToHide)
    }

    fun invalidateCache() {
        prescriptionListCache.invalidate()
    }

    fun invalidateAndNotify() {
        prescriptionListCache.invalidate()
        prescriptionListCache.notifyObservers()
    }

    fun fetchPrescription(rxNumber: String, pharmacyNumber: String, callback: ResultCallback<Any?>) {
        expressScriptsPatientService.fetchRxDetails(rxNumber, pharmacyNumber).setCallback(callback)
    }

    private fun fetchPrescriptionsFor(
        rxNumber: String, callback: ResultCallback<Any?>,
        members: List<Member>
    ) {
        val mapped = callback.mapValue<Any?> { findByRxNumber(rxNumber, it as List<Prescription>) }
        fetchPrescriptions(callback = listCallback.also(mapped), members = members)
    }

    private fun findByRxNumber(
        rxNumber: String,
        prescriptions: List<Prescription>
    ) = prescriptions.firstOrNull { it.rxNumber == rxNumber }

    /**
     * Default callback for list fetches. It is the only place here that writes a fetched list or a
     * failure into the cache.
     */
    private val listCallback = object : ResultCallback<Any?>() {
        override fun onError(error: ApiError) {
            prescriptionListCache.set(Outcome.failure(error))
        }

        override fun onNoConnection() {
            // A lost connection is stored as a failure, so a later refreshIfStale fetches again.
            prescriptionListCache.set(Outcome.failure(ApiError.networkUnavailable()))
        }

        override fun onValue(value: Any?) {
            handleResults(value as List<Prescription>)
        }

        private fun handleResults(result: List<Prescription>) {
            // Blank drug names are dropped first. Each remaining item's hidden flag is then set
            // from the stored hashes, keyed by its formatted rx number, so a hide persists across
            // reloads.
            val hiddenPrescriptions = getCachedMembers()
            val modifiedResult = result
                .filter { !it.drug.name.isBlank() }
                .map { item: Prescription ->
                    item.isHidden = hiddenPrescriptions.contains(item.getFormattedRxNumber())
                    item
                }.map { prescription: Prescription ->
                    when {
                        (prescription.isTransferToMail && prescription.drug.controlledSubstance == true) -> {
                            // Controlled substances flagged for mail transfer are shown as retail
                            // with no actionable info, no opportunity and a non-actionable marker.
                            // This branch is checked first, so it applies even when the
                            // opportunity type is UNKNOWN.
                            prescription.copy(
                                prescriptionType = PrescriptionType.RETAIL,
                                actionableInfo = null,
                                nonActionableInfo = NonActionableInfo(false, false, null),
                                opportunity = null
                            )
                        }

                        prescription.opportunity?.programType == Opportunity.ProgramType.UNKNOWN -> {
                            prescription.copy(opportunity = null)
                        }

                        else -> prescription
                    }
                }

            // The list is cached before the counts are sent, and both counts see the same filtered
            // list.
            prescriptionListCache.set(Outcome.value(CartItems(modifiedResult)))

            updateTransferCounts(modifiedResult)
            updateActionableCounts(modifiedResult)
        }
    }

    private fun fetchPrescriptions(
        callback: ResultCallback<Any?> = listCallback,
        members: List<Member>,
        forceRefresh: Boolean = false
    ) {
        // Two refreshes in a row give one request; the second caller is answered through this
        // observer.
        if (isPending) {
            // A request is already running: answer from the cache once it is updated.
            val observer = object : Observer {
                override fun onChanged(value: Any?) {
                    handleOutcome(value as Outcome<*>?)
                }

                private fun handleOutcome(outcome: Outcome<*>?) {
                    // Unregisters before handling, so the observer answers only once, on the first
                    // cache change after it registered.
                    cacheObservable.unregisterObserver(this)
                    when (outcome) {
                        is Outcome.Done, null -> {
                            // A missing outcome, or a Done with no value, is passed on as an
                            // unknown error.
                            callback.onError(ApiError.unknown())
                        }

                        is Outcome.Failure -> {
                            callback.onError(outcome.error)
                        }

                        is Outcome.Value -> {
                            callback.onValue(outcome.value)
                        }
                    }
                }
            }
            cacheObservable.registerSilentObserver(observer)
        } else {
            pendingCall = when (forceRefresh) {
                true -> expressScriptsPatientService.fetchProfileDetails()
                false -> expressScriptsPatientService.fetchPrescriptionList()
            }

            val onCallback = object : ResultCallback<Any?>() {
                override fun onError(error: ApiError) {
                    // pendingCall is cleared on every outcome. If it stayed set, every later fetch
                    // would only wait on the cache.
                    pendingCall = null
                    callback.onError(error)
                }

                override fun onNoConnection() {
                    pendingCall = null
                    callback.onNoConnection()
                }

                override fun onValue(value: Any?) {
                    handleResponses(value as List<PrescriptionResponse>)
                }

                private fun handleResponses(result: List<PrescriptionResponse>) {
                    pendingCall = null
                    val mapped = result.map { response ->
                        val profile = members.firstOrNull { it.personNumber == response.member.personNumber }
                        Prescription.from(response, profile)
                    }

                    callback.onValue(mapped)
                }
            }

            invalidateCache()
            pendingCall?.setCallback(onCallback)
        }
    }

    fun refreshIfStale(members: List<Member>) {
        val cachedValue = prescriptionListCache.getOrNull()
        // Fetches only when nothing is cached or the last fetch failed. Otherwise the cached
        // outcome is sent to observers again.
        if (cachedValue == null || cachedValue is Outcome.Failure) {
            fetchPrescriptions(members = members)
        } else {
            prescriptionListCache.notifyObservers()
        }
    }

    fun refreshPrescriptions(members: List<Member>) {
        fetchPrescriptions(members = members)
    }
}

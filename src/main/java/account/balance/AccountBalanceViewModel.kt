/*
 * Keeps the account balance, coverages and IRA enrollment in caches and loads them from the
 * pharmacy service. refreshBalance and forceReload go through startBalanceFetch, and the shared
 * balanceCallback stores each balance result as an Outcome that observers read through balanceFlow
 * or balanceNotifier. Coverages are cached after their first successful load; payment calls go
 * straight to the service and leave every cache alone. fetchEnrollment stores a CallResult in
 * iraEnrollmentCache, and ResultCollector consumes enrollmentFlow, calling fetchEnrollment by
 * default when the cache is empty. reset clears both in-progress flags and both caches.
 */
package account.balance

import app.analytics.EsiAnalyticsTracker
import app.remote.api.PharmacyService
import app.callbacks.ResultCallback
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.core.data.remote.account.PayBalanceRequest
import com.fentero.core.data.remote.payment.PayPalPaymentMethod
import com.fentero.core.data.remote.payment.SubmitPaymentMethodRequest
import app.ui.text.isGreaterThan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.Outcome
import app.navigation3.Observable
import app.result.None
import app.result.Option
import app.result.Some
import app.profile2.ProfileRepository
import java.math.BigDecimal

/**
 * Loads and caches the account balance, coverages and IRA enrollment.
 */
class AccountBalanceViewModel(
        private val expressScriptsPatientService: PharmacyService,
        private val accountBalanceCache: AccountBalanceCache,
        private val coveragesCache: CoveragesCache,
        private val iraEnrollmentCache: IraEnrollmentCache,
        private val profileRepository: ProfileRepository,
        private val esiAnalyticsTracker: EsiAnalyticsTracker
) {
    /**
     * Volatile so that writes from other threads are visible. It is set in startBalanceFetch and
     * cleared by each of balanceCallback's three outcomes or by reset.
     */
    @Volatile
    private var isLoading = false

    /** True while a balance request is running. */
    val isLoadingNow: Boolean get() = isLoading

    /**
     * Keeps fetchEnrollment from running twice at once; it is cleared in that method's finally
     * block or by reset.
     */
    @Volatile
    private var enrollmentInProgress = false

    /**
     * Every balance request shares this callback. Each branch clears isLoading before writing the
     * cache, so an observer reacting to the new value can start another fetch.
     */
    private val balanceCallback = object : ResultCallback<AccountBalance>() {
        override fun onNoConnection() {
            isLoading = false
            // The missing connection is stored as a failure Outcome, so the next refreshBalance
            // fetches again instead of serving it.
            accountBalanceCache.set(Outcome.failure(ApiError.networkUnavailable()))
        }

        override fun onError(error: ApiError) {
            isLoading = false
            accountBalanceCache.set(Outcome.failure(error))
        }

        // Cache write first, analytics after; both analytics calls run only on success.
        override fun onValue(result: AccountBalance) {
            isLoading = false
            accountBalanceCache.set(Outcome.value(result))

            result.accountBalance.notifyIfZeroBalance()

            // forward to analytics
            publishBalance(result)
        }
    }

    val balanceFlow: Flow<Option<Outcome<AccountBalance>>> = accountBalanceCache.asFlow()

    /**
     * The cache itself is the observable that refreshBalance pings with notifyObservers on a cache
     * hit.
     */
    val balanceNotifier: Observable = accountBalanceCache

    /**
     * Null until loadCoverages has cached a successful dashboard response.
     */
    val coverages: CoveragesResponse?
        get() = coveragesCache.getOrNull()

    /**
     * Only the StateFlow type is checked at runtime; the element type is assumed.
     */
    @Suppress("UNCHECKED_CAST")
    val enrollmentFlow: StateFlow<Option<CallResult<IraEnrollment>>> = iraEnrollmentCache.asFlow() as StateFlow<Option<CallResult<IraEnrollment>>>

    fun invalidateBalance() {
        accountBalanceCache.invalidate()
    }

    fun invalidateEnrollment() {
        iraEnrollmentCache.invalidate()
    }

    /**
     * A request still outstanding no longer blocks new ones, but its callback will still write its
     * result into the cache when it arrives.
     */
    fun reset() {
        isLoading = false
        enrollmentInProgress = false
        invalidateBalance()
        invalidateEnrollment()
    }

    fun refreshBalance() {
        // Don't issue new request if there is cached one
        val cached = accountBalanceCache.getOrNull()
        // A cached success is reused and only re-announced; an empty cache or a cached failure
        // starts a fetch. For example, after a network error the next call retries.
        if (cached == null || cached is Outcome.Failure) {
            startBalanceFetch()
        } else {
            // Trigger only update from cache
            accountBalanceCache.notifyObservers()
        }
    }

    /**
     * This skips the cache check but still honours isLoading, so it does nothing while a fetch
     * runs.
     */
    fun forceReload() {
        startBalanceFetch()
    }

    fun loadCoverages(callback: ResultCallback<CoveragesResponse>) {
        // A cache hit answers at once on the caller's thread, with no network call.
        val cached = coveragesCache.getOrNull()
        if (cached != null) {
            callback.onValue(cached)
            return
        }

        // mapValue lets only a successful value be cached before it is passed on to the caller's
        // callback.
        expressScriptsPatientService
                .fetchDashboard()
                .enqueue(
                        callback.mapValue { value ->
                            coveragesCache.set(value)
                            value
                        }
                )
    }

    /**
     * coveragesCache is not touched, so the coverages property can still return the earlier
     * response.
     */
    fun loadCoverage(defaultCoverage: Coverage, callback: ResultCallback<CoveragesResponse>) {
        expressScriptsPatientService
                .updateCoverage(defaultCoverage)
                .enqueue(callback)
    }

    /**
     * Neither payment method invalidates accountBalanceCache; callers see a new balance only after
     * invalidateBalance, forceReload or a refresh following a failure.
     */
    fun payBalance(amount: BigDecimal, paymentId: String, callback: ResultCallback<PayBalanceResponse>) {
        val request = PayBalanceRequest(
                paymentId = paymentId,
                amount = amount
        )

        expressScriptsPatientService.payBalance(request).enqueue(callback)
    }

    fun payWithPayPal(amount: BigDecimal, payPalNonce: String, callback: ResultCallback<PayBalanceResponse>) {
        val payPalRequest = SubmitPaymentMethodRequest(PayPalPaymentMethod(payPalNonce))
        // A PayPal payment sends no paymentId; the nonce goes in paymentMethod instead.
        val request = PayBalanceRequest(paymentId = null, paymentMethod = payPalRequest, amount = amount)

        expressScriptsPatientService.payBalance(request).enqueue(callback)
    }

    /**
     * A second call while one runs returns at once without waiting, so it sees nothing new until
     * the first run writes the cache.
     */
    suspend fun fetchEnrollment() {
        val inProgress = enrollmentInProgress
        if (inProgress) return

        enrollmentInProgress = true
        try {
        val profile = profileRepository.getProfile()
        // With no profile or no eligibility, a NOT_ELIGIBLE success is cached without a network
        // call, so collectors get a value instead of None.
        if (profile == null || !profile.isIraEligible) {
            val iraEnrollment = IraEnrollment(
                    delegationStatus = IraEnrollment.DelegationStatus.NOT_ELIGIBLE,
                    planId = "",
                    hasMultiYearEnrollment = false
            )

            iraEnrollmentCache.set(CallResult.Success(iraEnrollment))
            return
        }

        // The mapped result, success or failure, is what gets cached; the !! throws if a success
        // carries a null body.
        val result = expressScriptsPatientService.logoutSession()
                .map { enrollmentResponse ->
                    val iraInfo = enrollmentResponse!!.iraInfo
                    val iraEnrollment = IraEnrollment.from(iraInfo)
                    CallResult.Success(iraEnrollment)
                }

        iraEnrollmentCache.set(result)
        } finally {
            // Runs on the early return and on exceptions too, so the guard never stays stuck.
            enrollmentInProgress = false
        }
    }

    suspend fun fetchLandingPage(
            accountId: String,
            displayPlace: MedicarePrescriptionPaymentPlanLandingPage,
            enrollmentStatus: IraEnrollment.DelegationStatus
    ): CallResult<PaytientSsoTokenResponse> {
        // The when is exhaustive over the status enum, so adding a status breaks compilation until
        // it is mapped. UNKNOWN and NOT_ELIGIBLE send an empty plan; for example, FULL_OPTED_OUT
        // sends "FULL" and CLIENT_ENROLLED sends "CLIENT".
        val plan = when (enrollmentStatus) {
            IraEnrollment.DelegationStatus.UNKNOWN -> ""
            IraEnrollment.DelegationStatus.NOT_ELIGIBLE -> ""
            IraEnrollment.DelegationStatus.FULL_ENROLLED -> "FULL"
            IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED -> "FULL"
            IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED -> "FULL"
            IraEnrollment.DelegationStatus.FULL_OPTED_OUT -> "FULL"
            IraEnrollment.DelegationStatus.CLIENT_ENROLLED -> "CLIENT"
            IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED -> "CLIENT"
            IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED -> "CLIENT"
            IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT -> "CLIENT"
            // No other cases
        }

        return expressScriptsPatientService.fetchMedicarePaymentPlan(accountId, displayPlace, plan)
    }

    fun shouldShowSavingsCards(): Boolean {
        val profile = profileRepository.getProfile()
        // A missing profile or missing feature flags count as false.
        return profile?.featureFlags?.shouldDisplaySavingsCards ?: false
    }

    /**
     * Loads the account balance.
     * Sets the loading flag to prevent a double request.
     */
    private fun startBalanceFetch() {
        if (isLoading) return // Don't issue request if one in progress, reset in the callbacks.
        isLoading = true

        // balanceCallback receives the result and clears isLoading.
        expressScriptsPatientService.fetchPharmacyHours().enqueue(balanceCallback)
    }

    /**
     * If the account balance is greater than zero, then this will dispatch an
     * analytics event with the balance.
     */
    private fun BigDecimal.notifyIfZeroBalance() {
        if (isGreaterThan(BigDecimal.ZERO)) {
            esiAnalyticsTracker.trackZeroBalance(this)
        }
    }

    /**
     * This publishes an analytics event that routes the account balance through
     * to the analytics consumer.
     */
    private fun publishBalance(accountBalance: AccountBalance) {
        // The three fields go to the tracker unchanged; nothing is checked here.
        val overdue = accountBalance.accountBalance
        val paymentRequired = accountBalance.paymentRequiredOverdueBalance
        val requiredPaymentAmount = accountBalance.requiredPaymentAmount
        esiAnalyticsTracker.trackAccountBalance(overdue, paymentRequired, requiredPaymentAmount)
    }

    /**
     * Collects enrollmentFlow. It is inner so that the default onNone can call fetchEnrollment on
     * this view model; None, meaning an empty or invalidated cache, therefore starts a fetch.
     */
    inner class ResultCollector(
            private val onNone: suspend () -> Unit = {
                fetchEnrollment()
            },
            private val onSuccess: suspend (IraEnrollment) -> Unit,
            private val onError: suspend () -> Unit,
            private val onNetworkUnavailable: suspend () -> Unit
    ) : FlowCollector<Option<CallResult<IraEnrollment>>> {
        // Belongs to each instance, so only a collector's first value gets the special handling;
        // reusing the instance keeps it false.
        private var firstEmission = true

        override suspend fun emit(value: Option<CallResult<IraEnrollment>>) {
            when (value) {
                is None -> onNone()
                is Some -> {
                    val result = value.value
                    // On the first value a success is reported, while any other result is
                    // invalidated rather than passed to onError or onNetworkUnavailable.
                    if (firstEmission) {
                        firstEmission = false
                        // An error cached before collecting started is invalidated instead of reported.
                        if (result is CallResult.Success) {
                            // The !! throws if a success holds a null value.
                            onSuccess(result.value!!)
                        } else {
                            invalidateEnrollment()
                        }
                    } else {
                        // From the second value on, NetworkUnavailable goes to its own handler,
                        // and Empty, Canceled, HandledError and ServiceError all go to onError.
                        when (result) {
                            is CallResult.Success -> onSuccess(result.value!!)

                            is CallResult.NetworkUnavailable -> onNetworkUnavailable()

                            is CallResult.Empty,
                            is CallResult.Canceled,
                            is CallResult.HandledError,
                            is CallResult.ServiceError -> onError()
                        }
                    }
                }
            }
        }
    }
}

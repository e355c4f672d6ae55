/*
 * Loads the emergency message from PharmacyService into a cache that callers watch as a flow or as
 * an Observable. A volatile refreshing flag keeps one request in flight: refresh clears the cache
 * and enqueues a fetch only when none is running. The default callback then clears the flag and
 * stores a failure, an empty done or a value outcome.
 */
package emergency

import app.callbacks.ObjectCallback
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.Observable
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.EmergencyMessageCache
import com.fentero.core.data.local.emergency.EmergencyMessage

class EmergencyMessageRepository(
    private val patientService: PharmacyService,
    private val cache: EmergencyMessageCache
) {
    @Volatile
    var refreshing: Boolean = false

    val messagesFlow = cache.asFlow()
    val messageStore: Observable = cache

    private val callback = object : ObjectCallback() {
        override fun onError(error: ApiError) {
            refreshing = false
            cache.set(Outcome.failure(error))
        }

        override fun onNoConnection() {
            refreshing = false
            cache.set(Outcome.failure(ApiError.factory.networkUnavailable()))
        }

        override fun onEmpty() {
            refreshing = false
            cache.set(Outcome.done())
        }

        override fun onBody(responseBody: Any) {
            handleMessage(responseBody as EmergencyMessage)
        }

        fun handleMessage(emergencyMessage: EmergencyMessage) {
            refreshing = false
            cache.set(Outcome.value(emergencyMessage))
        }
    }

    /**
     * Also clears refreshing, so the next refresh sends a request even if an earlier one is still
     * pending.
     */
    fun resetCache() {
        refreshing = false
        cache.invalidate()
    }

    fun refresh(responseCallback: ObjectCallback = callback) {
        if (!refreshing) {
            refreshing = true
            cache.invalidate()
            patientService.fetchSchedule().enqueue(responseCallback)
        }
    }

    /**
     * Refetches only when nothing is cached yet or the last outcome was a failure; a cached value
     * or done outcome is kept.
     */
    fun refreshIfFailed() {
        val messages = cache.getOrNull()
        if (messages == null || messages is Outcome.Failure) {
            refresh()
        }
    }
}

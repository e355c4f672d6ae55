/*
 * Combines the system check for whether notifications are enabled with the pharmacy service calls
 * for push notification settings. The preference and status calls are suspending and run on the IO
 * dispatcher. The token and activity calls are enqueued and report to a callback.
 */
package notifications

import androidx.core.app.NotificationManagerCompat
import app.callbacks.ResultCallback
import app.remote.api.PharmacyService
import app.core.error.CallResult
import com.fentero.core.data.remote.pushnotification.NotificationActivityRequest
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesRequest
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesResponse
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationPreferencesSync(
    private val notificationManager: NotificationManagerCompat,
    private val patientService: PharmacyService,
) {

    fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * The same flag fills all five fields, so one switch turns every preference on or off
     * together.
     */
    fun buildPreferencesRequest(enabled: Boolean): NotificationPreferencesRequest {
        return NotificationPreferencesRequest(
            enabled,
            enabled,
            enabled,
            enabled,
            enabled
        )
    }

    /**
     * Runs the service call on the IO dispatcher and returns its result to the calling coroutine.
     */
    suspend fun fetchActivityStatus() = withContext(Dispatchers.IO) {
        patientService.fetchTokenStatus()
    }

    suspend fun updatePreferences(enabled: Boolean): CallResult<NotificationPreferencesResponse> {
        // The request is built on the caller's context, and only the service call moves to IO.
        val request = buildPreferencesRequest(enabled)
        return withContext(Dispatchers.IO) {
            patientService.updateNotificationPreferences(request)
        }
    }

    fun updateFcmToken(deviceId: String, request: UpdateFcmTokenRequest, callback: ResultCallback<*>) {
        // Returns at once; the result arrives later through the callback rather than as a
        // suspending return.
        patientService.updateFcmToken(deviceId, request).enqueue(callback)
    }

    fun sendActivity(
        deviceId: String,
        request: NotificationActivityRequest,
        callback: ResultCallback<*>
    ) {
        patientService.fetchNotificationActivity(deviceId, request).enqueue(callback)
    }
}

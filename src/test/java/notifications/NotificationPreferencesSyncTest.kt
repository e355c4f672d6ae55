/*
 * Runs NotificationPreferencesSync against a StandInMember service. Switching push notifications
 * off is expected to set all five notification categories to false on the backend, which the test
 * confirms by fetching the preferences back through the same sync.
 */
package notifications

import androidx.core.app.NotificationManagerCompat
import org.robolectric.RuntimeEnvironment
import app.core.error.CallResult
import app.remote.api.StandInMember
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesSyncTest {

    private val member = StandInMember()
    private val sync = NotificationPreferencesSync(
        NotificationManagerCompat.from(RuntimeEnvironment.getApplication()), member.service)

    @After
    fun stop() = member.stop()

    @Test
    fun `turning push notifications off turns every category off on the backend`() {
        // The update is awaited before fetching, so the read that follows sees its effect.
        member.awaitSuspend { sync.updatePreferences(false) }

        // fetchActivityStatus yields a CallResult. The test requires Success and casts its value
        // to the preferences response.
        val preferences = (member.awaitSuspend { sync.fetchActivityStatus() } as CallResult.Success).value as NotificationPreferencesResponse
        assertEquals(listOf(false, false, false, false, false), with(preferences) {
            listOf(orderAlertsAndStatus, prescriptionReminders, billingAndPayment, accountManagement, newsAndFeatures)
        })
    }
}

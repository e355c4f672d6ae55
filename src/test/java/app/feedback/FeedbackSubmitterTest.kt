/*
 * Submits feedback through FeedbackSubmitter to the service of a StandInMember, and expects
 * awaitSuccess to report "success" once the callback hears of it.
 */
package app.feedback

import app.profile2.ProfileObserverHub
import app.remote.api.StandInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitterTest {

    private val member = StandInMember()

    @After
    fun stop() = member.stop()

    @Test
    fun `feedback is sent to the backend and the callback hears of success`() {
        val submitter = FeedbackSubmitter(ProfileObserverHub(), member.service)

        val outcome = member.awaitSuccess { submitter.submitFeedback("The refill screen is clear.", it) }

        assertEquals("success", outcome)
    }
}

/*
 * Drives EmergencyMessageRepository over a StandInMember service and an EmergencyMessageCache,
 * reading results back from the cache rather than from the repository. refresh() stores an Outcome
 * in the cache. The tests expect refreshIfFailed() to fetch again after a failure and to do
 * nothing after Done, which they check through the refreshing flag and by comparing the stored
 * outcomes.
 */
package emergency

import android.os.Looper
import app.core.error.ApiError
import app.core.error.Outcome
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.EmergencyMessageCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyMessageRepositoryTest {

    private val member = StandInMember()
    private val cache = EmergencyMessageCache()
    private val repository = EmergencyMessageRepository(member.service, cache)

    @After
    fun stop() = member.stop()

    /**
     * Polls for up to ten seconds until the cache holds an outcome, idling the main looper on each
     * pass so posted callbacks run. Returns null if nothing arrives in time, and returns at once
     * if the cache already holds a value.
     */
    private fun awaitOutcome(): Outcome<*>? {
        val end = System.currentTimeMillis() + 10_000
        while (cache.getOrNull() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return cache.getOrNull()
    }

    @Test
    fun noBannerIsStoredAsDoneAndIsNotFetchedAgain() {
        repository.refresh()
        assertTrue(awaitOutcome() is Outcome.Done)
        // Once Done is stored, the repository is no longer marked as refreshing.
        assertFalse(repository.refreshing)

        repository.refreshIfFailed()
        assertFalse(repository.refreshing)
    }

    @Test
    fun unreachableBackendIsStoredAsFailureAndRefetchedOnRefreshIfFailed() {
        // Stopping member.standIn before refresh makes the call fail, and the test expects the
        // failure reported as ApiError.networkUnavailable().
        member.standIn.stop()
        repository.refresh()
        val outcome = awaitOutcome()
        assertTrue(outcome is Outcome.Failure)
        assertEquals(ApiError.networkUnavailable(), (outcome as Outcome.Failure).error)

        // The failure is fetched again (the call fails at once, so the new outcome is awaited, not the flag).
        repository.refreshIfFailed()
        assertNotSame(outcome, awaitOutcome())
    }
}

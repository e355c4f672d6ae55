package emergency

import app.core.error.Outcome
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.EmergencyMessageCache
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmergencyMessageRepositoryTest {

    private val member = StandInMember()
    private val cache = EmergencyMessageCache()
    private val repository = EmergencyMessageRepository(member.service, cache)

    @After
    fun stop() = member.stop()

    @Test
    fun `with no emergency message on the backend the cache holds done and a new refresh may start`() {
        repository.refresh()
        member.idleUntil { cache.getOrNull() != null }

        assertTrue(cache.getOrNull().toString(), cache.getOrNull() is Outcome.Done)
        assertTrue(!repository.refreshing)
    }
}

/*
 * Tests ProfileRepositoryImpl's refresh, which combines the member's data from StandInMember's
 * service with a savings-card eligibility check. Each test builds a repository around a fixed
 * eligibility answer. A successful true answer turns shouldDisplaySavingsCards on, and the
 * refreshed profile is also what getProfile returns. A failed check leaves the flag false.
 * Encryption is a real KeyStoreEncryptionManager over an empty in-memory key store, and coroutines
 * run on an unconfined scope that is cancelled after each test.
 */
package app.profile

import app.common.Base64Encoder
import app.common.KeyStoreEncryptionManager
import app.common.KeyStoreEncryptor
import app.common.MoshiSerializerFactory
import app.common.PreferenceStore
import app.core.error.ApiError
import app.core.error.CallResult
import app.di.NetworkModule
import app.prefs.SharedPreferenceStore
import app.profile2.ProfileObserverHub
import app.remote.api.StandInMember
import app.result.None
import app.savingscards.DraveRioRepository
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.network.data.remote.savingscards.DraveRioDrugListResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioEligibilityResponse
import com.fentero.core.network.data.remote.savingscards.SavingsCardsListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyStore
import javax.crypto.KeyGenerator

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryImplTest {

    private val member = StandInMember()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and Unconfined runs
     * launched work on the calling thread until its first suspension.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /** Savings cards: only the eligibility check is asked for. */
    private class Eligibility(val answer: CallResult<DraveRioEligibilityResponse>) : DraveRioRepository {
        override suspend fun getEligibility() = answer
        override suspend fun deleteDraveRio(cardId: String): CallResult<None> = error("unused")
        override suspend fun editDraveRio(cardHolderId: String, bin: String, rxGroup: String, pcn: String, groupCode: String, policyId: String, lastName: String): CallResult<None> = error("unused")
        override suspend fun getSavingsCards(): CallResult<SavingsCardsListResponse> = error("unused")
        override suspend fun addDraveRio(bin: String, pcn: String, groupCode: String, policyId: String, rxGroup: String, lastName: String): CallResult<None> = error("unused")
        override suspend fun getDrugList(): CallResult<DraveRioDrugListResponse> = error("unused")
    }

    private fun repository(eligibility: CallResult<DraveRioEligibilityResponse>): ProfileRepositoryImpl {
        // KeyStore requires load before use, and load(null) gives an empty store.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        val encryption = KeyStoreEncryptionManager(
            MoshiSerializerFactory(NetworkModule(RuntimeEnvironment.getApplication()).moshi()),
            KeyStoreEncryptor(KeyGenerator.getInstance("AES"), keyStore),
            Base64Encoder()
        )
        return ProfileRepositoryImpl(member.service, Eligibility(eligibility), ProfileObserverHub(),
            PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())), encryption, scope)
    }

    @After
    fun stop() {
        // Cancelling the scope first stops any work still running in it before the member is
        // stopped.
        scope.cancel()
        member.stop()
    }

    @Test
    fun refreshBuildsTheProfileFromPlanDetailsAndSavingsCardEligibility() {
        val repository = repository(CallResult.Success(DraveRioEligibilityResponse(true)))
        val profile = member.awaitValue<Profile> { repository.refreshProfile(it) } as Profile

        assertTrue(profile.featureFlags.shouldDisplaySavingsCards)
        // The refresh also keeps the profile, so getProfile returns an equal one, and the
        // logged-in member's person number matches the profile's.
        assertEquals(profile, repository.getProfile())
        assertEquals(profile.loggedInPersonNumber, repository.getLoggedInMember()?.personNumber)
    }

    @Test
    fun failedEligibilityCheckCountsAsNotEligible() {
        // A ServiceError with an ApiError makes the eligibility check fail, yet the refresh still
        // completes with a profile.
        val repository = repository(CallResult.ServiceError(ApiError(500, 0)))
        val profile = member.awaitValue<Profile> { repository.refreshProfile(it) } as Profile

        assertEquals(false, profile.featureFlags.shouldDisplaySavingsCards)
    }
}

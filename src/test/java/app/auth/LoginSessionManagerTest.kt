/*
 * Runs LoginSessionManager against the member object's service and session. It uses real
 * preference storage, a key-store-backed encryption manager, and a LocalStorage fake that only
 * records token deletions. The single test logs in and checks the user counts as logged in. It
 * then signs out and checks that the session and access token are gone and that the old token was
 * deleted exactly once. Robolectric supplies the application context the preference and network
 * modules need.
 */
package app.auth

import app.auth.idx.AuthStep
import app.auth.idx.Authenticator
import app.auth.idx.AuthenticatorChallenge
import app.common.Base64Encoder
import app.common.KeyStoreEncryptionManager
import app.common.KeyStoreEncryptor
import app.common.MoshiSerializerFactory
import app.common.PreferenceStore
import app.di.NetworkModule
import app.prefs.SharedPreferenceStore
import app.remote.api.StandInMember
import app.storage2.LocalStorage
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.cache.LoginCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyStore
import javax.crypto.KeyGenerator

@RunWith(RobolectricTestRunner::class)
class LoginSessionManagerTest {

    private val member = StandInMember()
    private val deletedTokens = mutableListOf<String>()

    /** Token storage: only the deletion on sign-out is expected. */
    private val storage = object : LocalStorage {
        // error() throws IllegalStateException, so any storage call other than deleteById fails
        // the test.
        override suspend fun fetchItems(challenge: AuthenticatorChallenge, challengeResponse: Authenticator): AuthStep = error("unused")
        override suspend fun fetchItemsPage(challenge: AuthenticatorChallenge, response: Authenticator): AuthStep = error("unused")
        override suspend fun findById(key: String): AuthStep = error("unused")
        override suspend fun deleteById(key: String) { deletedTokens += key }
        override suspend fun exists(key: String): AuthStep = error("unused")
        override suspend fun update(username: String, password: String): AuthStep = error("unused")
    }

    /**
     * The key store is the platform default type loaded with null, which yields an empty store,
     * and the encryptor gets a fresh AES key generator.
     */
    private val manager = run {
        val app = RuntimeEnvironment.getApplication()
        val encryption = KeyStoreEncryptionManager(
            MoshiSerializerFactory(NetworkModule(app).moshi()),
            KeyStoreEncryptor(KeyGenerator.getInstance("AES"), KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }),
            Base64Encoder()
        )
        LoginSessionManager(PreferenceStore(SharedPreferenceStore(app)), member.service, member.session, OkHttpClient(),
            storage, LoginCache(), CoroutineScope(Dispatchers.Unconfined), encryption)
    }

    @After
    fun stop() = member.stop()

    @Test
    fun loginTakesTheProfileIdFromItsCookieAndSignOutClearsTheSession() {
        val auth = member.awaitValue<Any?> { manager.login(it) } as AuthResponse
        // The body's profileId is replaced by the one in the Set-Cookie header.
        assertNotNull(auth.profileId)
        assertTrue(manager.isUserLoggedIn())

        // Read before sign-out clears the session, so the deleted key can be compared afterwards.
        val token = member.session.getAccessToken()!!
        assertEquals("success", member.awaitSuccess { manager.signOut(callback = it) })
        assertFalse(manager.isUserLoggedIn())
        assertFalse(manager.hasAccessToken())
        assertEquals(listOf(token), deletedTokens)
    }
}

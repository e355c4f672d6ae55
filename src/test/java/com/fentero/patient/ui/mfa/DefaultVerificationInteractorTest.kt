/*
 * Exercises DefaultVerificationInteractor built from real collaborators instead of mocks: a login
 * session manager backed by shared preferences and a key store encryptor, an OktaAuthRepository,
 * the member's caches and a fake profile repository. Robolectric supplies the application these
 * parts need, and StandInMember supplies the service and session, and is stopped after each test.
 * One test shows a code request reaching the sign-in SDK before any sign-in flow exists; the other
 * shows clearState signing out and emptying caches, checked through the same cache and session
 * objects the interactor was handed.
 */
package com.fentero.patient.ui.mfa

import account.balance.AccountBalanceViewModel
import app.analytics.EsiAnalyticsTracker
import app.auth.LoginSessionManager
import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.auth.idx.Authenticator as Authenticator2
import app.common.Base64Encoder
import app.common.KeyStoreEncryptionManager
import app.common.KeyStoreEncryptor
import app.common.MoshiSerializerFactory
import app.common.PreferenceStore
import app.core.error.Outcome
import app.di.NetworkModule
import app.prefs.SharedPreferenceStore
import app.remote.api.StandInMember
import app.storage2.OktaAuthRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.EmergencyMessageCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.local.cache.LoginCache
import emergency.EmergencyMessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settingstest.FakeProfileRepository
import settingstest.testProfile
import java.lang.reflect.Proxy
import java.security.KeyStore
import javax.crypto.KeyGenerator

@RunWith(RobolectricTestRunner::class)
class DefaultVerificationInteractorTest {

    private val member = StandInMember()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository is given an example issuer and callback and an empty AppContext; no sign-in
     * flow is started on it, which the first test relies on.
     */
    private val okta = OktaAuthRepository(
        OktaAuthRepository.OktaProperties("https://signin.example.test/oauth2/default", "client", setOf("openid"), "app:/callback"),
        object : OktaAuthRepository.AppContext {}
    )
    /**
     * The key store is the platform default type loaded with null, which initialises it empty in
     * memory, and an AES KeyGenerator feeds the encryptor.
     */
    private val session = LoginSessionManager(PreferenceStore(SharedPreferenceStore(app)), member.service, member.session, OkHttpClient(),
        okta, LoginCache(), CoroutineScope(Dispatchers.Unconfined),
        KeyStoreEncryptionManager(MoshiSerializerFactory(NetworkModule(app).moshi()),
            KeyStoreEncryptor(KeyGenerator.getInstance("AES"), KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }),
            Base64Encoder()))
    private val profiles = FakeProfileRepository(testProfile())
    private val balanceCache = AccountBalanceCache()
    private val emergencyCache = EmergencyMessageCache()
    /**
     * Every tracker call returns null, so analytics from the balance view model have no effect on
     * these tests.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker
    private val email = Authenticator.Email(
        AuthenticatorChallenge.EmailChallenge("c1", emptyList()), Authenticator2.EmailAuthenticator("e1", "d***@example.test"))
    private val interactor = DefaultVerificationInteractor(session, profiles,
        AccountBalanceViewModel(member.service, balanceCache, CoveragesCache(), IraEnrollmentCache(), profiles, tracker),
        EmergencyMessageRepository(member.service, emergencyCache), okta, email, null, "Dana")

    @After
    fun stop() = member.stop()

    @Test
    fun `a code is asked of the sign-in SDK, which refuses it without a sign-in flow`() {
        // awaitSuspend runs the suspend call to completion, and the result must be a single
        // AuthErrors whose message says the flow was not initialised.
        val step = member.awaitSuspend { interactor.sendCode(email) }
        assertEquals("Flow not initialized", (step as AuthStep.AuthErrors).errors.single().message)
    }

    @Test
    fun `clearing the state signs the member out and empties the member's caches`() {
        // The emergency cache is filled first so that its null afterwards shows clearState emptied
        // it.
        emergencyCache.set(Outcome.Done())
        interactor.clearState()
        member.idleUntil { !session.hasAccessToken() }

        assertFalse(session.hasAccessToken())
        assertNull(emergencyCache.getOrNull())
        assertNull(balanceCache.getOrNull())
        assertNull(profiles.getProfile())
    }
}

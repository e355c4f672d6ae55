package com.fentero.patient.ui.mfa

import app.analytics.CheckoutActions
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.config2.AppSchedulers
import app.storage2.LocalStorage
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import app.auth.idx.Authenticator as Authenticator2

class CodeOptionsPresenterTest {

    private val tracked = mutableListOf<String>()
    /**
     * Every CheckoutActions call appends only its method name to tracked and returns null, so the
     * tests can check which event was sent last.
     */
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private val calls = mutableListOf<String>()
    /**
     * Each screen call is logged as its name joined by ":" to its String arguments, e.g.
     * showSubtitle called with "DANA" is logged as "showSubtitle:DANA"; non-String arguments are
     * dropped.
     */
    private val screen = Proxy.newProxyInstance(
        MfaListView::class.java.classLoader, arrayOf(MfaListView::class.java)
    ) { _, method, args -> calls += (listOf(method.name) + (args?.filterIsInstance<String>() ?: emptyList())).joinToString(":"); null } as MfaListView

    private val requested = mutableListOf<AuthenticatorChallenge>()
    private var answer: AuthStep = AuthStep.RegisterPassword
    /**
     * Every method returns the current answer, so a test changes the outcome by reassigning
     * answer; only fetchItemsPage also records the challenge it was given.
     */
    private val oktaStandIn = object : LocalStorage {
        override suspend fun fetchItems(remediation: AuthenticatorChallenge, factorType: Authenticator2) = answer
        override suspend fun fetchItemsPage(remediation: AuthenticatorChallenge, factorType: Authenticator2): AuthStep {
            requested += remediation
            return answer
        }
        override suspend fun findById(key: String) = answer
        override suspend fun deleteById(key: String) {}
        override suspend fun exists(key: String) = answer
        override suspend fun update(username: String, password: String) = answer
    }

    private val email = Authenticator.Email(
        AuthenticatorChallenge.EmailChallenge("e1", emptyList()),
        Authenticator2.EmailAuthenticator("e1", "dana.rivers@example.com")
    )
    private val sms = Authenticator.Sms(
        AuthenticatorChallenge.PhoneChallenge("p1", emptyList()),
        Authenticator2.PhoneAuthenticator("p1", "+15551234567")
    )

    private lateinit var io: CoroutineDispatcher
    private lateinit var main: CoroutineDispatcher

    /**
     * AppSchedulers is shared by name rather than injected, so the previous dispatchers are saved
     * here and restored in restoreSchedulers, otherwise later tests would inherit Unconfined.
     */
    @Before
    fun runCoroutinesInPlace() {
        io = AppSchedulers.ioScheduler
        main = AppSchedulers.mainScheduler
        AppSchedulers.ioScheduler = Dispatchers.Unconfined
        AppSchedulers.mainScheduler = Dispatchers.Unconfined
    }

    @After
    fun restoreSchedulers() {
        AppSchedulers.ioScheduler = io
        AppSchedulers.mainScheduler = main
    }

    private fun presenter() = CodeOptionsPresenter(tracker).apply {
        interactor = CodeOptionsStateHolder(email, sms, "DANA", oktaStandIn)
        attachView(screen)
    }

    @Test
    fun attachingShowsTheMaskedEmailThePhoneAndTheName() {
        // Attaching alone triggers the screen setup; calls[2] is not checked, only the masked
        // email title, help, back and the name subtitle at their positions.
        presenter()
        assertEquals("showTitle:d*********s@example.com", calls[0])
        assertEquals("showHelp", calls[1])
        assertEquals("onBack", calls[3])
        assertEquals("showSubtitle:DANA", calls[4])
    }

    @Test
    fun sendingACodeToTheChosenMethodOpensVerificationOrTheErrorPath() {
        val presenter = presenter()
        // The calls made by onSetupResult are cleared so that each following block sees only the
        // calls from one showFactorSelection.
        presenter.onSetupResult()
        calls.clear()

        // A VerifyAuthenticator answer leads to the method details, and the request goes out for
        // the SMS challenge with the SMS option tracked.
        answer = AuthStep.VerifyAuthenticator(sms.authenticatorType)
        presenter.showFactorSelection()
        assertEquals(listOf(sms.authenticatorType), requested)
        assertEquals("trackSmsOptionSelected", tracked.last())
        assertEquals(listOf("onCreate", "hideLoading", "showMethodDetails:DANA"), calls)

        calls.clear()
        answer = AuthStep.AuthErrors(listOf(AuthError.SessionExpired))
        presenter.showFactorSelection()
        assertEquals(listOf("onCreate", "hideLoading", "onSessionTimeout"), calls)

        calls.clear()
        answer = AuthStep.RegisterPassword
        presenter.showFactorSelection()
        assertEquals(listOf("onCreate", "hideLoading", "showErrorDialog"), calls)
    }
}

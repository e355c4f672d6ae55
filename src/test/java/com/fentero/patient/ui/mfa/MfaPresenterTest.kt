/*
 * Tests MfaPresenter against a hand-written MfaMethodSource and a proxied MfaCallbacks screen that
 * logs bare method names. The source returns whatever answer it currently holds from sendCode and
 * records whether clearState ran, so one presenter can be taken through success, timeout and
 * invalid-code outcomes. Dispatchers are swapped to Unconfined for each test and restored
 * afterwards, as in the other presenter tests.
 */
package com.fentero.patient.ui.mfa

import app.analytics.CheckoutActions
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.config2.AppSchedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import app.auth.idx.Authenticator as Authenticator2

class MfaPresenterTest {

    private val tracked = mutableListOf<String>()
    private val tracker = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private val calls = mutableListOf<String>()
    private val screen = Proxy.newProxyInstance(
        MfaCallbacks::class.java.classLoader, arrayOf(MfaCallbacks::class.java)
    ) { _, method, _ -> calls += method.name; null } as MfaCallbacks

    private val email = Authenticator.Email(
        AuthenticatorChallenge.EmailChallenge("e1", emptyList()),
        Authenticator2.EmailAuthenticator("e1", "dana.rivers@example.com")
    )

    /**
     * An inner class with a var answer lets a test change the sendCode outcome between calls on
     * the same presenter; smsAuthenticator is null, so only email is offered.
     */
    private inner class Source(var answer: AuthStep) : MfaMethodSource {
        var cleared = false
        override val name = "Dana"
        override suspend fun sendCode(authenticator: Authenticator) = answer
        override val emailAuthenticator = email
        override val smsAuthenticator: Authenticator.Sms? = null
        override fun clearState() { cleared = true }
    }

    private lateinit var io: CoroutineDispatcher
    private lateinit var main: CoroutineDispatcher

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

    @Test
    fun emailCodeRequestShowsTheChosenMethodOrTakesTheErrorPath() {
        val source = Source(AuthStep.VerifyAuthenticator(email.authenticatorType))
        val presenter = MfaPresenter(tracker).apply { interactor = source; attachView(screen) }

        presenter.onEmailSelected()
        // Each email selection first calls onBack and onResend, then one outcome call:
        // showMethodSelected for VerifyAuthenticator, onSubmit for SessionTimeout, onRetry for
        // InvalidCode.
        assertEquals(listOf("onBack", "onResend", "showMethodSelected"), calls)
        assertEquals("trackEmailSelected", tracked.last())

        calls.clear()
        source.answer = AuthStep.AuthErrors(listOf(AuthError.SessionTimeout))
        presenter.onEmailSelected()
        assertEquals(listOf("onBack", "onResend", "onSubmit"), calls)

        calls.clear()
        source.answer = AuthStep.AuthErrors(listOf(AuthError.InvalidCode))
        presenter.onEmailSelected()
        assertEquals(listOf("onBack", "onResend", "onRetry"), calls)
    }

    @Test
    fun mobileChoiceClearsTheSessionBeforeClosing() {
        // The answer is RegisterPassword here but never matters, since the mobile choice clears
        // the source's state and closes the screen with onClose as the only screen call.
        val source = Source(AuthStep.RegisterPassword)
        val presenter = MfaPresenter(tracker).apply { interactor = source; attachView(screen) }
        presenter.onMobileSelected()
        assertEquals(true, source.cleared)
        assertEquals(listOf("onClose"), calls)
    }
}

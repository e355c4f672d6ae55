/*
 * Tests AccountDeletionViewModel against a StandInMember backend through a real
 * RegistrationService. The analytics tracker and feature flags are JDK proxies: the tracker
 * records each called method's name, and every flag reads false. A coroutine on
 * Dispatchers.Unconfined collects uiState for the test's life. state() idles the main looper
 * before each read so posted updates land. One test runs the full delete flow and then signs in
 * with plain OkHttp. The other feeds ApiError codes to handleError and checks the resulting state
 * and events.
 */
package com.fentero.patient.ui.accountdeletion

import android.os.Looper
import app.accountdeletion.AccountDeletionViewState
import app.accountdeletion.DeleteAccountStatus
import app.analytics.EsiAnalyticsTracker
import app.analytics.FeatureFlags
import app.core.error.ApiError
import app.remote.api.StandInMember
import app.repository.RegistrationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountDeletionViewModelTest {

    private val member = StandInMember()
    private val tracked = mutableListOf<String>()
    /**
     * Only method names are recorded, so tests check which tracking calls happened, not their
     * arguments.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, m, _ ->
        tracked += m.name; null
    } as EsiAnalyticsTracker
    /**
     * Every method of the FeatureFlags proxy returns false.
     */
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, _, _ -> false } as FeatureFlags
    private val viewModel = AccountDeletionViewModel(tracker, RegistrationService(member.service, member.session, flags))
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * The collector starts during construction and runs until stop cancels the scope. Unconfined
     * runs it immediately on the calling thread up to its first suspension.
     */
    init {
        scope.launch { viewModel.uiState.collect { } }
    }

    @After
    fun stop() {
        scope.cancel()
        member.stop()
    }

    /**
     * Idling the main looper first runs any work posted there, so value reflects every intent
     * handled so far.
     */
    private fun state(): AccountDeletionViewState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun `the right password deletes the account and the member can no longer sign in`() {
        viewModel.handleIntent(AccountDeletionIntent.EditDraveRioSuccess("Stand-in-2026!"))
        assertTrue(state().deleteAccountButtonEnabled)
        viewModel.handleIntent(AccountDeletionIntent.DeleteDraveRioSuccess)
        assertEquals(DeleteAccountStatus.CONFIRM_DELETE_ACCOUNT, state().dialogStatus)

        viewModel.handleIntent(AccountDeletionIntent.AddDraveRioSuccess)
        // The tracker's success call is used as the sign that the backend call has completed, with
        // member.idleUntil doing the waiting.
        member.idleUntil { "trackAccountDeletionSuccess" in tracked }
        // getAndConsume hands out the event once, so it is read only here.
        assertEquals(AccountDeletionEvent.DeleteUserAccountSuccess.INSTANCE, state().consumableEvent.getAndConsume())

        assertTrue("trackAccountDeletionSuccess" in tracked)
        assertEquals(DeleteAccountStatus.NONE, state().dialogStatus)
        val signIn = Request.Builder().url("http://127.0.0.1:${member.standIn.port()}/okta/authenticate")
            .post("""{"username":"dana.rivers","password":"Stand-in-2026!"}""".toRequestBody("application/json".toMediaType())).build()
        assertEquals(401, OkHttpClient().newCall(signIn).execute().use { it.code })
    }

    @Test
    fun `error codes flag the password, lock the account or fail the confirmation, and a locked dialog logs out`() {
        viewModel.onConfirmationTextChanged("typed")
        viewModel.handleError(ApiError(400, 1000))
        assertTrue(state().isIncorrectPassword)
        assertFalse(state().deleteAccountButtonEnabled)
        // Any change to the confirmation text clears the incorrect-password flag set by code 1000.
        viewModel.onConfirmationTextChanged("typed again")
        assertFalse(state().isIncorrectPassword)

        viewModel.handleError(ApiError(400, 1001))
        assertEquals(AccountDeletionEvent.ShowAccountLockedDialog.INSTANCE, state().consumableEvent.getAndConsume())

        viewModel.handleError(ApiError(400, 1011))
        assertEquals(DeleteAccountStatus.ACCOUNT_TEMPORARILY_LOCKED, state().dialogStatus)
        // Resetting the temporarily-locked dialog returns the status to NONE and queues a LogOut
        // event. Both are checked below.
        viewModel.resetDialogState()
        assertEquals(DeleteAccountStatus.NONE, state().dialogStatus)
        assertEquals(AccountDeletionEvent.LogOut.INSTANCE, state().consumableEvent.getAndConsume())

        // A status and code outside the handled cases falls through to GENERIC_ERROR.
        viewModel.handleError(ApiError(500, 0))
        assertEquals(DeleteAccountStatus.GENERIC_ERROR, state().dialogStatus)
    }
}

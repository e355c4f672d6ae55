package com.fentero.patient.ui.accountdeletion

import app.cart.StandInProgram
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weltenia.medcopharmacy.R
import androidx.lifecycle.ViewModelProvider
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.accountdeletion.main.AccountDeletionFragment
import app.injection.AppComponent2
import app.ui.util.ViewModelFactoryProvider
import com.fentero.patient.ui.login.StandInCalls
import com.fentero.patient.ui.login.StandInCalls.Companion.route
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Account deletion: a wrong password is refused on the screen; the signed-in member confirms with the password and the account closes. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class AccountDeletionTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    private val calls get() = StandInCalls(standIn)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aWrongPasswordIsRefusedOnTheScreenAndTheRightOneClosesTheAccount() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val session = (app.appComponent as AppComponent2.AppComponentImpl).createApiClient()
        session.setAccessToken(calls.accessToken())
        val main = AppHost.startMainActivity()
        // The screen as the settings graph shows it (a destination of the main activity's nav host).
        val nav = AppHost.navHost(main).navController
        nav.route(R.id.toAccountDeletion, AccountDeletionFragment::class.java)
        nav.navigate(R.id.toAccountDeletion)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment as AccountDeletionFragment
        val viewModel = ViewModelProvider(screen.viewModelStore, ViewModelFactoryProvider(screen)())[AccountDeletionViewModel::class.java]

        // A wrong password: the screen tells so, and the member stays on it, signed in.
        viewModel.handleIntent(AccountDeletionIntent.EditDraveRioSuccess("not-the-password"))
        viewModel.handleIntent(AccountDeletionIntent.DeleteDraveRioSuccess)
        viewModel.handleIntent(AccountDeletionIntent.AddDraveRioSuccess)
        val wrong = screen.getString(R.string.account_deletion_incorrect_password)
        val shown = { texts(((screen.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
        // The main looper's tasks one at a time, delayed ones too (the screen's Compose frames wait on the clock).
        val looper = shadowOf(Looper.getMainLooper())
        val wait = System.currentTimeMillis() + 10_000
        while (wrong !in shown() && System.currentTimeMillis() < wait) if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask()
        assertTrue(wrong in shown())
        assertSame(screen, AppHost.navHost(main).childFragmentManager.primaryNavigationFragment)
        assertTrue(session.hasAccessToken())

        // The member types the password, taps delete, then confirms in the dialog.
        viewModel.handleIntent(AccountDeletionIntent.EditDraveRioSuccess("Stand-in-2026!"))
        viewModel.handleIntent(AccountDeletionIntent.DeleteDraveRioSuccess)
        viewModel.handleIntent(AccountDeletionIntent.AddDraveRioSuccess)
        val end = System.currentTimeMillis() + 10_000
        var status = 200
        while (status != 401 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            status = calls.call("POST", "/okta/authenticate", calls.credentials()).first
        }

        // The account is closed at the backend: its password signs in no more; the app is back at sign-in.
        assertEquals(401, status)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }
}

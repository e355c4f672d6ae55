/*
 * Drives the login screen against the shared StandInProgram backend. Three wrong passwords are
 * entered, then the right one, and the test expects the account-locked screen. The companion
 * starts the program once for the class and stops it afterwards. The test navigates to login
 * through a nav action, then waits on each UI condition with BoundedWait.until before it acts,
 * because the login fragment and each sign-in result appear only after the click or navigation. At
 * the end it checks both the navigation destination and the fragment that is present, and that the
 * member is not logged in.
 */
package com.fentero.patient.ui.login

import app.cart.StandInProgram
import android.view.View
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A locked user: wrong passwords in a row lock the account, and the login screen then says so. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class AccountLockTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    @Test
    fun threeWrongPasswordsLockTheAccount() {
        val main = AppHost.startMainActivity()
        val nav = AppHost.navHost(main).navController
        nav.navigate(R.id.toLogin)
        // navigate does not make LoginFragment the primary navigation fragment at once, so the
        // cast below waits until it is.
        BoundedWait.until { AppHost.navHost(main).childFragmentManager.primaryNavigationFragment is LoginFragment }
        val login = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment as LoginFragment
        // The username is set once and kept for all four attempts.
        login.binding.editTextUsername.setText("dana.rivers")

        repeat(3) {
            // Each round uses a different wrong password, for example not-the-password-0, then -1,
            // then -2.
            login.binding.editTextPassword.setText("not-the-password-$it")
            // Asserted before each click, so a round fails here if the button stays disabled after
            // the previous error, rather than the click doing nothing.
            assertTrue(login.binding.loginButton.isEnabled)
            login.binding.loginButton.performClick()
            BoundedWait.until { login.binding.loginErrorView.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, login.binding.loginErrorView.visibility)
        }
        // Even the right password is now refused: the account is locked.
        login.binding.editTextPassword.setText("Stand-in-2026!")
        login.binding.loginButton.performClick()
        // Waits until an AccountLockedFragment is among the nav host's fragments, not until it is
        // the primary navigation fragment.
        BoundedWait.until { AppHost.navHost(main).childFragmentManager.fragments.any { it is AccountLockedFragment } }

        assertEquals(R.id.accountLockedFragment, nav.currentDestination?.id)
        assertTrue(AppHost.navHost(main).childFragmentManager.fragments.any { it is AccountLockedFragment })
        // The locked outcome must leave no signed-in session behind.
        assertFalse(login.authRepository.isUserLoggedIn())
    }
}

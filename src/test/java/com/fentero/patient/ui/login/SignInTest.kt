package com.fentero.patient.ui.login

import app.cart.StandInProgram
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import android.widget.EditText
import com.fentero.patient.BoundedWait
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.home.HomeFragment
import com.fentero.patient.ui.launch.OnBoardingFragment
import com.fentero.patient.ui.mfa.FactorIntroFragment
import com.fentero.patient.ui.mfa.FactorVerificationFragment
import com.fentero.patient.ui.orders.OrderListFragment
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment
import org.json.JSONObject
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Sign-in from the start: onboarding, then the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class SignInTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        // The stand-in and the setting that points the app at it come before the application is created.
        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    private val shown: Fragment? get() = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    /** A first-time user: onboarding, its log-in to the login screen. */
    private fun loginScreen(): LoginFragment {
        main = AppHost.startMainActivity()
        assertTrue(shown is OnBoardingFragment)
        main.findViewById<View>(R.id.buttonLogin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shown as LoginFragment
    }

    /** The username and password, sign in. */
    private fun signIn(password: String): LoginFragment {
        val login = loginScreen()
        login.binding.editTextUsername.setText("dana.rivers")
        login.binding.editTextPassword.setText(password)
        assertTrue(login.binding.loginButton.isEnabled)
        login.binding.loginButton.performClick()
        return login
    }

    /** At the code screen: the emailed code, the confirmation closed, home. */
    private fun emailedCodeToHome() {
        BoundedWait.until { shown is FactorVerificationFragment }
        val verification = shown as FactorVerificationFragment
        verification.requireView().findViewById<EditText>(R.id.editTextCode)!!.setText(standIn.signIn().lastIssuedCode())
        val submit = verification.requireView().findViewById<View>(R.id.buttonPrimary)!!
        assertTrue(submit.isEnabled)
        submit.performClick()

        val confirmation = { AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FactorConfirmationSuccessDialogFragment>() }
        BoundedWait.until { confirmation().isNotEmpty() }
        confirmation().single().requireView().findViewById<View>(R.id.iconClose)!!.performClick()
        BoundedWait.until { shown is HomeFragment }
    }

    /** The member's codes go to their email only: the phone factor dropped on another device. */
    private fun dropThePhoneFactor() {
        val calls = StandInCalls(standIn)
        calls.call("DELETE", "/member/v2/auth/factor", JSONObject().put("type", "sms"), calls.accessToken())
    }

    /** The member's phone a factor again (as on another device): a text code sent to it and verified. */
    private fun addThePhoneFactor() {
        val calls = StandInCalls(standIn)
        val challenge = calls.call("POST", "/member/v2/auth/sendChallenge", JSONObject().put("type", "sms").put("phoneNumber", "5550100199")).second
        calls.call("POST", "/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId")).put("passcode", standIn.signIn().lastIssuedCode()))
    }

    /** Idles the main looper (where the sign-in's results come) until [done] holds, at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aWrongPasswordShowsTheSignInError() {
        val login = signIn("not-the-password")
        idleUntil { login.binding.loginErrorView.visibility == View.VISIBLE }

        val banner = texts(login.binding.loginErrorView)
        assertTrue(banner.toString(), banner.contains(login.getString(R.string.login_error_title)))
        assertTrue(banner.contains(login.getString(R.string.login_error_detail)))
        assertFalse(login.binding.loginButton.isEnabled)
        assertFalse(login.authRepository.isUserLoggedIn())
    }

    /**
     * The right password for a member whose codes go to their email only (the phone factor dropped on another device):
     * the stand-in asks for two-step verification, the app sends the email code and shows the verification screen, the
     * member types the code, closes the confirmation and is on the home screen, signed in.
     */
    @Test
    fun theRightPasswordAndTheEmailedCodeSignInToHome() {
        dropThePhoneFactor()
        val login = signIn("Stand-in-2026!")
        // The code screen's "Send a new code" link is drawn in a colour (the theme's link colour, not transparent).
        BoundedWait.until { shown is FactorVerificationFragment }
        val sendNewCode = shown!!.requireView().findViewById<TextView>(R.id.textSendNewCode)!!.text as Spanned
        val link = TextPaint().also { sendNewCode.getSpans(0, sendNewCode.length, ClickableSpan::class.java).single().updateDrawState(it) }
        assertNotEquals(0, Color.alpha(link.color))
        emailedCodeToHome()

        assertTrue(shown is HomeFragment)
        assertTrue(login.authRepository.isUserLoggedIn())
    }

    /**
     * The right password for the member with an email and a phone (the phone added again, should a test here have dropped
     * it): at the factor intro "Email me a code" sends the code and opens the code screen, and no loading dialog stands over it.
     */
    @Test
    fun emailMeACodeAtTheFactorIntroOpensTheCodeScreenWithNoLoadingDialog() {
        addThePhoneFactor()
        signIn("Stand-in-2026!")
        BoundedWait.until { shown is FactorIntroFragment }
        assertTrue("$shown", shown is FactorIntroFragment)
        shown!!.requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        BoundedWait.until { shown is FactorVerificationFragment }
        StandInProgram.pump(1_000)

        assertTrue(shown is FactorVerificationFragment)
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
    }

    /** Nobody was signed in: onboarding's log-in opens the login screen, and no dialog says a session expired. */
    @Test
    fun aFirstTimeUserGetsTheLoginScreenWithNoDialog() {
        loginScreen()
        val dialogs = {
            (main.supportFragmentManager.fragments + AppHost.navHost(main).childFragmentManager.fragments).filterIsInstance<AlertDialogFragment>()
        }
        StandInProgram.pump(2_000) { dialogs().isNotEmpty() }

        assertTrue(shown is LoginFragment)
        assertTrue(dialogs().toString(), dialogs().isEmpty())
    }

    /**
     * Remember-username on (as the login screen first shows it), a two-step sign-in, signed out from the drawer: the login
     * screen shows the username.
     */
    @Test
    fun theRememberedUsernameIsShownAfterATwoStepSignInAndSignOut() {
        dropThePhoneFactor()
        assertTrue(signIn("Stand-in-2026!").binding.rememberUsernameSwitch.isChecked)
        emailedCodeToHome()
        main.findViewById<View>(R.id.iconMenu)!!.performClick()
        main.findViewById<View>(R.id.menuButtonLogout)!!.performClick()
        BoundedWait.until { shown is LoginFragment }
        StandInProgram.pump(1_000)

        assertEquals("dana.rivers", (shown as LoginFragment).binding.editTextUsername.text.toString())
    }

    /**
     * The single sign-on launch link with a token of the member's and the terms not yet accepted: the link resolves to the
     * main activity, which shows the terms of use; accepting them signs the member in to the link's destination.
     */
    @Test
    fun theSingleSignOnLinkShowsTheTermsAndSignsInToItsDestination() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("esrx://launchapp/deeplink/orders/ltpa/LTPA2-standin-dana-rivers-4f7c/toua/0"))
        val app = RuntimeEnvironment.getApplication()
        val resolved = app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        assertEquals(ExpressScriptsActivity::class.java.name, resolved.name)
        AppHost.addHostFirebaseApp()
        main = Robolectric.buildActivity(ExpressScriptsActivity::class.java, link).setup().get()
        BoundedWait.until { shown is SsoLoginTermsOfUseFragment }
        val terms = shown!!.requireView()
        terms.findViewById<View>(R.id.switchTerms)!!.performClick()
        terms.findViewById<View>(R.id.buttonLogin)!!.performClick()
        BoundedWait.until { shown is OrderListFragment }

        assertTrue("$shown", shown is OrderListFragment)
        assertTrue((app as MyApplication).profileRepository.getProfile() != null)
    }
}

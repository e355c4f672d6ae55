package com.fentero.patient.ui.registration

import app.cart.StandInProgram
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.home.HomeFragment
import com.fentero.patient.ui.launch.OnBoardingFragment
import com.fentero.patient.ui.login.LoginFragment
import com.fentero.patient.ui.login.StandInCalls
import com.fentero.patient.ui.mfa.FactorVerificationFragment
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment
import com.weltenia.medcopharmacy.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Registration through the registration screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class RegistrationJobTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    /**
     * A member without a sign-in (theirs was closed) registers from onboarding's register button: the account is created,
     * "You're registered" closes back to onboarding, and the new sign-in with its emailed code opens the home screen.
     */
    @Test
    fun aMemberWithoutASignInRegistersThroughTheScreensAndSignsInToHome() {
        val calls = StandInCalls(standIn)
        // The member's codes go to their email only; then their sign-in is closed.
        calls.call("DELETE", "/member/v2/auth/factor", JSONObject().put("type", "sms"), calls.accessToken())
        calls.call("PUT", "/member/v2/auth/account", JSONObject().put("password", "Stand-in-2026!"), calls.accessToken())
        val main = AppHost.startMainActivity()
        val steps = RegistrationSteps(main)
        steps.toMemberId("dana.rivers.2@example.test")

        steps.next<RegistrationSetPasswordFragment>()
        steps.view<EditText>(R.id.editTextPassword).setText("Spring-Garden-88")
        steps.view<EditText>(R.id.editConfirmPassword).setText("Spring-Garden-88")
        steps.view<View>(R.id.switchPrivacyPolicyAndTouAgreement).performClick()
        steps.view<View>(R.id.buttonCreateAccount).performClick()

        steps.next<RegistrationYoureRegisteredFragment>()
        steps.view<View>(R.id.buttonClose).performClick()
        steps.next<OnBoardingFragment>()
        steps.view<View>(R.id.buttonLogin).performClick()
        val login = steps.next<LoginFragment>()
        StandInProgram.pump(1_000)
        // An alert shown over the login screen (its "Session expired") is closed first, with the back button.
        (main.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as? DialogFragment)?.dialog?.onBackPressed()
        login.binding.editTextUsername.setText("dana.rivers.2@example.test")
        login.binding.editTextPassword.setText("Spring-Garden-88")
        login.binding.loginButton.performClick()

        steps.next<FactorVerificationFragment>()
        steps.view<EditText>(R.id.editTextCode).setText(standIn.signIn().lastIssuedCode())
        steps.view<View>(R.id.buttonPrimary).performClick()
        val confirmation = { AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FactorConfirmationSuccessDialogFragment>() }
        BoundedWait.until { confirmation().isNotEmpty() }
        confirmation().single().requireView().findViewById<View>(R.id.iconClose)!!.performClick()
        steps.next<HomeFragment>()
        assertTrue(login.authRepository.isUserLoggedIn())
    }

    /**
     * Registering with the email of the member's account: the stand-in answers that the email has an account (7201), the
     * email screen says it is already linked, and its "See what's next" link opens the what's-next dialog.
     */
    @Test
    fun anEmailThatHasAnAccountIsShownAlreadyLinkedWithItsWhatsNext() {
        val main = AppHost.startMainActivity()
        val steps = RegistrationSteps(main)
        steps.next<OnBoardingFragment>()
        steps.view<View>(R.id.buttonRegisterNow).performClick()
        steps.next<RegistrationEmailFragment>()
        steps.view<EditText>(R.id.editEmailAddress).setText(standIn.state().mfaEmail())
        steps.view<View>(R.id.buttonGetStarted).performClick()
        val message = steps.view<View>(R.id.registrationError).findViewById<TextView>(R.id.textErrorMessage)!!
        BoundedWait.until { message.isShown }
        assertEquals(main.getString(R.string.registration_already_linked_message), message.text.toString())

        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        val whatsNext = { AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<RegistrationWhatsNextDialogFragment>() }
        BoundedWait.until { whatsNext().isNotEmpty() }
        assertTrue(whatsNext().isNotEmpty())
    }
}

package com.fentero.patient.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment
import com.fentero.patient.ui.home.HomeFragment
import com.fentero.patient.ui.mfa.FactorIntroFragment
import com.fentero.patient.ui.mfa.FactorVerificationFragment
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in of a member whose codes can go to their email or their phone: the two-step enrolment screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class TwoStepEnrolmentTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    private val shown: Fragment? get() = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    private fun <T : View> view(id: Int): T = shown!!.requireView().findViewById<T>(id)!!

    /** The right password for a member with an email and a phone: the app offers both ways (the factor intro), the member has the code emailed. */
    private fun emailCodeAtTheFactorIntro(): LoginFragment {
        main = AppHost.startMainActivity()
        AppHost.navHost(main).navController.navigate(R.id.toLogin)
        BoundedWait.until { shown is LoginFragment }
        val login = shown as LoginFragment
        login.binding.editTextUsername.setText("dana.rivers")
        login.binding.editTextPassword.setText("Stand-in-2026!")
        login.binding.loginButton.performClick()

        BoundedWait.until { shown is FactorIntroFragment }
        view<View>(R.id.buttonPrimary).performClick()
        BoundedWait.until { shown is FactorVerificationFragment }
        return login
    }

    /**
     * The member types the emailed code and the backend keeps email as their way; past the confirmation and the
     * fingerprint offer the member is on the home screen, signed in: home's data comes from their signed-in calls.
     */
    @Test
    fun theEmailChosenAtTheFactorIntroAndItsCodeLeadHome() {
        val login = emailCodeAtTheFactorIntro()
        view<EditText>(R.id.editTextCode).setText(standIn.signIn().lastIssuedCode())
        view<View>(R.id.buttonPrimary).performClick()

        val confirmation = { AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FactorConfirmationSuccessDialogFragment>() }
        BoundedWait.until { confirmation().isNotEmpty() }
        assertEquals("email", standIn.state().mfaFactor())
        confirmation().single().requireView().findViewById<View>(R.id.iconClose)!!.performClick()
        BoundedWait.until { shown is FingerprintSetupFragment }
        view<View>(R.id.buttonNotNow).performClick()
        BoundedWait.until { shown is HomeFragment }
        val home = shown as HomeFragment
        BoundedWait.until { home.viewModel.uiState.value.userFirstName == "Dana" }

        assertEquals("Dana", home.viewModel.uiState.value.userFirstName)
        assertTrue(shown is HomeFragment)
        assertTrue(login.authRepository.isUserLoggedIn())
    }

    /** A wrong code at the intro's code screen: the screen says the code is incorrect, and the member stays on it (not signed out). */
    @Test
    fun aWrongCodeAtTheFactorIntroIsShownIncorrect() {
        emailCodeAtTheFactorIntro()
        val wrong = if (standIn.signIn().lastIssuedCode() == "000000") "111111" else "000000"
        view<EditText>(R.id.editTextCode).setText(wrong)
        view<View>(R.id.buttonPrimary).performClick()
        val error = view<TextView>(R.id.textErrorMessage)
        BoundedWait.until { error.visibility == View.VISIBLE }
        StandInProgram.pump(1_000) { shown !is FactorVerificationFragment }

        assertEquals(main.getString(R.string.mfa_verify_error_incorrect), error.text.toString())
        assertTrue(shown is FactorVerificationFragment)
    }
}

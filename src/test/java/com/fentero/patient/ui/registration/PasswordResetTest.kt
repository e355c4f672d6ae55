package com.fentero.patient.ui.registration

import android.view.View
import android.widget.EditText
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.login.StandInCalls
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Password reset through the registration screens (which find the member first), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class PasswordResetTest {

    companion object {
        private val standIn get() = StandInProgram.standIn

        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()

        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    /** A registered member resets their password: the new one signs in, the old one no longer does. */
    @Test
    fun aPasswordResetThroughTheRegistrationScreensReplacesTheOldOne() {
        val steps = RegistrationSteps(AppHost.startMainActivity())
        steps.toMemberId("dana.rivers.new@example.test")

        // The member found already has a sign-in: the app offers a password reset.
        steps.next<RegistrationUserIsAlreadyRegisteredFragment>()
        steps.view<View>(R.id.buttonResetPassword).performClick()
        steps.next<RegistrationResetPasswordFragment>()
        steps.view<EditText>(R.id.editTextPassword).setText("Autumn-Leaves-77")
        steps.view<EditText>(R.id.editConfirmPassword).setText("Autumn-Leaves-77")
        steps.view<View>(R.id.buttonSavePassword).performClick()

        steps.next<RegistrationResetPasswordSuccessFragment>()
        val calls = StandInCalls(standIn)
        assertEquals(200, calls.call("POST", "/okta/authenticate", calls.credentials("Autumn-Leaves-77")).first)
        assertEquals(401, calls.call("POST", "/okta/authenticate", calls.credentials()).first)
    }
}

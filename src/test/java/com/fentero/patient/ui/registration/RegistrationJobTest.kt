package com.fentero.patient.ui.registration

import app.cart.StandInProgram
import android.view.View
import android.widget.EditText
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.login.StandInCalls
import com.weltenia.medcopharmacy.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    /** A member without a sign-in (theirs was closed) registers: the screens send their details, the account is created. */
    @Test
    fun aMemberWithoutASignInRegistersThroughTheScreens() {
        val calls = StandInCalls(standIn)
        calls.call("PUT", "/member/v2/auth/account", JSONObject().put("password", "Stand-in-2026!"), calls.accessToken())
        val steps = RegistrationSteps(AppHost.startMainActivity())
        steps.toMemberId("dana.rivers.2@example.test")

        steps.next<RegistrationSetPasswordFragment>()
        steps.view<EditText>(R.id.editTextPassword).setText("Spring-Garden-88")
        steps.view<EditText>(R.id.editConfirmPassword).setText("Spring-Garden-88")
        steps.view<View>(R.id.switchPrivacyPolicyAndTouAgreement).performClick()
        steps.view<View>(R.id.buttonCreateAccount).performClick()

        // The new account: the app goes on to the other-insurance question, and the new sign-in is the member's.
        steps.next<RegistrationOhiFragment>()
        val signIn = JSONObject().put("username", "dana.rivers.2@example.test").put("password", "Spring-Garden-88")
        assertEquals(200, calls.call("POST", "/okta/authenticate", signIn).first)
        assertEquals(401, calls.call("POST", "/okta/authenticate", calls.credentials()).first)
    }
}

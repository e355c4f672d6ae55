package com.fentero.patient.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.StandInProgram
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment
import com.fentero.patient.ui.home.HomeFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A trapped user: the member's default coverage is closed to the mobile app, so sign-in stops at the coverage picker;
 * the member picks their other coverage and goes on to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class TrappedUserTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val standIn get() = StandInProgram.standIn

    /**
     * The member's two-step verification as set on the web site (codes by email, or none), and their plan closes their
     * default coverage (GRP7700) to the mobile app.
     */
    private fun member(mfa: String) {
        val calls = StandInCalls(standIn)
        val token = calls.accessToken()
        calls.call("PUT", "/member/v2/auth/profile",
            JSONObject().put("type", "email").put("emailId", "dana.rivers@example.test").put("mfa", mfa), token)
        calls.call("DELETE", "/member/v2/auth/factor", JSONObject().put("type", "sms"), token)
        calls.call("PUT", "/api/patient/v1/account/coverages?defaultGroupId=GRP7700&defaultMembershipId=SIM000123401", JSONObject(), token)
        standIn.state().setMobileAppAllowed("GRP7700", false)
    }

    /** From the start: onboarding's log-in, the member's username and password. */
    private fun signIn(): NavHostFragment {
        val main: ExpressScriptsActivity = AppHost.startMainActivity()
        main.findViewById<View>(R.id.buttonLogin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = AppHost.navHost(main)
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.editTextUsername.setText("dana.rivers")
        login.binding.editTextPassword.setText("Stand-in-2026!")
        login.binding.loginButton.performClick()
        return host
    }

    /**
     * The sign-in's alert opens the coverage picker with both coverages; the member picks the other one and continues:
     * the stand-in's default coverage changes and the confirmation's OK goes on.
     */
    private fun pickTheOtherCoverage(host: NavHostFragment) {
        val picker = { host.childFragmentManager.fragments.filterIsInstance<TrappedUserDialogFragment>().firstOrNull() }
        BoundedWait.until { picker()?.view != null }
        val list = picker()!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewTrappedUser)!!
        StandInProgram.pump(2_000) { list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Contoso Retiree Plan") })

        rows.first { texts(it).any { t -> t.contains("GRP8800") } }.performClick()
        picker()!!.requireView().findViewById<View>(R.id.buttonContinue)!!.performClick()
        val alert = { host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull() }
        BoundedWait.until { alert() != null }
        alert()!!.dismissWithPositive()
        assertEquals("GRP8800", standIn.state().profile().getString("groupId"))
    }

    @Test
    fun aMemberWhoseCoverageIsClosedToTheAppPicksAnotherAndSignsIn() {
        member(mfa = "none")
        val host = signIn()
        pickTheOtherCoverage(host)
        val shown = { host.childFragmentManager.primaryNavigationFragment as Fragment? }
        BoundedWait.until { shown() is HomeFragment }

        assertTrue("${shown()} ${host.navController.currentDestination} " +
            "${host.childFragmentManager.fragments.map { "$it ${it.lifecycle.currentState}" }}", shown() is HomeFragment)
    }

    /** With two-step verification on, the picker comes after the emailed code, and the choice goes on to home, signed in. */
    @Test
    fun withTwoStepOnTheMemberPicksAnotherCoverageAfterTheCodeAndSignsIn() {
        member(mfa = "active")
        val host = signIn()
        val shown = { host.childFragmentManager.primaryNavigationFragment as Fragment? }
        BoundedWait.until { shown() is FactorVerificationFragment }
        shown()!!.requireView().findViewById<EditText>(R.id.editTextCode)!!.setText(standIn.signIn().lastIssuedCode())
        shown()!!.requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        pickTheOtherCoverage(host)
        val confirmation = { host.childFragmentManager.fragments.filterIsInstance<FactorConfirmationSuccessDialogFragment>() }
        BoundedWait.until { confirmation().isNotEmpty() }
        confirmation().single().requireView().findViewById<View>(R.id.iconClose)!!.performClick()
        BoundedWait.until { shown() is HomeFragment }

        // Signed in: home's data comes from the member's signed-in calls.
        val home = shown() as HomeFragment
        BoundedWait.until { home.viewModel.uiState.value.userFirstName == "Dana" }
        assertEquals("Dana", home.viewModel.uiState.value.userFirstName)
    }
}

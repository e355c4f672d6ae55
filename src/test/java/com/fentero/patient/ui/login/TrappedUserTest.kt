package com.fentero.patient.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.StandInProgram
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment
import com.fentero.patient.ui.home.HomeFragment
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

    @Test
    fun aMemberWhoseCoverageIsClosedToTheAppPicksAnotherAndSignsIn() {
        val standIn = StandInProgram.standIn
        // The member signs in with their password only (two-step turned off on the web site), and their plan closes
        // the default coverage to the mobile app.
        val calls = StandInCalls(standIn)
        calls.call("PUT", "/member/v2/auth/profile",
            JSONObject().put("type", "email").put("emailId", "dana.rivers@example.test").put("mfa", "none"), calls.accessToken())
        standIn.state().setMobileAppAllowed("GRP7700", false)

        val main: ExpressScriptsActivity = AppHost.startMainActivity()
        val host = AppHost.navHost(main)
        host.navController.navigate(R.id.toLogin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.editTextUsername.setText("dana.rivers")
        login.binding.editTextPassword.setText("Stand-in-2026!")
        login.binding.loginButton.performClick()

        // The sign-in's alert opens the coverage picker with both coverages.
        val picker = { host.childFragmentManager.fragments.filterIsInstance<TrappedUserDialogFragment>().firstOrNull() }
        BoundedWait.until { picker()?.view != null }
        val list = picker()!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewTrappedUser)!!
        StandInProgram.pump(2_000) { list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Contoso Retiree Plan") })

        // The other coverage, continue: the stand-in's default coverage changes, the confirmation's OK goes on to home.
        rows.first { texts(it).any { t -> t.contains("GRP8800") } }.performClick()
        picker()!!.requireView().findViewById<View>(R.id.buttonContinue)!!.performClick()
        val alert = { host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull() }
        BoundedWait.until { alert() != null }
        alert()!!.dismissWithPositive()
        val shown = { host.childFragmentManager.primaryNavigationFragment as Fragment? }
        BoundedWait.until { shown() is HomeFragment }

        assertTrue("${shown()} ${host.navController.currentDestination} ${standIn.state().profile().getString("groupId")} " +
            "${host.childFragmentManager.fragments.map { "$it ${it.lifecycle.currentState}" }}", shown() is HomeFragment)
        assertEquals("GRP8800", standIn.state().profile().getString("groupId"))
    }
}

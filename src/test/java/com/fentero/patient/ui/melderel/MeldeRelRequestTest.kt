package com.fentero.patient.ui.melderel

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cart.StandInProgram
import app.injection.AppComponent2
import app.lansatra.ZalnoTroRepository
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A new prescription request through its screens: the drug, the member's recent prescriber, the review, the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class MeldeRelRequestTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private fun shown(main: ExpressScriptsActivity): Fragment? = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    /** The screen the program's own route shows next. */
    private inline fun <reified T : Fragment> next(main: ExpressScriptsActivity, millis: Long = 5_000): T {
        StandInProgram.pump(millis) { shown(main) is T }
        return shown(main) as? T ?: throw AssertionError("${T::class.simpleName} not shown: ${shown(main)} at ${AppHost.navHost(main).navController.currentDestination}")
    }

    @Test
    fun aNewPrescriptionRequestForTheChosenDrugAndPrescriberReachesTheStandInsCart() {
        val main = AppHost.startMainActivity()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        StandInProgram.signIn(app)

        // The drug, as drug pricing hands it to the request (its route toMeldeRelFragment).
        val drugs = (app.appComponent as AppComponent2.AppComponentImpl).zalnoTroRepositoryProvider.get() as ZalnoTroRepository
        @Suppress("UNCHECKED_CAST")
        val drug = (BoundedWait.value<Any?> { drugs.searchDrugs("atorva", it) } as List<ZalnoTroSearchResponse>)
            .flatMap { it.strengths }.first { it.strength == "20 MG" }
        val request = StandInProgram.show(main, MeldeRelFragment().apply { arguments = Bundle().apply { putParcelable("zalnoTroDrug", drug) } })

        // Start: the coverage check and the member's recent prescribers, then their screen.
        request.binding.buttonStartPrescriptionRequest.performClick()
        val prescribers = next<MeldeRelRecentPrescribersFragment>(main, 10_000)
        StandInProgram.pump(5_000) { prescribers.binding.recyclerViewRecentPrescribersList.childCount > 0 }
        prescribers.binding.recyclerViewRecentPrescribersList.getChildAt(0).performClick()
        StandInProgram.pump(500)
        prescribers.binding.buttonConfirmDoctor.performClick()

        // The review: add to cart puts the request in the stand-in's cart.
        val review = next<MeldeRelReviewYourRequestFragment>(main)
        StandInProgram.pump(1_000)
        review.binding.buttonAddToCart.performClick()
        StandInProgram.pump(10_000) { StandInProgram.standIn.state().cart().length() > 0 }

        val cart = StandInProgram.standIn.state().cart()
        assertEquals(1, cart.length())
        val newRx = cart.getJSONObject(0).getJSONObject("newRx")
        assertEquals("00093-0058-01", newRx.getString("ndc"))
        assertEquals("01", newRx.getString("personNumber"))
        assertEquals("1300000001", newRx.getString("prescriberNpi"))
    }
}

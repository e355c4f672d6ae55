/*
 * Drives the drug pricing flow through the real main activity and its navigation, with
 * StandInProgram answering the calls. The program starts once for the class. The test launches the
 * activity and signs a user in before showing ZalnoTroSearchFragment. next waits until the
 * navigation host's primary fragment has the wanted type, and texts flattens every TextView string
 * under a view so rows can be matched by content. Each step pumps until its condition holds,
 * because results arrive asynchronously, then asserts on what is on screen.
 */
package com.fentero.patient.ui.zalnotro

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Drug pricing through its screens: the drug searched, the ZIP code, the stand-in's price quotes, then alternatives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class ZalnoTroSearchFragmentTest {

    /**
     * Started and stopped once for the whole class rather than around each test.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    /**
     * The primary navigation fragment is the screen the nav host currently shows.
     */
    private fun shown(main: ExpressScriptsActivity): Fragment? = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    /** The screen the program's own route shows next. */
    private inline fun <reified T : Fragment> next(main: ExpressScriptsActivity, millis: Long = 5_000): T {
        // The cast after pumping turns a timeout into an AssertionError that names the fragment
        // and destination actually shown.
        StandInProgram.pump(millis) { shown(main) is T }
        return shown(main) as? T ?: throw AssertionError("${T::class.simpleName} not shown: ${shown(main)} at ${AppHost.navHost(main).navController.currentDestination}")
    }

    /**
     * Depth first; Button extends TextView, so button labels are included, and views of other
     * kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSearchedDrugIsPricedAtTheStandInsPharmaciesAndItsAlternativesShown() {
        val main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        val search = StandInProgram.show(main, ZalnoTroSearchFragment())

        // The medication field opens the search bar; the typed name finds the stand-in's drugs; a tap picks one.
        search.binding.editMedicationName.performClick()
        val bar = next<ZalnoTroSearchBarFragment>(main)
        bar.binding.medicationNameInput.setText("atorva")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the search bar's typing pause
        StandInProgram.pump(5_000) { bar.binding.priceList.childCount > 0 }
        assertTrue("no drug found", bar.binding.priceList.childCount > 0)
        // Picks the first result row whose texts mention 20 MG; first throws if none does.
        val row = (0 until bar.binding.priceList.childCount).map { bar.binding.priceList.getChildAt(it) }
            .first { texts(it).any { t -> t.contains("20 MG") } }
        row.performClick()
        // Waits until the route returns to the search screen with the chosen drug's name filled
        // in.
        StandInProgram.pump(5_000) { shown(main) is ZalnoTroSearchFragment && !search.binding.editMedicationName.text.isNullOrEmpty() }

        // The ZIP code and "get price": the quotes from the stand-in open the results screen.
        search.binding.editZip.setText("65801")
        // Entering both a drug and a ZIP code must enable the price button.
        assertTrue(search.binding.buttonGetPrice.isEnabled)
        search.binding.buttonGetPrice.performClick()
        // The longer 10 second wait covers the price request before the results screen appears.
        val results = next<ZalnoTroPricingDetailsFragment>(main, 10_000)
        StandInProgram.pump(3_000) { results.binding.resultsRecycler.childCount > 0 }
        val list = results.binding.resultsRecycler
        val info = texts(list.getChildAt(0))
        // The whole text list serves as the failure message, so a miss shows what the first row
        // held.
        assertTrue(info.toString(), info.containsAll(listOf("Atorvastatin", "ZIP code 65801")))

        // Alternatives: the stand-in's covered alternatives for the drug.
        list.getChildAt(0).findViewById<View>(R.id.buttonAlternativeMedications)!!.performClick()
        // The alternatives screen also gets 10 seconds, since it loads after another request.
        val alternatives = next<ZalnoTroAlternativeMedicationsFragment>(main, 10_000)
        StandInProgram.pump(3_000)
        val names = texts(alternatives.requireView())
        assertTrue(names.toString(), names.any { it.contains("Rosuvastatin") })
    }
}

/*
 * Runs prescription journeys through the app's real screens against StandInProgram's backend
 * state: opening a prescription's details from the list, turning auto-refill on and off, filtering
 * by member, listing auto refills from the drawer, and keeping a consent dialog across activity
 * recreation. list and details are the shared steps: list starts the main activity, signs in,
 * shows PrescriptionListFragment and pumps until a Metformin row appears; details finds the row
 * showing the given drug, taps its tile and waits for the details screen to become the primary
 * navigation fragment. Results are checked on screen through the text gathered by texts and in the
 * backend state through prescription and cart.
 */
package com.fentero.patient.ui.prescriptions

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.StopAutoRefillDialog
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.autorefill.AutoRefillListFragment
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.patient.ui.refill.CartReviewFragment
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import standin.backend.JsonObj
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The prescription list's filter, a prescription's details and auto-refill turned on and off, through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"], qualifiers = "h2400dp") // tall enough to show all of the list's rows
class PrescriptionJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    /**
     * The nav host's primary navigation fragment is taken as the screen now shown; it is null
     * while none is set.
     */
    private fun shown(): Fragment? = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks up one prescription in the backend state by rxNumber; single throws if none or more
     * than one matches.
     */
    private fun prescription(rxNumber: String): JsonObj {
        val all = StandInProgram.standIn.state().prescriptions()
        return (0 until all.length()).map { all.getJSONObject(it) }.single { it.getString("rxNumber") == rxNumber }
    }

    /** The prescription list, signed in, with the stand-in's prescriptions shown. */
    private fun list(): RecyclerView {
        main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        val list = StandInProgram.show(main, PrescriptionListFragment())
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerViewPrescriptions)!!
        // Waiting for Metformin rather than for any row means the prescriptions have loaded before
        // a test taps rows.
        StandInProgram.pump(5_000) { texts(recycler).contains("Metformin") }
        return recycler
    }

    /** The details screen of the listed prescription whose tile the member taps. */
    private fun details(recycler: RecyclerView, drugName: String): PrescriptionDetailsFragment {
        // Only rows currently laid out are children of the RecyclerView, which is why the class
        // config asks for a tall screen.
        StandInProgram.pump(3_000) { texts(recycler).contains(drugName) }
        // first throws NoSuchElementException when no laid-out row shows the drug name.
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { texts(it).contains(drugName) }
        row.findViewById<View>(R.id.tilePrescriptionSection)!!.performClick()
        StandInProgram.pump(5_000) { shown() is PrescriptionDetailsFragment }
        // An AssertionError naming the shown fragment replaces a bare cast failure when another
        // screen is on top.
        val details = shown() as? PrescriptionDetailsFragment ?: throw AssertionError("details not shown: ${shown()}")
        // One more second of pumping lets pending work on the details screen run before the caller
        // reads its views.
        StandInProgram.pump(1_000)
        return details
    }

    @Test
    fun detailsShowTheTappedPrescription() {
        val details = details(list(), "Lisinopril")
        val summary = texts(details.binding.layoutPrescriptionSummary.root)
        assertTrue(summary.toString(), summary.contains("Lisinopril"))
        // The summary must show the displayable number the backend state holds for RX1002, the
        // Lisinopril prescription.
        assertTrue(summary.toString(), summary.any { it.contains(prescription("RX1002").getString("displayableRxNumber")) })
    }

    @Test
    fun autoRefillIsStartedForAnEligiblePrescriptionAndStoppedForAnEnrolledOne() {
        val recycler = list()
        // On: "start now" on an eligible prescription's details sends its refill with the auto-refill enrolment.
        val eligible = details(recycler, "Lisinopril")
        // The primary button on an eligible prescription's summary starts auto-refill, which puts
        // a refill into the backend's cart.
        eligible.binding.layoutPrescriptionSummary.buttonPrescriptionDetailsPrimary.performClick()
        // Only the first cart item is checked, so the cart is expected to be empty before this
        // tap.
        StandInProgram.pump(5_000) { StandInProgram.standIn.state().cart().length() > 0 }
        val item = StandInProgram.standIn.state().cart().getJSONObject(0)
        assertEquals("RX1002", item.getString("rxNumber"))
        assertTrue(item.getBoolean("enrollInAutoRefill"))

        // The refill goes on to the cart; back to the list. Off: the enrolled prescription's details, its stop action and the confirmation.
        StandInProgram.pump(3_000) { shown() is CartReviewFragment }
        // popBackStack to the list destination with inclusive false leaves the list on top and
        // removes the cart and details screens above it.
        AppHost.navHost(main).navController.popBackStack(R.id.prescriptionListFragment, false)
        StandInProgram.pump(2_000) { shown() is PrescriptionListFragment }
        // The recycler is looked up again from the list screen now shown rather than reused from
        // before the navigation.
        val enrolled = details((shown() as PrescriptionListFragment).requireView().findViewById<RecyclerView>(R.id.recyclerViewPrescriptions)!!, "Metformin")
        enrolled.binding.layoutPrescriptionInformation.buttonDetailsAction.performClick()
        // The stop confirmation is a child fragment of the details screen, so it is searched for
        // there and not in the nav host.
        StandInProgram.pump(2_000) { enrolled.childFragmentManager.fragments.any { it is StopAutoRefillDialog } }
        val stop = enrolled.childFragmentManager.fragments.single { it is StopAutoRefillDialog } as StopAutoRefillDialog
        stop.requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        // The test goes on once the enrolled prescription's nonActionable enrolledInAutoRefill
        // flag in the backend state turns false.
        StandInProgram.pump(5_000) { !prescription("RX2001").getJSONObject("nonActionable").getBoolean("enrolledInAutoRefill") }
        assertFalse(prescription("RX2001").getJSONObject("nonActionable").getBoolean("enrolledInAutoRefill"))
    }

    @Test
    fun aMemberFilterLeavesThatMembersPrescriptions() {
        val recycler = list()
        val screen = shown() as PrescriptionListFragment
        // The filter button opens the bottom sheet as a child fragment of the list screen.
        screen.requireView().findViewById<View>(R.id.filterButtonView)!!.performClick()
        StandInProgram.pump(2_000) { screen.childFragmentManager.fragments.any { it is PrescriptionListFilterBottomSheetDialogFragment } }
        val sheet = screen.childFragmentManager.fragments.single { it is PrescriptionListFilterBottomSheetDialogFragment }
            as PrescriptionListFilterBottomSheetDialogFragment
        // The chips are clicked only once the sheet's view is attached to a window.
        StandInProgram.pump(2_000) { sheet.view?.isAttachedToWindow == true }
        // Sam's chip (the member whose prescription is Metformin), then Done.
        val members = sheet.binding.chipGroupMemberSection
        (0 until members.childCount).map { members.getChildAt(it) as FilterChip }.single { it.personNumber == "02" }.performClick()
        // single throws unless exactly one chip carries personNumber 02; Done then applies the
        // selection.
        sheet.binding.headerTextDone.performClick()
        // Lisinopril leaving the list shows the filter has been applied.
        StandInProgram.pump(2_000) { !texts(recycler).contains("Lisinopril") }

        val names = texts(recycler)
        assertTrue(names.toString(), names.contains("Metformin"))
        // None of the other members' drugs may remain.
        assertFalse(names.toString(), names.any { it in listOf("Atorvastatin", "Lisinopril", "Lantus") })
    }

    /** The drawer's auto refills item lists the prescriptions that can refill on their own and those that do. */
    @Test
    fun autoRefillsFromTheDrawerListTheMembersPrescriptions() {
        // This test reaches its screen from the drawer instead of through list, so it starts the
        // activity and signs in by itself.
        main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        // Two seconds of pumping let the signed-in main screen settle before the menu icon is
        // tapped.
        StandInProgram.pump(2_000)
        main.findViewById<View>(R.id.iconMenu)!!.performClick()
        main.findViewById<View>(R.id.menuButtonAutoRefills)!!.performClick()
        StandInProgram.pump(5_000) { shown() is AutoRefillListFragment }
        val recycler = (shown() as AutoRefillListFragment).requireView().findViewById<RecyclerView>(R.id.recyclerViewAutoRefills)!!
        StandInProgram.pump(5_000) { texts(recycler).contains("Metformin") }

        // The recycler must be visible, not only filled, and list both Metformin and Lisinopril.
        assertEquals(View.VISIBLE, recycler.visibility)
        assertTrue(texts(recycler).toString(), texts(recycler).containsAll(listOf("Metformin", "Lisinopril")))
    }

    /** The renewal consent's confirmation over a prescription's details is shown again after the screen is rotated. */
    @Test
    fun theRenewConsentConfirmationOutlivesARotation() {
        val details = details(list(), "Lisinopril")
        // The dialog is added under its TAG to the details screen's child fragment manager, which
        // is where it is looked for after recreation.
        RenewConsentDialogFragment.newInstance(EnrollmentConsentDecision.RENEWAL_CONSENT, details.args.prescription, details)
            .show(details.childFragmentManager, RenewConsentDialogFragment.TAG)
        StandInProgram.pump(1_000)
        // recreate destroys and rebuilds the activity as a rotation would, so main is replaced
        // with the new instance.
        main = AppHost.mainController.recreate().get()
        StandInProgram.pump(2_000) { shown() is PrescriptionDetailsFragment }
        // The details screen is looked up again because recreation rebuilt it, and the dialog is
        // found by tag in that screen's child manager.
        val dialog = (shown() as PrescriptionDetailsFragment).childFragmentManager.findFragmentByTag(RenewConsentDialogFragment.TAG)
        // The restored dialog must still carry the confirmation message argument.
        assertEquals(main.getString(R.string.state_law_autorefill_consent_options_confirmation_alert_message),
            (dialog as RenewConsentDialogFragment).getMessageArgument())
    }
}

package com.fentero.patient.ui.address

import android.view.View
import androidx.fragment.app.Fragment
import app.cart.StandInProgram
import app.ui.binding.ChooseAddressViewHolderExistingBinding
import app.ui.binding.VerifyAddressDialogBinding
import com.fentero.core.data.local.order.Address
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.settings.AccountSettingsFragment
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.backend.JsonObj

/** The member's addresses, from the settings screen's "Manage addresses" through the address screens to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class AddressJobTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    /**
     * addressForm sets this field; top and the later checks read the nav host through it, so they
     * work only after addressForm has run.
     */
    private lateinit var main: ExpressScriptsActivity

    /** The nav host's top screen once it is a resumed [T] (at most [millis] of wall time). */
    private inline fun <reified T : Fragment> top(millis: Long = 5_000): T {
        val fragments = { AppHost.navHost(main).childFragmentManager.fragments }
        // Pumps until the nav host's last fragment is a resumed T. A timeout does not fail here:
        // the cast on the next line throws instead. With millis 0 the check looks at the current
        // top without waiting.
        StandInProgram.pump(millis) { (fragments().lastOrNull() as? T)?.isResumed == true }
        return fragments().last() as T
    }

    private fun stored(type: String) = (StandInProgram.standIn.state().addresses("01").body() as JsonObj).getJSONArray("addresses")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.filter { it.getString("type") == type } }

    private fun ChooseAddressFragment.row(position: Int): View {
        // A RecyclerView binds rows lazily, so this waits up to 3 seconds for a view holder at
        // position. If it is still absent, the !! below throws.
        StandInProgram.pump(3_000) { binding.recyclerViewAddressList.findViewHolderForAdapterPosition(position) != null }
        return binding.recyclerViewAddressList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signed in, settings, "Manage addresses", then [open] on the list: the address form. */
    private fun addressForm(open: (ChooseAddressFragment) -> Unit): UpdateStandardAddressFragment {
        main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        StandInProgram.show(main, AccountSettingsFragment()).binding.textManageAddresses.performClick()
        open(top())
        val update = top<UpdateAddressFragment>()
        // The form is a child of UpdateAddressFragment and resumes after it, so it has its own
        // wait before being looked up.
        StandInProgram.pump(3_000) { update.childFragmentManager.fragments.any { it is UpdateStandardAddressFragment && it.isResumed } }
        return update.childFragmentManager.fragments.first { it is UpdateStandardAddressFragment } as UpdateStandardAddressFragment
    }

    /** What the member types and picks in the form, then Save. */
    private fun UpdateStandardAddressFragment.enter(street: String, city: String, state: String, zip: String) = binding.run {
        editStreetAddressOne.setText(street)
        editCity.setText(city)
        // Picks the spinner position whose UnitedStatesTerritory abbreviation equals state, for
        // example "MN". If no item matches, first throws NoSuchElementException.
        spinnerState.setSelection((0 until spinnerState.count).first {
            (spinnerState.getItemAtPosition(it) as? UnitedStatesTerritory)?.abbreviation == state })
        spinnerState.closeSelectMode()
        editZipCode.setText(zip)
        editStandardPhoneNumber.phoneNumber = "5550100123"
        spinnerStandardPhoneType.setSelection(1)
        spinnerStandardPhoneType.closeSelectMode()
        buttonStandardSave.performClick()
    }

    @Test
    fun `a temporary address added through the address screens is stored and listed`() {
        // The list's "add a temporary address" row.
        addressForm { it.row(3).performClick() }.enter("45 lake road", "duluth", "MN", "55802")

        // The stand-in checks the address and suggests it tidied; the member takes the suggestion.
        val verify = top<VerifyAddressDialogFragment>()
        VerifyAddressDialogBinding.bind(verify.requireView()).useSuggestedAddressButton.performClick()

        StandInProgram.pump(10_000) { stored("TEMPORARY").isNotEmpty() }
        assertEquals("45 Lake Road", stored("TEMPORARY").single().getString("addressLine1"))
        // Back on the list, the temporary address's row shows it.
        val list = top<ChooseAddressFragment>()
        // The list refreshes on its own schedule, so the test waits for the adapter to hold a
        // temporary address before reading row 3.
        StandInProgram.pump(3_000) { (list.binding.recyclerViewAddressList.adapter as AddressListAdapter).hasAddress(Address.AddressType.TEMPORARY) }
        assertEquals("45 Lake Road", ChooseAddressViewHolderExistingBinding.bind(list.row(3)).textAddressLineOne.text.trim().toString())
    }

    @Test
    fun `the shipping address edited on its screen is saved`() {
        // The shipping address row's pencil: the form holds the address; the member changes the street.
        addressForm {
            // The list's app bar shows the back arrow.
            assertEquals(main.getString(R.string.navigation_accessibility_back_icon), main.findViewById<View>(R.id.iconMenu)!!.takeIf { v -> v.isShown }?.contentDescription)
            // The assertion above passes only if the back icon is shown, because takeIf yields
            // null for a hidden view.
            ChooseAddressViewHolderExistingBinding.bind(it.row(1)).iconAddressEdit.performClick()
        }.enter("14 birch lane", "Springfield", "MO", "65801")
        VerifyAddressDialogBinding.bind(top<VerifyAddressDialogFragment>().requireView()).useSuggestedAddressButton.performClick()

        StandInProgram.pump(10_000) { stored("SHIPPING").single().getString("addressLine1") == "14 Birch Lane" }
        assertEquals("14 Birch Lane", stored("SHIPPING").single().getString("addressLine1"))
        assertEquals("14 Birch Lane", ChooseAddressViewHolderExistingBinding.bind(top<ChooseAddressFragment>().row(1)).textAddressLineOne.text.trim().toString())
    }

    @Test
    fun `a temporary address deleted on its screen leaves the stand-in`() {
        // Seeding a temporary address before the screens open gives the list an existing row 3
        // with an edit pencil.
        StandInProgram.standIn.state().addAddress("01", JsonObj.parse("""{"type": "TEMPORARY", "phoneNumber": "5550100123", "phoneType": "MOBILE",
            "standard": {"addressLine1": "9 Harbor St", "addressLine2": null, "city": "Duluth", "state": "MN", "zip": "55802"}}"""))
        // The temporary address row's pencil, then the app bar's delete icon and Yes.
        val form = addressForm { ChooseAddressViewHolderExistingBinding.bind(it.row(3)).iconAddressEdit.performClick() }
        StandInProgram.pump(1_000)
        // On this form, the toolbar icon is the delete action that raises the confirmation dialog.
        main.findViewById<View>(R.id.iconToolbar)!!.performClick()
        // The dialog is looked for in both the form's fragment manager and the nav host's, since
        // it may be added to either.
        val fragments = { form.parentFragmentManager.fragments + AppHost.navHost(main).childFragmentManager.fragments }
        StandInProgram.pump(3_000) { fragments().any { it is AlertDialogFragment } }
        (fragments().first { it is AlertDialogFragment } as AlertDialogFragment).dismissWithPositive()

        StandInProgram.pump(10_000) { stored("TEMPORARY").isEmpty() }
        assertTrue(stored("TEMPORARY").isEmpty())
    }

    @Test
    fun `a three-digit ZIP code on the shipping address shows the ZIP error and nothing is sent`() {
        // The shipping address row's pencil.
        val form = addressForm { ChooseAddressViewHolderExistingBinding.bind(it.row(1)).iconAddressEdit.performClick() }
        form.enter("12 Birch Lane", "Springfield", "MO", "658")
        StandInProgram.pump(1_000)

        // A three-digit ZIP fails the form's own check, and the error shows on the ZIP field's
        // layout.
        assertEquals(form.getString(R.string.update_address_zip_error), form.binding.layoutZipCode.error?.toString())
        // With a wait of 0, this checks that the form is still the top screen and no verify dialog
        // opened.
        assertTrue(top<Fragment>(0) is UpdateAddressFragment)
        assertEquals("65801", stored("SHIPPING").single().getString("zip"))
    }
}

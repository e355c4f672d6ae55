/*
 * Tests VaccinationListAdapter by creating and binding its view holders directly on a themed
 * context, with no RecyclerView attached. The adapter starts empty. Two MemberVaccination values
 * give three items: one row each plus a footer. Bound rows show the disease name, the dose-count
 * wording and the last dose date, and a tap on a row passes its MemberVaccination to the listener.
 */
package com.fentero.patient.ui.vaccinations

import android.widget.FrameLayout
import androidx.appcompat.R as AppCompatR
import org.robolectric.RuntimeEnvironment
import android.view.ContextThemeWrapper
import android.content.Context
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.local.vaccinations.VaccinationDose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VaccinationListAdapterTest {

    private val member = Member(PersonName("Ada", "Lovelace"), PersonName("Ada", "Lovelace"), "01", LocalDate.of(1980, 1, 1), true, true)
    /**
     * The doses differ only by day within March 2021, which lets the last-administered date be
     * checked.
     */
    private fun dose(day: Int) = VaccinationDose(LocalDate.of(2021, 3, day), "Comirnaty", "Pfizer", null, null)

    @Test
    fun `rows for each vaccination then the as-of footer, dose count wording and taps reach the listener`() {
        val tapped = mutableListOf<MemberVaccination>()
        val adapter = VaccinationListAdapter(object : VaccinationListAdapter.OnVaccinationSelectedListener {
            override fun onVaccinationSelected(memberVaccination: MemberVaccination) {
                tapped += memberVaccination
            }
        })
        assertEquals(0, adapter.itemCount)

        val one = MemberVaccination(member, Vaccination(Vaccination.Disease.COVID_19, listOf(dose(1)), 1))
        // The doses fall on the 1st and the 22nd, so this row should use the plural wording and
        // show 03/22/2021; the 22nd is both the later date and the last dose in the list.
        val two = MemberVaccination(member, Vaccination(Vaccination.Disease.UNKNOWN, listOf(dose(1), dose(22)), 1))
        adapter.vaccinationList = listOf(one, two)
        // Two vaccination rows plus the footer.
        assertEquals(3, adapter.itemCount)

        // The rows are inflated under an AppCompat light theme wrapped around the test
        // application.
        val context: Context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat_Light
        )
        val parent = FrameLayout(context)
        // createViewHolder and bindViewHolder run the adapter's own create and bind code for
        // positions 0 and 1; the cast fails if either position yields another holder type.
        val rows = (0..1).map { position ->
            (adapter.createViewHolder(parent, adapter.getItemViewType(position)) as VaccinationListAdapter.VaccinationViewHolder)
                .also { adapter.bindViewHolder(it, position) }
        }
        assertEquals("COVID-19", rows[0].binding.textViewDiseaseName.text.toString())
        assertEquals("1 dose", rows[0].binding.textViewDoses.text.toString())
        assertEquals("Unknown", rows[1].binding.textViewDiseaseName.text.toString())
        assertEquals("2 doses", rows[1].binding.textViewDoses.text.toString())
        assertEquals("Last administered 03/22/2021", rows[1].binding.textViewLastAdministered.text.toString())
        // Position 2 lies past the last vaccination, so its view type must produce the footer
        // holder.
        val footer = adapter.createViewHolder(parent, adapter.getItemViewType(2))
        assertEquals(VaccinationListAdapter.FooterViewHolder::class.java, footer.javaClass)

        // Clicking row 1 must report only the second vaccination.
        rows[1].binding.root.performClick()
        assertEquals(listOf(two), tapped)
    }
}

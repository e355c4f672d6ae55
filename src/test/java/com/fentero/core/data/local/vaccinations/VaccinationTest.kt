/*
 * Tests Vaccination's latest-dose date, the parcel round trip of a VaccinatedPerson with nested
 * vaccinations and doses, and how VaccinationDiseaseAdapter maps disease text. Of the two dose
 * fixtures, only the later one carries a pharmacy name and a StandardAddress. The parcel test
 * therefore covers optional fields both null and filled.
 */
package com.fentero.core.data.local.vaccinations

import android.os.Parcel
import com.fentero.core.data.local.address.StandardAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VaccinationTest {
    private val first = VaccinationDose(LocalDate.of(2021, 3, 1), "Comirnaty", "Pfizer", null, null)
    private val booster = VaccinationDose(
        LocalDate.of(2021, 11, 20), "Spikevax", "Moderna", "Maple Street Pharmacy",
        StandardAddress("401 Maple St", null, "Springfield", "MO", "65801")
    )

    @Test
    fun lastAdministeredIsTheLatestDoseWhateverTheOrder() {
        // Doses are listed later-first here. Taking the last list element would give the earlier
        // date, so the expected value is the greatest date, not the final entry.
        val vaccination = Vaccination(Vaccination.Disease.COVID_19, listOf(booster, first), 2)
        assertEquals(LocalDate.of(2021, 11, 20), vaccination.dateLastAdministered)
    }

    /**
     * An empty dose list has no latest date. The property throws NoSuchElementException instead of
     * returning null.
     */
    @Test(expected = NoSuchElementException::class)
    fun lastAdministeredNeedsADose() {
        Vaccination(Vaccination.Disease.COVID_19, emptyList(), 0).dateLastAdministered
    }

    @Test
    fun vaccinatedPersonSurvivesAParcelWithDosesAndPharmacy() {
        val person = VaccinatedPerson("01", listOf(Vaccination(Vaccination.Disease.COVID_19, listOf(first, booster), 2)))
        val parcel = Parcel.obtain()
        person.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(person, VaccinatedPerson.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun diseaseTextMapsUnknownNamesToUnknown() {
        val adapter = VaccinationDiseaseAdapter()
        assertEquals(Vaccination.Disease.COVID_19, adapter.fromJson("COVID_19"))
        // Any name that is not a Disease constant becomes UNKNOWN rather than failing the parse.
        assertEquals(Vaccination.Disease.UNKNOWN, adapter.fromJson("MEASLES"))
        // Writing emits the constant's name, the same text that reading accepts.
        assertEquals("COVID_19", adapter.toJson(Vaccination.Disease.COVID_19))
    }
}

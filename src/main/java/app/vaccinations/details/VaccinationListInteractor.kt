package app.vaccinations.details

import app.callbacks.ResultCallback
import com.fentero.patient.ui.vaccinations.MemberVaccination

/**
 * Loads the members' vaccinations for the list screen (VaccinationPdfExporter).
 */
interface VaccinationListInteractor {
    fun loadVaccinations(callback: ResultCallback<List<MemberVaccination>>)
}

/*
 * Serves the vaccination details screen for one fixed memberVaccination by passing both calls to
 * the exporter: fetchDoses returns rendered page bitmaps and fetchQrCodes returns the exported PDF
 * file.
 */
package app.vaccinations.details

import android.graphics.Bitmap
import app.core.error.CallResult
import com.fentero.patient.ui.vaccinations.MemberVaccination
import beldadex.VaccinationPdfExporter
import java.io.File

class DefaultVaccinationDetailsInteractor(override val memberVaccination: MemberVaccination,
    private val vaccinationRepository: VaccinationPdfExporter) :
    VaccinationDetailsInteractor {
    override suspend fun fetchDoses(): CallResult<List<Bitmap?>> {
        return vaccinationRepository.renderVaccinationPages(memberVaccination)
    }

    override suspend fun fetchQrCodes(): CallResult<File> {
        return vaccinationRepository.exportVaccinationPdf(memberVaccination)
    }
}

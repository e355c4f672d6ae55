package app.vaccinations.details

import android.graphics.Bitmap
import app.core.error.CallResult
import com.fentero.patient.ui.vaccinations.MemberVaccination
import java.io.File

/**
 * What the vaccination details presenter loads for one member vaccination: the rendered pages and
 * the exported PDF.
 */
interface VaccinationDetailsInteractor {
    val memberVaccination: MemberVaccination

    suspend fun fetchDoses(): CallResult<List<Bitmap?>>

    suspend fun fetchQrCodes(): CallResult<File>
}

/*
 * Declares what a presenter can tell the details screen to do: toggle progress, content and error
 * states, render a member vaccination with its page bitmaps, and open an exported PDF file.
 */
package app.vaccinations.details

import android.graphics.Bitmap
import com.fentero.patient.ui.vaccinations.MemberVaccination
import java.io.File

/**
 * The vaccination details screen as [VaccinationDetailsPresenter] drives it.
 */
interface VaccinationDetailsView {
    fun showProgress()

    fun hideProgress()

    fun showContent()

    fun hideContent()

    fun showDetails(memberVaccination: MemberVaccination, pages: List<Bitmap?>)

    fun showPdf(file: File)

    fun showError()

    fun hideError()

    fun showErrorState()

    fun showNetworkError()
}

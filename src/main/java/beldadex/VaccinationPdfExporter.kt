/*
 * Lists a member's COVID-19 vaccinations, exports the vaccination record as a PDF file and renders
 * its QR pages as bitmaps, all via the pharmacy service. loadVaccinations enqueues the fetch and
 * maps persons to MemberVaccination entries before the callback sees them. The two suspending
 * methods switch to the IO dispatcher. Export saves the returned bytes to a temporary file, and
 * rendering downloads every page in parallel, succeeding only if all of them decode.
 */
package beldadex

import android.graphics.Bitmap
import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.navigation3.TempFileStore
import app.navigation3.Tracker
import app.profile2.ProfileRepository
import app.remote.api.PharmacyService
import app.result.Some
import app.result.isSome
import app.vaccinations.VaccinationPages
import app.vaccinations.details.VaccinationListInteractor
import com.fentero.core.data.local.vaccinations.VaccinatedPerson
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.patient.ui.vaccinations.MemberVaccination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File

class VaccinationPdfExporter(
		private val patientService: PharmacyService,
		private val profileRepository: ProfileRepository,
		private val imageManager: Tracker,
		private val filesManager: TempFileStore,
		private val analyticsTracker: EsiAnalyticsTracker
) : VaccinationListInteractor {


	override fun loadVaccinations(callback: ResultCallback<List<MemberVaccination>>) {

		patientService.fetchVaccinatedPersons()
				.enqueue(callback.mapValue(::mapToMemberVaccinations))

	}

	private fun mapToMemberVaccinations(vaccinatedPersonList: List<VaccinatedPerson>): List<MemberVaccination> =
			vaccinatedPersonList
					.flatMap { person ->
						val correctList = person.vaccinations
								.filter { it.disease == Vaccination.Disease.COVID_19 }
						// The member list is fetched once per person, and the match is made on
						// personNumber.
						val curr = profileRepository
								.getMembers()
								.find { it.personNumber == person.personNumber }
						// A person yields one entry per COVID-19 vaccination, or nothing if they
						// have none or match no member. For example, two COVID doses plus a
						// matching member give two entries, and the analytics count is the
						// flattened total.
						if (correctList.isNotEmpty() && curr != null) {
							correctList.map { MemberVaccination(curr,it) }
						} else {
							emptyList()
						}
					}
					.also { vaccinations ->
						analyticsTracker.trackVaccinationsLoaded(vaccinations.size)
					}

	suspend fun exportVaccinationPdf(vaccination: MemberVaccination): CallResult<File> {
		val personNumber = vaccination.member.personNumber
		val disease = vaccination.vaccination.disease
		return withContext(Dispatchers.IO) {
			patientService.fetchVaccinationRecord(personNumber,disease)
					.map { bytes ->
						val file = filesManager.saveBytes(bytes ?: return@map CallResult.Empty, "Covid_Vaccinations.pdf")
						// saveBytes returns an optional value, and an absent file maps to Empty.
						if (file.isSome()) {
							CallResult.Success((file as Some).value)
						} else {
							CallResult.Empty
						}
					}
		}
	}


	suspend fun renderVaccinationPages(vaccination: MemberVaccination): CallResult<List<Bitmap?>> {
		val personNumber = vaccination.member.personNumber
		val disease = vaccination.vaccination.disease
		// Pages are numbered from 1 to numQRCodes, so a count of 0 gives an empty range and
		// Success with an empty list.
		val numberOfPages = vaccination.vaccination.numQRCodes.toUInt()
		return withContext(Dispatchers.IO) {
			(1u..numberOfPages)
					.map { pageIdx ->
						async {
							// Each page is requested in its own async block, and awaitAll returns
							// the results in page order.
							imageManager.track(VaccinationPages.buildPageUrl(
									personNumber,
									disease,
									pageIdx
							)) as Bitmap?
						}
					} // launch parallell of downloads and decodes
					.awaitAll() // await in order, but parallell decode and download
					.run {
						// A single missing page fails the whole call. For example, with 3 pages
						// and page 2 null, the result is ServiceError, with no partial list.
						takeIf { it.any { btmp -> btmp == null } }
								?.run { CallResult.ServiceError(ApiError.unknown()) }
								?: CallResult.Success(this)
					}//return success if all downloads are successful
		}
	}


    companion object


}

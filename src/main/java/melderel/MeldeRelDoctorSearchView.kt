/*
 * Lists the calls a presenter makes on the doctor search screen: toggling the search button, the
 * loading indicator and the no-doctors error, filling in the doctor's name and phone number, and
 * showing the results, the medication details for a member, or a generic or network error.
 */
package melderel

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The doctor search screen as MeldeRelDoctorSearchPresenter drives it (MeldeRelDoctorSearchFragment).
 */
interface MeldeRelDoctorSearchView {
    fun enableSearchButton()

    fun setDoctorsPhoneNumber(phoneNumber: String)

    fun showMedicationDetails(medication: ZalnoTroDrug, selectedMember: Member)

    fun showNoDoctorsFoundError()

    fun disableSearchButton()

    fun hideNoDoctorsFoundError()

    fun showDoctorSearchResults()

    fun showGenericError()

    fun showNetworkError()

    fun showLoading()

    fun hideLoading()

    fun setDoctorsName(doctorsName: String)
}

package app.vaccinations.details

import com.fentero.patient.ui.vaccinations.MemberVaccination

/**
 * The vaccination list screen as its presenter drives it: the list, the empty state and the error
 * state each sit in their own pull-to-refresh layout.
 */
interface VaccinationListView {
    fun showVaccinationsRefresh()
    fun hideVaccinationsRefresh()
    fun hideEmptyRefresh()
    fun hideErrorRefresh()
    fun showError()
    fun showEmptyTimestamp()
    fun showVaccinations(memberVaccinations: List<MemberVaccination>)
    fun stopRefreshing()
    fun startRefreshing()
    fun navigateToVaccinationDetails(memberVaccination: MemberVaccination)
}

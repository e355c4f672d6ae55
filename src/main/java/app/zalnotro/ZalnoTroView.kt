/*
 * Lists one-way display calls for the edit-prescription screen: the drug, its quantity, frequency
 * of use, strengths and member picker, with paired toggles for loading, the error dialog and the
 * update control. showStrengths and showMembers each take the full list together with the
 * currently selected entry.
 */
package app.zalnotro

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The edit-prescription screen of price a med as ZalnoTroBasePresenter2 drives it
 * (ZalnoTroEditPrescriptionFragment).
 */
interface ZalnoTroView {
    fun showPerDoseLabels()

    fun showVialLabels()

    fun showMedication(medication: ZalnoTroDrug, isGeneric: Boolean)

    fun showQuantity(zalnoTroDrug: ZalnoTroDrug)

    fun showStrengths(strengthList: List<ZalnoTroDrug>, zalnoTroDrug: ZalnoTroDrug)

    fun showMembers(memberList: List<Member>, selectedMember: Member)

    fun showFrequencyOfUse(zalnoTroDrug: ZalnoTroDrug)

    fun showLoading()

    fun hideLoading()

    fun showErrorDialog()

    fun hideErrorDialog()

    fun navigateBack()

    fun enableUpdate()

    fun disableUpdate()

    fun showNoConnection()
}

/*
 * Declares the calls made on the doctor confirmation screen: a loading indicator shown and hidden
 * around work, an error state, the drug with its member, and the prescribers to choose from.
 */
package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The confirm-your-doctor screen as BaseRequestRxPresenter drives it (MeldeRelConfirmDoctorSearchFragment).
 */
interface MeldeRelReviewView {
    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showDrugDetails(medication: ZalnoTroDrug, selectedMember: Member)

    fun showPrescribers(recentPrescribers: List<RequestRxPrescriber>)
}

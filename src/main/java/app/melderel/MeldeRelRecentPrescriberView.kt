/*
 * Declares the calls made on the recent prescribers screen: the list of prescribers, the
 * medication with the member it is for, a signal that loading has begun, and the end of the
 * loading state.
 */
package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The recent prescribers screen as RequestRxPresenter drives it (MeldeRelRecentPrescribersFragment).
 */
interface MeldeRelRecentPrescriberView {
    fun showRecentPrescribers(recentPrescribers: List<RequestRxPrescriber>)

    fun onLoadRecentPrescribers()

    fun showMedication(medication: ZalnoTroDrug, selectedMember: Member)

    fun hideLoading()
}

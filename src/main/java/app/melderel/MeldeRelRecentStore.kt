package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The recent prescribers of the request's member, and the choice among them.
 */
interface MeldeRelRecentStore {
    fun getMember(): Member

    fun getSelectedDrug(): ZalnoTroDrug

    fun getRecentPrescribers(): List<RequestRxPrescriber>

    fun setSelectedPrescriber(prescriber: RequestRxPrescriber)
}

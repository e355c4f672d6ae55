package app.melderel

import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The prescribers found by a prescriber search, and the choice among them.
 */
interface MeldeRelPrescriberSource {
    fun getMember(): Member

    fun getDrug(): ZalnoTroDrug

    fun getPrescribers(): List<RequestRxPrescriber>

    fun setPrescriber(prescriber: RequestRxPrescriber)
}

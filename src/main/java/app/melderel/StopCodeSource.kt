package app.melderel

import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * What the new-prescription flow presenter reads: the member, the selected drug and its stop code.
 */
interface StopCodeSource {
    fun getMember(): Member

    fun getStopCodeType(): StopCodeType

    fun getDrug(): ZalnoTroDrug?
}

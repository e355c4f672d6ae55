package app.melderel

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The member and drug chosen for a new prescription request.
 */
interface DrugSelectionSource {
    fun getMember(): Member

    fun getDrug(): ZalnoTroDrug?
}

package app.melderel

import app.callbacks.ResultCallback
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * What the doctor search presenter reads and writes: the typed last name and phone number, their
 * validity, the chosen member and drug, and the prescriber search.
 */
interface MeldeRelDrugSelection {
    var lastName: String?

    var phoneNumber: String?

    val drug: ZalnoTroDrug?

    val member: Member

    val isLastNameValid: Boolean

    val isPhoneValid: Boolean

    fun clearLastNameResults()

    fun clearPhoneNumberResults()

    fun searchPrescribers(callback: ResultCallback<List<RequestRxPrescriber>>)
}

/*
 * Holds the price-a-med search state (member, drug and zip code) and runs its loads.
 * requestPharmacies reports through a ResultCallback, while loadAlternatives and fetchQuotes
 * suspend and return a CallResult, so they must be called from a coroutine.
 * ZalnoTroSearchScreenPresenterImpl falls back from getZipCode to getEligibilityZipCode when no
 * zip code is stored.
 */
package app.zalnotro

import app.callbacks.ResultCallback
import app.core.error.CallResult
import app.location.ChooseAddressInteractor
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

interface ZalnoTroSearchInteractor {

    fun getMember(): Member

    fun setMember(member: Member)

    fun getDrug(): ZalnoTroDrug?

    fun setDrug(drug: ZalnoTroDrug?)

    fun getZipCode(): String?

    fun isReady(): Boolean

    fun isMailOnly(): Boolean

    fun getEligibleMembers(): List<Member>

    fun setZipCode(zipCode: String?)

    fun getEligibilityZipCode(): String?

    fun clearSearch()

    fun hasAddress(): Boolean

    fun requestPharmacies(limit: Int, callback: ResultCallback<List<Pharmacy>>)

    fun addListener(listener: ChooseAddressInteractor.AttestationError)

    suspend fun loadAlternatives(list: List<Pharmacy>): CallResult<*>

    suspend fun fetchQuotes(): CallResult<*>
}

/*
 * Holds the member and drug picked on the first step of a new prescription request, plus the calls
 * that move it on: a callback load of recent prescribers and a suspending fetch of the selected
 * drug's details.
 */
package app.melderel

import app.callbacks.ResultCallback
import app.core.error.CallResult
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The first step of a new prescription request (member and drug), as MeldeRelInteractorImpl keeps it.
 */
interface MeldeRelPresenterContract {
    val member: Member

    val drug: ZalnoTroDrug?

    fun setCurrentRxAlreadyAddedToTheCart(boolean: Boolean)

    fun getPrescribers(): List<Member>

    fun setMember(value: Member)

    /**
     * Takes a nullable drug, so the selection can be set back to none; drug reads back as nullable
     * for the same reason.
     */
    fun setSelectedDrug(drug: ZalnoTroDrug?)

    fun isLoading(): Boolean

    fun loadRecentPrescribers(callback: ResultCallback<List<RequestRxPrescriber>>)

    /**
     * Suspends until the fetch ends; the body inside the CallResult may itself be null.
     */
    suspend fun fetchSelectedDrugInfo(): CallResult<MeldeRelDrugResponse?>
}

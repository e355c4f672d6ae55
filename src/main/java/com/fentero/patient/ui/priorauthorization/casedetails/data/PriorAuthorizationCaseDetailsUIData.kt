/*
 * Bundles a member, one prior authorization case, its documents and a status outcome into a
 * Parcelable that can be written to and rebuilt from a Parcel. writeToParcel and the private
 * parcel constructor must handle the fields in the same order, and the document list is framed by
 * a leading count.
 */
package com.fentero.patient.ui.priorauthorization.casedetails.data

import android.os.Parcel
import android.os.Parcelable
import app.core.error.Outcome
import app.core.status.StatusInfo
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.local.profile.Member

data class PriorAuthorizationCaseDetailsUIData(
    val member: Member,
    val prideVanCase: PriorAuthorizationCase,
    val documents: List<PriorAuthorizationCaseDocument> = emptyList(),
    val caseStatus: Outcome<*> = Outcome.value(StatusInfo()),
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws if a slot comes
     * back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(PriorAuthorizationCaseDetailsUIData::class.java.classLoader)!!,
        parcel.readParcelable(PriorAuthorizationCaseDetailsUIData::class.java.classLoader)!!,
        mutableListOf<PriorAuthorizationCaseDocument>().apply {
            // Count prefix written by writeToParcel; for example, 2 means two document parcelables
            // are read before the status outcome.
            val count = parcel.readInt()
            repeat(count) {
                add(parcel.readParcelable(PriorAuthorizationCaseDetailsUIData::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable<Outcome<*>>(PriorAuthorizationCaseDetailsUIData::class.java.classLoader)!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(member, flags)
        dest.writeParcelable(prideVanCase, flags)
        dest.writeInt(documents.size)
        documents.forEach { dest.writeParcelable(it, flags) }
        dest.writeParcelable(caseStatus, flags)
    }

    /**
     * Zero means no special content, such as a file descriptor, is flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Android Parcelable machinery can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<PriorAuthorizationCaseDetailsUIData> {
        override fun createFromParcel(parcel: Parcel) = PriorAuthorizationCaseDetailsUIData(parcel)

        override fun newArray(size: Int): Array<PriorAuthorizationCaseDetailsUIData?> = arrayOfNulls(size)
    }
}

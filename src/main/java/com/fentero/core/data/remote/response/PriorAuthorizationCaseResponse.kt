/*
 * Carries one prior-authorization case and makes it Parcelable. writeToParcel and
 * Creator.createFromParcel must write and read the seven fields in the same order, with the
 * nullable LocalDate serialized last.
 */
package com.fentero.core.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PriorAuthorizationCaseResponse(
    val caseId: String,
    val drugName: String,
    val requestedQuantity: Int,
    val status: String,
    val activity: String,
    val step: String,
    val expirationDate: LocalDate?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * requestedQuantity is written as a plain int between strings, so reading it with anything
     * other than readInt would shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(caseId)
            writeString(drugName)
            writeInt(requestedQuantity)
            writeString(status)
            writeString(activity)
            writeString(step)
            writeSerializable(expirationDate)
        }
    }

    class Creator : Parcelable.Creator<PriorAuthorizationCaseResponse> {

        /**
         * Each readString()!! throws if its slot holds null, and the positional arguments depend
         * on the write order above.
         */
        override fun createFromParcel(source: Parcel) =
            PriorAuthorizationCaseResponse(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as LocalDate?
            )

        override fun newArray(size: Int) = arrayOfNulls<PriorAuthorizationCaseResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriorAuthorizationCaseResponse> = Creator()
    }
}

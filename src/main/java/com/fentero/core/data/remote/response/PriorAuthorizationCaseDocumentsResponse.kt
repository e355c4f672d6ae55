/*
 * Holds one document entry of a prior-authorization case and lets it travel between Android
 * components as a Parcelable. writeToParcel and the nested Creator must handle the fields in the
 * same order: id, enum name, then date.
 */
package com.fentero.core.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PriorAuthorizationCaseDocumentsResponse(
    val documentId: String,
    val documentType: PriorAuthorizationDocumentCaseStatus,
    val createdDate: LocalDate?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is stored as its name string, and the nullable date goes through Java
     * serialization, which accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(documentId)
            writeString(documentType.name)
            writeSerializable(createdDate)
        }
    }

    class Creator : Parcelable.Creator<PriorAuthorizationCaseDocumentsResponse> {

        /**
         * readString()!! throws if a string slot held null, and valueOf throws for a name that is
         * not a constant of the enum.
         */
        override fun createFromParcel(source: Parcel) =
            PriorAuthorizationCaseDocumentsResponse(
                source.readString()!!,
                PriorAuthorizationDocumentCaseStatus.valueOf(source.readString()!!),
                source.readSerializable() as LocalDate?
            )

        override fun newArray(size: Int) = arrayOfNulls<PriorAuthorizationCaseDocumentsResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriorAuthorizationCaseDocumentsResponse> = Creator()
    }
}

/*
 * Represents an authentication factor from the IDX flow as one of four Parcelable subtypes so it
 * can be passed between Android components. The companion's fromAuthenticator converts a library
 * IdxAuthenticator by its kind, taking an email or phone number from its profile capability. Each
 * subtype writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that
 * same order. toString prints the concrete class name and id, and the email and phone subtypes add
 * their extra field.
 */
package app.auth.idx

import android.os.Parcel
import android.os.Parcelable
import com.okta.idx.kotlin.dto.IdxAuthenticator
import com.okta.idx.kotlin.dto.IdxProfileCapability

sealed class Authenticator(open val id: String) : Parcelable {

    /**
     * javaClass resolves to the runtime subclass, so a PasswordAuthenticator with id "p1" prints
     * PasswordAuthenticator(id = p1).
     */
    override fun toString() = buildString {
        append(javaClass.simpleName)
        append("(")
        append("id = $id")
        append(")")
    }

    class PasswordAuthenticator(
        override val id: String
    ) : Authenticator(id) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        /**
         * Parcel finds this creator through the static CREATOR field that the companion named
         * CREATOR produces. The !! on the single string read holds because the constructor's id is
         * non-null, so writeToParcel never writes a null id.
         */
        companion object CREATOR : Parcelable.Creator<PasswordAuthenticator> {
            override fun createFromParcel(parcel: Parcel) = PasswordAuthenticator(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<PasswordAuthenticator?>(size)
        }
    }

    class EmailAuthenticator(
        override val id: String,
        val email: String?
    ) : Authenticator(id) {

        override fun describeContents() = 0

        override fun toString() = buildString {
            append(EmailAuthenticator::class.java.simpleName)
            append("(")
            append("id = $id, ")
            append("email = $email")
            append(")")
        }

        /**
         * The id is written first and the email second, and CREATOR must read them in that order.
         * The email may be null, so only the id read in CREATOR is forced non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(email)
        }

        companion object CREATOR : Parcelable.Creator<EmailAuthenticator> {
            /**
             * The first string read is the id, and the second is the email, which may come back
             * null.
             */
            override fun createFromParcel(parcel: Parcel) = EmailAuthenticator(
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) =
                arrayOfNulls<EmailAuthenticator?>(size)
        }
    }

    class PhoneAuthenticator(
        override val id: String,
        val phoneNumber: String?
    ) : Authenticator(id) {

        override fun describeContents() = 0

        override fun toString() = buildString {
            append(PhoneAuthenticator::class.java.simpleName)
            append("(")
            append("id = $id, ")
            append("phoneNumber = $phoneNumber")
            append(")")
        }

        /**
         * Same two-string layout as the email subtype, with the phone number in the second slot.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(phoneNumber)
        }

        companion object CREATOR : Parcelable.Creator<PhoneAuthenticator> {
            override fun createFromParcel(parcel: Parcel) = PhoneAuthenticator(
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) =
                arrayOfNulls<PhoneAuthenticator?>(size)
        }
    }

    class OtherAuthenticator(
        override val id: String
    ) : Authenticator(id) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<OtherAuthenticator> {
            override fun createFromParcel(parcel: Parcel) = OtherAuthenticator(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<OtherAuthenticator?>(size)
        }
    }

    companion object AuthenticatorCompanion {
        /**
         * An IdxAuthenticator with a null id becomes a factor with an empty-string id. The email
         * and phone values come from the first IdxProfileCapability among the capabilities, looked
         * up under "email" or "phoneNumber". If there is no such capability or key, the field is
         * null.
         */
        fun fromAuthenticator(authenticator: IdxAuthenticator): Authenticator = when (authenticator.type) {
            IdxAuthenticator.Kind.PASSWORD -> PasswordAuthenticator(authenticator.id ?: "")
            IdxAuthenticator.Kind.EMAIL -> EmailAuthenticator(
                authenticator.id ?: "",
                authenticator.capabilities.filterIsInstance<IdxProfileCapability>().firstOrNull()?.profile?.get("email")
            )
            IdxAuthenticator.Kind.PHONE -> PhoneAuthenticator(
                authenticator.id ?: "",
                authenticator.capabilities.filterIsInstance<IdxProfileCapability>().firstOrNull()?.profile?.get("phoneNumber")
            )

            // These kinds all collapse to OtherAuthenticator, so which of them produced it is not
            // kept after conversion or parceling.
            IdxAuthenticator.Kind.SECURITY_KEY,
            IdxAuthenticator.Kind.APP,
            IdxAuthenticator.Kind.DEVICE,
            IdxAuthenticator.Kind.FEDERATED,
            IdxAuthenticator.Kind.SECURITY_QUESTION,
            IdxAuthenticator.Kind.UNKNOWN -> OtherAuthenticator(authenticator.id ?: "")
        }
    }
}

/*
 * Groups authenticators into a challenge with an id and a list of factors, split into five
 * Parcelable subtypes that differ only by class. fromAuthenticator turns one IdxAuthenticator into
 * the challenge subtype matching its kind, and fills factors with a single Authenticator converted
 * from the same source. Because of that, the challenge and its only factor share an id. Every
 * subtype serializes the same way: the id, the factor count, then each factor as a nested
 * Parcelable. Its CREATOR reads them back in that order.
 */
package app.auth.idx

import android.os.Parcel
import android.os.Parcelable
import com.okta.idx.kotlin.dto.IdxAuthenticator

sealed class AuthenticatorChallenge(open val id: String, open val factors: List<Authenticator>) : Parcelable {

    override fun toString() = buildString {
        append(javaClass.simpleName)
        append("(")
        append("id = $id, ")
        // Each factor uses its own toString, giving for example EmailChallenge(id = e1, factors =
        // [EmailAuthenticator(id = e1, email = null)]).
        append("factors = [${factors.joinToString { it.toString() }}]")
        append(")")
    }

    class EmailChallenge(
        override val id: String,
        override val factors: List<Authenticator>
    ) : AuthenticatorChallenge(id, factors) {
        override fun describeContents() = 0
        /**
         * The count goes before the factors so the reader knows how many nested Parcelables
         * follow. writeParcelable also records each factor's concrete class name, which lets the
         * reader rebuild the right Authenticator subtype even though the list is typed as the
         * sealed base.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(factors.size)
            factors.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<EmailChallenge> {
            /**
             * Reads in write order: the id, then the size, then that many factors. For
             * EmailChallenge("e1", one factor), the parcel holds "e1", then 1, then one nested
             * EmailAuthenticator. The class loader lets Parcel resolve the factor class named in
             * the stream. A null factor fails the !! with an exception, and a negative count makes
             * the ArrayList constructor throw.
             */
            override fun createFromParcel(parcel: Parcel) = EmailChallenge(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Authenticator>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Authenticator>(EmailChallenge::class.java.classLoader)!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<EmailChallenge?>(size)
        }
    }

    class PasswordChallenge(
        override val id: String,
        override val factors: List<Authenticator>
    ) : AuthenticatorChallenge(id, factors) {
        override fun describeContents() = 0
        /**
         * Same layout as EmailChallenge. Changing this write order without changing the matching
         * CREATOR would misalign every field read after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(factors.size)
            factors.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<PasswordChallenge> {
            override fun createFromParcel(parcel: Parcel) = PasswordChallenge(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Authenticator>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Authenticator>(PasswordChallenge::class.java.classLoader)!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<PasswordChallenge?>(size)
        }
    }

    class PhoneChallenge(
        override val id: String,
        override val factors: List<Authenticator>
    ) : AuthenticatorChallenge(id, factors) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(factors.size)
            factors.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<PhoneChallenge> {
            override fun createFromParcel(parcel: Parcel) = PhoneChallenge(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Authenticator>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Authenticator>(PhoneChallenge::class.java.classLoader)!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<PhoneChallenge?>(size)
        }
    }

    /**
     * fromAuthenticator builds this for the security key, app, device, security question,
     * federated and unknown kinds, and which of them it came from is not stored.
     */
    class OtherChallenge(
        override val id: String,
        override val factors: List<Authenticator>
    ) : AuthenticatorChallenge(id, factors) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(factors.size)
            factors.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<OtherChallenge> {
            override fun createFromParcel(parcel: Parcel) = OtherChallenge(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Authenticator>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Authenticator>(OtherChallenge::class.java.classLoader)!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<OtherChallenge?>(size)
        }
    }

    companion object ChallengeCompanion {
        /**
         * Each call creates exactly one factor. An IdxAuthenticator with a null id gives both the
         * challenge and its factor an empty-string id.
         */
        fun fromAuthenticator(authenticator: IdxAuthenticator): AuthenticatorChallenge = when (authenticator.type) {
            IdxAuthenticator.Kind.EMAIL ->
                EmailChallenge(authenticator.id ?: "", listOf(Authenticator.fromAuthenticator(authenticator)))
            IdxAuthenticator.Kind.PASSWORD ->
                PasswordChallenge(authenticator.id ?: "", listOf(Authenticator.fromAuthenticator(authenticator)))
            IdxAuthenticator.Kind.PHONE ->
                PhoneChallenge(authenticator.id ?: "", listOf(Authenticator.fromAuthenticator(authenticator)))
            IdxAuthenticator.Kind.SECURITY_KEY,
            IdxAuthenticator.Kind.APP,
            IdxAuthenticator.Kind.DEVICE,
            IdxAuthenticator.Kind.SECURITY_QUESTION,
            IdxAuthenticator.Kind.FEDERATED,
            IdxAuthenticator.Kind.UNKNOWN ->
                OtherChallenge(authenticator.id ?: "", listOf(Authenticator.fromAuthenticator(authenticator)))
        }
    }

    /**
     * Has the same id-and-factors parcel layout as the other subtypes, but fromAuthenticator never
     * returns it, so it is only obtained by constructing it or reading it from a Parcel.
     */
    class DefaultChallenge(
        override val id: String,
        override val factors: List<Authenticator>
    ) : AuthenticatorChallenge(id, factors) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(factors.size)
            factors.forEach { dest.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<DefaultChallenge> {
            override fun createFromParcel(parcel: Parcel) = DefaultChallenge(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Authenticator>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Authenticator>(DefaultChallenge::class.java.classLoader)!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<DefaultChallenge?>(size)
        }
    }
}

/*
 * Models an app launch request as one of three DeepLink kinds, each carrying a Destination screen,
 * and builds them from either an SSO intent URI or the branch data of a BranchIoInitializer. The
 * companion's from(intent) checks the whole URI against a regex, then reads the values that follow
 * marker path segments; from(branch) reads a path string and resolves it through Destination.from.
 * Every type implements Parcelable by hand, so each writeToParcel and its Creator must write and
 * read the same fields in the same order. Unknown destination paths fall back to Dashboard.
 */
package com.fentero.patient.data.local.deeplink

import app.analytics.BranchIoInitializer
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException

/**
 * Being sealed, the three nested kinds are the only subclasses, so a when over DeepLink can be
 * exhaustive; each kind parcels its destination first through writeParcelable, which records the
 * concrete Destination class so readParcelable can find that class's CREATOR.
 */
sealed class DeepLink : Parcelable {
    abstract val destination: Destination

    /**
     * Carries only a destination and is built by from(branch) in the companion below.
     */
    data class BranchIoDeepLink(override val destination: Destination) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeParcelable(destination, flags)

        class Creator : Parcelable.Creator<BranchIoDeepLink> {
            // The destination is read with this class's class loader; the non-null assertion
            // throws if the parcel held a null in that slot.
            override fun createFromParcel(parcel: Parcel) =
                BranchIoDeepLink(parcel.readParcelable(BranchIoDeepLink::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<BranchIoDeepLink>(size)
        }
    }

    /**
     * ltpaToken2 is the path segment after ltpa, and termsOfUseAccepted is true only when the
     * segment after toua is 1; built by from(intent).
     */
    data class SSODeepLink(override val destination: Destination, val ltpaToken2: String, val termsOfUseAccepted: Boolean) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents() = 0

        /**
         * Field order is destination, token, then the flag as int 1 or 0; createFromParcel below
         * must read in exactly this order or every value after the mismatch shifts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(destination, flags)
            with(dest) {
                writeString(ltpaToken2)
                writeInt(if (termsOfUseAccepted) 1 else 0)
            }
        }

        class Creator() : Parcelable.Creator<SSODeepLink> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                SSODeepLink(readParcelable(SSODeepLink::class.java.classLoader)!!, readString()!!, readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<SSODeepLink>(size)
        }
    }

    /**
     * Same parcel layout as BranchIoDeepLink; no code in this file builds one.
     */
    data class PushNotificationDeepLink(override val destination: Destination) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeParcelable(destination, flags)

        class Creator : Parcelable.Creator<PushNotificationDeepLink> {
            override fun createFromParcel(parcel: Parcel) =
                PushNotificationDeepLink(parcel.readParcelable(PushNotificationDeepLink::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<PushNotificationDeepLink>(size)
        }
    }

    /**
     * path is the text matched in Destination.from; the private constructor means the nested
     * subclasses are the only destinations.
     */
    sealed class Destination private constructor(val path: String?) : Parcelable {
        data object Account : Destination("account") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            /**
             * Parameterless destinations write a single int 1 as a marker; their Creator reads and
             * discards it to keep the parcel position aligned, then returns the singleton instead
             * of a new instance.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<Account> {
                override fun createFromParcel(parcel: Parcel) = Account.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<Account>(size)
            }
        }

        data object AutoRefillManagement : Destination("autoRefillManagement") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<AutoRefillManagement> {
                override fun createFromParcel(parcel: Parcel) = AutoRefillManagement.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<AutoRefillManagement>(size)
            }
        }

        data object CartReview : Destination("cartReview") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<CartReview> {
                override fun createFromParcel(parcel: Parcel) = CartReview.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<CartReview>(size)
            }
        }

        data object ClaimsBalances : Destination("claimsBalancesMobile") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<ClaimsBalances> {
                override fun createFromParcel(parcel: Parcel) = ClaimsBalances.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<ClaimsBalances>(size)
            }
        }

        /**
         * The only destination with data; its three values are kept as strings exactly as given.
         */
        data class OrdersWithInvoice(val invoiceNumber: String, val rxCount: String, val rxNumbers: String) : Destination("ordersWithInvoice") {
            companion object {
                @JvmField
                val CREATOR = Creator()
            }

            override fun describeContents() = 0

            /**
             * Writes only the three strings, not path, because path is fixed by the type; the
             * Creator reads them back in the same order and throws on a null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(invoiceNumber)
                dest.writeString(rxCount)
                dest.writeString(rxNumbers)
            }

            class Creator() : Parcelable.Creator<OrdersWithInvoice> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    OrdersWithInvoice(readString()!!, readString()!!, readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<OrdersWithInvoice>(size)
            }
        }

        data object Orders : Destination("orders") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<Orders> {
                override fun createFromParcel(parcel: Parcel) = Orders.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<Orders>(size)
            }
        }

        /**
         * Its null path never equals the non-null string passed to Destination.from, so Dashboard
         * is reached only through that method's fallback.
         */
        data object Dashboard : Destination(null) {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<Dashboard> {
                override fun createFromParcel(parcel: Parcel) = Dashboard.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<Dashboard>(size)
            }
        }

        data object PaymentInvoicingHistory : Destination("paymentInvoicingHistoryMobile") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<PaymentInvoicingHistory> {
                override fun createFromParcel(parcel: Parcel) = PaymentInvoicingHistory.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<PaymentInvoicingHistory>(size)
            }
        }

        data object PayABill : Destination("payABill") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<PayABill> {
                override fun createFromParcel(parcel: Parcel) = PayABill.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<PayABill>(size)
            }
        }

        data object PharmacyLocator : Destination("pharmacyLocatorMobile") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<PharmacyLocator> {
                override fun createFromParcel(parcel: Parcel) = PharmacyLocator.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<PharmacyLocator>(size)
            }
        }

        data object Prescriptions : Destination("prescriptions") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<Prescriptions> {
                override fun createFromParcel(parcel: Parcel) = Prescriptions.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<Prescriptions>(size)
            }
        }

        data object VaccinationList : Destination("vaccineLandingPage") {
            @JvmField
            val CREATOR = Creator()

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            class Creator : Parcelable.Creator<VaccinationList> {
                override fun createFromParcel(parcel: Parcel) = VaccinationList.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<VaccinationList>(size)
            }
        }

        companion object {

            /**
             * Lookup table for from(); OrdersWithInvoice appears as an instance with empty
             * strings, so the path ordersWithInvoice yields that instance with empty invoice,
             * count and number fields rather than Dashboard.
             */
            private val destinations by lazy { listOf(Account, AutoRefillManagement, CartReview, ClaimsBalances, Dashboard, Orders, PaymentInvoicingHistory, PayABill, PharmacyLocator, VaccinationList, Prescriptions, OrdersWithInvoice("", "", "")) }

            /**
             * Exact, case-sensitive match: orders gives Orders, while Orders or an unknown word
             * gives Dashboard.
             */
            internal fun from(deepLink: String) = destinations.find { it.path == deepLink } ?: Dashboard
        }
    }

    companion object {
        /**
         * Key read from the branch data JSON; the backslash stops Kotlin from treating $deeplink
         * as a string template.
         */
        private const val KEY_BRANCH_IO_DEEP_LINK_PATH = "\$deeplink_path"

        private const val DEEP_LINK_SCHEME_AND_HOST = "esrx://launchapp"
        private const val DEEP_LINK_DESTINATION_MARKER = "deeplink"
        /**
         * The destination segment accepts letters only, so a value with digits or underscores
         * makes the whole SSO regex fail.
         */
        private const val DEEP_LINK_DESTINATION = "/deeplink/([a-zA-Z]+)"
        private const val DEEP_LINK_LTPA_TOKEN_MARKER = "ltpa"
        /**
         * .+ accepts any characters, slashes included, up to the final toua part.
         */
        private const val DEEP_LINK_LTPA = "/ltpa/(.+)"
        private const val DEEP_LINK_TERMS_OF_USE_ACCEPTED_MARKER = "toua"
        /**
         * Only 0 or 1 can match, which is why the later toInt() cannot throw.
         */
        private const val DEEP_LINK_TERMS_OF_USE_ACCEPTED = "/toua/([01])"

        // The destination part is optional; the LTPA token and terms-of-use flag are required
        private val SSO_LINK_REGEX = Regex("$DEEP_LINK_SCHEME_AND_HOST($DEEP_LINK_DESTINATION)?$DEEP_LINK_LTPA$DEEP_LINK_TERMS_OF_USE_ACCEPTED")

        /**
         * matches requires the whole data string to fit the regex; a null data string gives false.
         */
        fun Intent.isSSOIntent() = dataString?.matches(SSO_LINK_REGEX) == true

        fun from(intent: Intent): SSODeepLink? {
            with(intent.data?.pathSegments) {
                return if (intent.isSSOIntent() && this != null) {
                    // indexOf returns the first segment equal to each marker and the value is the
                    // following segment; the deeplink index is -1 when that optional part is
                    // absent, so it is used only after the contains check.
                    val deepLinkDestinationIndex = indexOf(DEEP_LINK_DESTINATION_MARKER)
                    val ltpaIndex = indexOf(DEEP_LINK_LTPA_TOKEN_MARKER)
                    val termOfUseDestinationIndex = indexOf(DEEP_LINK_TERMS_OF_USE_ACCEPTED_MARKER)

                    SSODeepLink(destination = if (contains(DEEP_LINK_DESTINATION_MARKER)) Destination.from(get(deepLinkDestinationIndex + 1)) else Destination.Dashboard,
                        ltpaToken2 = get(ltpaIndex + 1),
                        termsOfUseAccepted = get(termOfUseDestinationIndex + 1).toInt() == 1)
                } else {
                    null
                }
            }
        }

        /**
         * Returns null when branchData is null or when getString throws JSONException because the
         * path key is absent.
         */
        fun from(branch: BranchIoInitializer) = try {
            // Any present path yields a link, since Destination.from never returns null;
            // branchData is then cleared so a later call does not handle the same link again. When
            // branchData is already null, nothing is cleared.
            branch.branchData?.getString(KEY_BRANCH_IO_DEEP_LINK_PATH)?.let(Destination.Companion::from)?.let { BranchIoDeepLink(it) }?.also { branch.branchData = null }
        } catch (exception: JSONException) {
            null
        }
    }
}

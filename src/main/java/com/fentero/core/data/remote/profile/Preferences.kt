/*
 * Holds a profile's communication and consent preferences, decoded from JSON by a Moshi-generated
 * adapter, and lets the same object travel between Android components through a hand-written
 * Parcelable implementation. Each @Json annotation maps a wire key to a differently named Kotlin
 * property. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * with the same markers: each nullable enum is written as an int flag (0 for null, 1 for present)
 * followed by its constant name. The language string and the language list rely on Parcel's own
 * null handling instead. The nested enums define the allowed values, and two of them expose
 * isNotPaperless.
 */
package com.fentero.core.data.remote.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every constructor property is nullable and has no default, so the generated adapter leaves any
 * absent key as null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class Preferences(
    @Json(name = "orderPrescriptionCommunicationsChannel")
    val preferredCommunicationChannel: PreferredCommunicationChannelOptions?,
    @Json(name = "phiAuthorizationIndicator")
    val healthDataPrivacyPreference: PhiAuthorizationIndicator?,
    @Json(name = "autoRefill")
    val autoRefillApprovalPreference: PrescriptionPermissionOptions?,
    @Json(name = "prescriptionInstructionsCommunicationsChannel")
    val literaturePackChannel: DefaultCommunicationOptionSelection?,
    @Json(name = "anocCommunicationsChannel")
    val annualNoticeOfChangeChannel: DefaultCommunicationOptionSelection?,
    @Json(name = "prideVanEmailCommunicationOptIn")
    val coverageReviewChannel: DefaultCommunicationOptionSelection?,
    @Json(name = "writtenCommunicationsLanguage")
    val printedCommunicationsLanguagePreference: String?,
    @Json(name = "writtenCommunicationsLanguageOptions")
    val printedCommunicationsLanguageOptions: List<String>?,
    @Json(name = "eobCommunicationsChannel")
    val explanationOfBenefitsChannel: ExplanationOfBenefitsOption?,
    @Json(name = "eobCommunicationsChannelOptions")
    val explanationOfBenefitsChannelOptions: List<ExplanationOfBenefitsOption>?,
    @Json(name = "m3pCommunicationChannel")
    val medicarePlanChannel: DefaultCommunicationOptionSelection?
) : Parcelable {
    enum class PreferredCommunicationChannelOptions {
        TEXT,
        EMAIL,
        CALL,
        NONE,
        NO_SELECTION
    }

    enum class PhiAuthorizationIndicator {
        EMAIL_AND_TEXT,
        EMAIL,
        TEXT,
        NONE,
        NO_SELECTION
    }

    enum class DefaultCommunicationOptionSelection {
        EMAIL,
        MAIL,
        TEXT,
        CALL,
        NONE,
        NO_SELECTION;

        /**
         * True for NO_SELECTION, NONE, MAIL and CALL, and false only for EMAIL and TEXT; for
         * example, MAIL gives true. The set is rebuilt on every read.
         */
        val isNotPaperless: Boolean
            get() = setOf(NO_SELECTION, NONE, MAIL, CALL).contains(this)
    }

    enum class ExplanationOfBenefitsOption {
        EMAIL,
        MAIL,
        TEXT,
        NO_SELECTION;

        /**
         * Unlike the wider enum above, this one has no NONE or CALL, so only NO_SELECTION and MAIL
         * give true, while EMAIL and TEXT give false.
         */
        val isNotPaperless: Boolean
            get() = setOf(ExplanationOfBenefitsOption.NO_SELECTION, ExplanationOfBenefitsOption.MAIL).contains(this)
    }

    enum class PrescriptionPermissionOptions {
        AUTOMATIC_FILL,
        ASK_ALWAYS,
        NO_SELECTION
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; inserting, removing or
     * reordering a field on one side alone shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets the reader tell a null enum from a present one without reading a string
        // that was never written.
        if (preferredCommunicationChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(preferredCommunicationChannel.name)
        }
        if (healthDataPrivacyPreference == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(healthDataPrivacyPreference.name)
        }
        if (autoRefillApprovalPreference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(autoRefillApprovalPreference.name)
        }
        if (literaturePackChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(literaturePackChannel.name)
        }
        if (annualNoticeOfChangeChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(annualNoticeOfChangeChannel.name)
        }
        if (coverageReviewChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(coverageReviewChannel.name)
        }
        // No flag here, because writeString and writeStringList record null themselves; the
        // reader's readString and createStringArrayList give back null for them.
        dest.writeString(printedCommunicationsLanguagePreference)
        dest.writeStringList(printedCommunicationsLanguageOptions)
        if (explanationOfBenefitsChannel == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(explanationOfBenefitsChannel.name)
        }
        // Written as flag, count, then one name per entry; for example, [EMAIL, MAIL] becomes 1,
        // 2, "EMAIL", "MAIL", and a null list becomes a single 0.
        if (explanationOfBenefitsChannelOptions != null) {
            dest.writeInt(1)
            dest.writeInt(explanationOfBenefitsChannelOptions.size)
            explanationOfBenefitsChannelOptions.forEach { eobOption ->
                dest.writeString(eobOption.name)
            }
        } else {
            dest.writeInt(0)
        }
        if (medicarePlanChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(medicarePlanChannel.name)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Preferences> {
        override fun createFromParcel(parcel: Parcel): Preferences {
            var preferredCommunicationChannel: PreferredCommunicationChannelOptions? = null
            var phiAuthorizationIndicator: PhiAuthorizationIndicator? = null
            var autoRefill: PrescriptionPermissionOptions? = null
            var prescriptionInstructionsCommunicationsChannel: DefaultCommunicationOptionSelection? =
                null
            var anocCommunicationsChannel: DefaultCommunicationOptionSelection? = null
            var prideVanEmailCommunicationOptIn: DefaultCommunicationOptionSelection? = null
            var writtenCommunicationsLanguage: String? = null
            var writtenCommunicationsLanguageOptions: List<String>? = null
            var eobCommunicationsChannel: ExplanationOfBenefitsOption? = null
            var eobCommunicationsChannelOptions: MutableList<ExplanationOfBenefitsOption>? = null
            var m3pCommunicationChannel: DefaultCommunicationOptionSelection? = null

            // The string is read only after a nonzero flag, matching the writer. valueOf throws
            // IllegalArgumentException for a name that is not a constant, and the !! throws if the
            // string is null.
            if (parcel.readInt() != 0) preferredCommunicationChannel = PreferredCommunicationChannelOptions.valueOf(parcel.readString()!!)
            if (parcel.readInt() != 0) phiAuthorizationIndicator =  PhiAuthorizationIndicator.valueOf(parcel.readString()!!)
            if (parcel.readInt() != 0) autoRefill = PrescriptionPermissionOptions.valueOf(parcel.readString()!!)
            if (parcel.readInt() != 0) prescriptionInstructionsCommunicationsChannel = DefaultCommunicationOptionSelection.valueOf(parcel.readString()!!)
            if (parcel.readInt() != 0) anocCommunicationsChannel = DefaultCommunicationOptionSelection.valueOf(parcel.readString()!!)
            if (parcel.readInt() != 0) prideVanEmailCommunicationOptIn = DefaultCommunicationOptionSelection.valueOf(parcel.readString()!!)
            // Read directly, with no preceding flag, mirroring the unflagged writes of the
            // language fields.
            writtenCommunicationsLanguage = parcel.readString()
            writtenCommunicationsLanguageOptions = parcel.createStringArrayList()
            if (parcel.readInt() != 0) eobCommunicationsChannel = ExplanationOfBenefitsOption.valueOf(parcel.readString()!!)
            // The size is read only when the presence flag is set, and the list is presized to
            // hold exactly that many entries.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                eobCommunicationsChannelOptions = ArrayList(size)
                for (i in 0 until size) {
                    eobCommunicationsChannelOptions.add(ExplanationOfBenefitsOption.valueOf(parcel.readString()!!))
                }
            }
            if (parcel.readInt() != 0) m3pCommunicationChannel = DefaultCommunicationOptionSelection.valueOf(parcel.readString()!!)
            // Arguments are positional and must follow the constructor's order. The locals are
            // named after the JSON keys, not the property names.
            return Preferences(preferredCommunicationChannel, phiAuthorizationIndicator, autoRefill, prescriptionInstructionsCommunicationsChannel, anocCommunicationsChannel, prideVanEmailCommunicationOptIn, writtenCommunicationsLanguage, writtenCommunicationsLanguageOptions, eobCommunicationsChannel, eobCommunicationsChannelOptions, m3pCommunicationChannel)
        }

        /**
         * Used by Parcel when reading arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<Preferences?> {
            return arrayOfNulls(size)
        }
    }
}

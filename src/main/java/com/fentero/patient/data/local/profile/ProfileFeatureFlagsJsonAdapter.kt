/*
 * Converts ProfileFeatureFlags to and from a JSON object with six required boolean keys. fromJson
 * matches each key against a fixed name table and parses the value with one shared Boolean
 * adapter. It collects the results in nullable locals, then builds the object only after the
 * closing brace, so a missing key can be told apart from false. toJson writes the same six keys
 * back in a fixed order.
 */
package com.fentero.patient.data.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileFeatureFlagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileFeatureFlags>() {

    /**
     * selectName returns a key's position in this list, from 0 to 5, or -1 for any other key. The
     * when branches in fromJson rely on this order, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayClaimsHistory",
        "displayFindAPharmacy",
        "displayPharmacyCareAlerts",
        "displayPriceAMedication",
        "displayTempIdCard",
        "displayTransferToMail"
    )

    /**
     * A single adapter with no qualifier annotations parses and writes all six flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "shouldDisplayClaimsHistory"
    )

    /**
     * Yields "GeneratedJsonAdapter(ProfileFeatureFlags)". The 39 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileFeatureFlags")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileFeatureFlags {
        reader.beginObject()
        // Each local starts as null, meaning "key not seen yet". Only the final constructor call
        // turns a null left here into an error.
        var shouldDisplayClaimsHistory: Boolean? = null
        var shouldDisplayFindAPharmacy: Boolean? = null
        var shouldDisplayPharmacyCareAlerts: Boolean? = null
        var shouldDisplayPriceAMedication: Boolean? = null
        var shouldDisplayTempIdCard: Boolean? = null
        var shouldDisplayRetailToMail: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once. If a key appears twice, the
                // later value overwrites the earlier one.
                0 -> shouldDisplayClaimsHistory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayClaimsHistory",
                        "displayClaimsHistory",
                        reader
                    )
                1 -> shouldDisplayFindAPharmacy = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayFindAPharmacy",
                        "displayFindAPharmacy",
                        reader
                    )
                2 -> shouldDisplayPharmacyCareAlerts = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayPharmacyCareAlerts",
                        "displayPharmacyCareAlerts",
                        reader
                    )
                3 -> shouldDisplayPriceAMedication = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayPriceAMedication",
                        "displayPriceAMedication",
                        reader
                    )
                4 -> shouldDisplayTempIdCard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayTempIdCard",
                        "displayTempIdCard",
                        reader
                    )
                5 -> shouldDisplayRetailToMail = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shouldDisplayRetailToMail",
                        "displayTransferToMail",
                        reader
                    )
                -1 -> {
                    // Unknown keys are skipped along with their whole value, even a nested object
                    // or array, so extra fields from the JSON source are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader is left positioned after this object for
        // whoever reads next.
        reader.endObject()
        // Arguments are checked left to right, so the first absent key in field order is the one
        // reported. For example, {"displayClaimsHistory":true} fails with missingProperty for
        // displayFindAPharmacy. The error names both the Kotlin property and the JSON key.
        return ProfileFeatureFlags(
            shouldDisplayClaimsHistory = shouldDisplayClaimsHistory
                ?: throw Util.missingProperty(
                    "shouldDisplayClaimsHistory",
                    "displayClaimsHistory",
                    reader
                ),
            shouldDisplayFindAPharmacy = shouldDisplayFindAPharmacy
                ?: throw Util.missingProperty(
                    "shouldDisplayFindAPharmacy",
                    "displayFindAPharmacy",
                    reader
                ),
            shouldDisplayPharmacyCareAlerts = shouldDisplayPharmacyCareAlerts
                ?: throw Util.missingProperty(
                    "shouldDisplayPharmacyCareAlerts",
                    "displayPharmacyCareAlerts",
                    reader
                ),
            shouldDisplayPriceAMedication = shouldDisplayPriceAMedication
                ?: throw Util.missingProperty(
                    "shouldDisplayPriceAMedication",
                    "displayPriceAMedication",
                    reader
                ),
            shouldDisplayTempIdCard = shouldDisplayTempIdCard
                ?: throw Util.missingProperty(
                    "shouldDisplayTempIdCard",
                    "displayTempIdCard",
                    reader
                ),
            shouldDisplayRetailToMail = shouldDisplayRetailToMail
                ?: throw Util.missingProperty(
                    "shouldDisplayRetailToMail",
                    "displayTransferToMail",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileFeatureFlags?) {
        // Refuses null outright. Callers that need to write null must wrap the adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all six keys, so its output holds every property that fromJson requires
        // and reads back into an equal object.
        writer.beginObject()
        writer.name("displayClaimsHistory")
        booleanAdapter.toJson(writer, value_.shouldDisplayClaimsHistory)
        writer.name("displayFindAPharmacy")
        booleanAdapter.toJson(writer, value_.shouldDisplayFindAPharmacy)
        writer.name("displayPharmacyCareAlerts")
        booleanAdapter.toJson(writer, value_.shouldDisplayPharmacyCareAlerts)
        writer.name("displayPriceAMedication")
        booleanAdapter.toJson(writer, value_.shouldDisplayPriceAMedication)
        writer.name("displayTempIdCard")
        booleanAdapter.toJson(writer, value_.shouldDisplayTempIdCard)
        writer.name("displayTransferToMail")
        booleanAdapter.toJson(writer, value_.shouldDisplayRetailToMail)
        writer.endObject()
    }
}

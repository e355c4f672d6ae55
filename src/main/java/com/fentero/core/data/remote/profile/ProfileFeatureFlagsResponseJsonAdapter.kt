/*
 * Converts ProfileFeatureFlagsResponse to and from a JSON object with thirteen keys: twelve
 * boolean flags and one ZalnoTroDisplayType stored under the key "priceAMedication". Reading fills
 * one nullable local per property, then requires every one to be set before calling the
 * constructor. Writing emits all thirteen keys in a fixed order. Both directions share the key
 * table and the two delegate adapters, which are built once from the Moshi instance passed to the
 * constructor. Some JSON keys differ from the property names, for example "displayTransferToMail"
 * fills shouldDisplayRetailToMail.
 */
package com.fentero.core.data.remote.profile

import com.fentero.core.data.remote.profile.ProfileFeatureFlagsResponse.ZalnoTroDisplayType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Holds no per-call state beyond its delegate adapters, so one instance can serve every read and
 * write of this type.
 */
class ProfileFeatureFlagsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileFeatureFlagsResponse>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so
     * "priceAMedication" is index 3 and "displayBenefitsOverview" is index 12. Reordering or
     * inserting a name here means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayTempIdCard",
        "displayTransferToMail", "displayFindAPharmacy", "priceAMedication", "displayClaimsHistory",
        "displayPharmacyCareAlerts", "displayNewRx", "displayCovidTestKits", "displayMdLive",
        "displayPrideVan", "displayPushNotificationPreferences", "displayCheckCoverage",
        "displayBenefitsOverview")

    /**
     * One adapter serves all twelve boolean flags. The name passed is shouldDisplayTempIdCard even
     * though the other eleven properties use this adapter as well.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "shouldDisplayTempIdCard")

    /**
     * Looked up from Moshi once at construction and reused for the single ZalnoTroDisplayType
     * property in both directions.
     */
    private val zalnoTroDisplayTypeAdapter:
            JsonAdapter<ZalnoTroDisplayType> =
            moshi.adapter(ZalnoTroDisplayType::class.java, emptySet(), "zalnoTroDisplayType")

    /**
     * The capacity 49 is the exact result length: "GeneratedJsonAdapter(" is 21 characters,
     * "ProfileFeatureFlagsResponse" is 27, and ")" is 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ProfileFeatureFlagsResponse").append(')') }

    /**
     * Runs with the reader as receiver, so bare calls like beginObject and hasNext act on the
     * reader, and the last expression, the constructed response, is the return value.
     */
    override fun fromJson(reader: JsonReader) = reader.run {
        // A null local means the key has not been seen yet. A JSON null is rejected in the loop,
        // so null here can only mean the key was absent.
        var shouldDisplayTempIdCard: Boolean? = null
        var shouldDisplayRetailToMail: Boolean? = null
        var shouldDisplayFindAPharmacy: Boolean? = null
        var zalnoTroDisplayType: ZalnoTroDisplayType? = null
        var shouldDisplayClaimsHistory: Boolean? = null
        var shouldDisplayPharmacyCareAlerts: Boolean? = null
        var shouldDisplayNewRx: Boolean? = null
        var shouldDisplayCovidTestKits: Boolean? = null
        var shouldDisplayMdLive: Boolean? = null
        var shouldDisplayPrideVan: Boolean? = null
        var shouldDisplayPushNotificationPreferences: Boolean? = null
        var shouldDisplayCheckCoverage: Boolean? = null
        var shouldDisplayBenefitsOverview: Boolean? = null

        // The reader throws if the next token is not the start of an object. So a top-level JSON
        // null or array fails here rather than yielding null.
        beginObject()
        while (hasNext()) {
            // Gives the index of the current key in options, or -1 for any name not in the table.
            // If a key appears twice, the later value overwrites the earlier one.
            when (selectName(options)) {
                // A key that is present with the value null fails at once with unexpectedNull, a
                // different error from the missingProperty thrown after the loop for an absent
                // key.
                0 -> {
                    shouldDisplayTempIdCard = booleanAdapter.fromJson(this)
                    if (shouldDisplayTempIdCard == null) {
                        throw unexpectedNull("shouldDisplayTempIdCard",
                            "displayTempIdCard", this)
                    }
                }
                1 -> {
                    shouldDisplayRetailToMail = booleanAdapter.fromJson(this)
                    if (shouldDisplayRetailToMail == null) {
                        throw unexpectedNull("shouldDisplayRetailToMail",
                            "displayTransferToMail", this)
                    }
                }
                2 -> {
                    shouldDisplayFindAPharmacy = booleanAdapter.fromJson(this)
                    if (shouldDisplayFindAPharmacy == null) {
                        throw unexpectedNull("shouldDisplayFindAPharmacy",
                            "displayFindAPharmacy", this)
                    }
                }
                3 -> {
                    zalnoTroDisplayType = zalnoTroDisplayTypeAdapter.fromJson(this)
                    if (zalnoTroDisplayType == null) {
                        // The error pairs the property zalnoTroDisplayType with the JSON key
                        // priceAMedication, not with its own name.
                        throw unexpectedNull("zalnoTroDisplayType",
                            "priceAMedication", this)
                    }
                }
                4 -> {
                    shouldDisplayClaimsHistory = booleanAdapter.fromJson(this)
                    if (shouldDisplayClaimsHistory == null) {
                        throw unexpectedNull("shouldDisplayClaimsHistory",
                            "displayClaimsHistory", this)
                    }
                }
                5 -> {
                    shouldDisplayPharmacyCareAlerts = booleanAdapter.fromJson(this)
                    if (shouldDisplayPharmacyCareAlerts == null) {
                        throw unexpectedNull("shouldDisplayPharmacyCareAlerts",
                            "displayPharmacyCareAlerts", this)
                    }
                }
                6 -> {
                    shouldDisplayNewRx = booleanAdapter.fromJson(this)
                    if (shouldDisplayNewRx == null) {
                        throw unexpectedNull("shouldDisplayNewRx",
                            "displayNewRx", this)
                    }
                }
                7 -> {
                    shouldDisplayCovidTestKits = booleanAdapter.fromJson(this)
                    if (shouldDisplayCovidTestKits == null) {
                        throw unexpectedNull("shouldDisplayCovidTestKits",
                            "displayCovidTestKits", this)
                    }
                }
                8 -> {
                    shouldDisplayMdLive = booleanAdapter.fromJson(this)
                    if (shouldDisplayMdLive == null) {
                        throw unexpectedNull("shouldDisplayMdLive",
                            "displayMdLive", this)
                    }
                }
                9 -> {
                    shouldDisplayPrideVan = booleanAdapter.fromJson(this)
                    if (shouldDisplayPrideVan == null) {
                        throw unexpectedNull("shouldDisplayPrideVan",
                            "displayPrideVan", this)
                    }
                }
                10 -> {
                    shouldDisplayPushNotificationPreferences = booleanAdapter.fromJson(this)
                    if (shouldDisplayPushNotificationPreferences == null) {
                        throw unexpectedNull("shouldDisplayPushNotificationPreferences",
                            "displayPushNotificationPreferences", this)
                    }
                }
                11 -> {
                    shouldDisplayCheckCoverage = booleanAdapter.fromJson(this)
                    if (shouldDisplayCheckCoverage == null) {
                        throw unexpectedNull("shouldDisplayCheckCoverage",
                            "displayCheckCoverage", this)
                    }
                }
                12 -> {
                    shouldDisplayBenefitsOverview = booleanAdapter.fromJson(this)
                    if (shouldDisplayBenefitsOverview == null) {
                        throw unexpectedNull("shouldDisplayBenefitsOverview",
                            "displayBenefitsOverview", this)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so {"extra":1} alongside the
                    // thirteen known keys still parses.
                    skipName()
                    skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing parse.
        endObject()
        // Each property must have appeared. The checks run in constructor order, so if both
        // displayTempIdCard and displayNewRx are absent, only displayTempIdCard is reported.
        if (shouldDisplayTempIdCard == null) {
            throw missingProperty("shouldDisplayTempIdCard",
                "displayTempIdCard", this)
        }
        if (shouldDisplayRetailToMail == null) {
            throw missingProperty("shouldDisplayRetailToMail",
                "displayTransferToMail", this)
        }
        if (shouldDisplayFindAPharmacy == null) {
            throw missingProperty("shouldDisplayFindAPharmacy",
                "displayFindAPharmacy", this)
        }
        // The missing-key error for zalnoTroDisplayType names the JSON key "priceAMedication",
        // matching index 3 in options.
        if (zalnoTroDisplayType == null) {
            throw missingProperty("zalnoTroDisplayType",
                "priceAMedication", this)
        }
        if (shouldDisplayClaimsHistory == null) {
            throw missingProperty("shouldDisplayClaimsHistory",
                "displayClaimsHistory", this)
        }
        if (shouldDisplayPharmacyCareAlerts == null) {
            throw missingProperty("shouldDisplayPharmacyCareAlerts",
                "displayPharmacyCareAlerts", this)
        }
        if (shouldDisplayNewRx == null) {
            throw missingProperty("shouldDisplayNewRx",
                "displayNewRx", this)
        }
        if (shouldDisplayCovidTestKits == null) {
            throw missingProperty("shouldDisplayCovidTestKits",
                "displayCovidTestKits", this)
        }
        if (shouldDisplayMdLive == null) {
            throw missingProperty("shouldDisplayMdLive",
                "displayMdLive", this)
        }
        if (shouldDisplayPrideVan == null) {
            throw missingProperty("shouldDisplayPrideVan",
                "displayPrideVan", this)
        }
        if (shouldDisplayPushNotificationPreferences == null) {
            throw missingProperty("shouldDisplayPushNotificationPreferences",
                "displayPushNotificationPreferences", this)
        }
        if (shouldDisplayCheckCoverage == null) {
            throw missingProperty("shouldDisplayCheckCoverage",
                "displayCheckCoverage", this)
        }
        if (shouldDisplayBenefitsOverview == null) {
            throw missingProperty("shouldDisplayBenefitsOverview",
                "displayBenefitsOverview", this)
        }
        // All thirteen locals are smart-cast to non-null by the checks above. The arguments are
        // positional, so their order must match the constructor's parameter order.
        ProfileFeatureFlagsResponse(shouldDisplayTempIdCard, shouldDisplayRetailToMail,
                shouldDisplayFindAPharmacy, zalnoTroDisplayType, shouldDisplayClaimsHistory,
                shouldDisplayPharmacyCareAlerts, shouldDisplayNewRx, shouldDisplayCovidTestKits,
                shouldDisplayMdLive, shouldDisplayPrideVan, shouldDisplayPushNotificationPreferences, shouldDisplayCheckCoverage, shouldDisplayBenefitsOverview) }

    /**
     * Null is refused rather than written as JSON null. Callers that need nulls must use the
     * nullSafe wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileFeatureFlagsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options, always using the JSON names. The output
        // can therefore be read back by fromJson with no missing keys.
        writer.beginObject()
        writer.name("displayTempIdCard")
        booleanAdapter.toJson(writer, value_.shouldDisplayTempIdCard)
        // The property shouldDisplayRetailToMail goes out under "displayTransferToMail", the same
        // key fromJson reads into it.
        writer.name("displayTransferToMail")
        booleanAdapter.toJson(writer, value_.shouldDisplayRetailToMail)
        writer.name("displayFindAPharmacy")
        booleanAdapter.toJson(writer, value_.shouldDisplayFindAPharmacy)
        // The display type is written under "priceAMedication", the key that fromJson maps back to
        // zalnoTroDisplayType at index 3.
        writer.name("priceAMedication")
        zalnoTroDisplayTypeAdapter.toJson(writer, value_.zalnoTroDisplayType)
        writer.name("displayClaimsHistory")
        booleanAdapter.toJson(writer, value_.shouldDisplayClaimsHistory)
        writer.name("displayPharmacyCareAlerts")
        booleanAdapter.toJson(writer, value_.shouldDisplayPharmacyCareAlerts)
        writer.name("displayNewRx")
        booleanAdapter.toJson(writer, value_.shouldDisplayNewRx)
        writer.name("displayCovidTestKits")
        booleanAdapter.toJson(writer, value_.shouldDisplayCovidTestKits)
        writer.name("displayMdLive")
        booleanAdapter.toJson(writer, value_.shouldDisplayMdLive)
        writer.name("displayPrideVan")
        booleanAdapter.toJson(writer, value_.shouldDisplayPrideVan)
        writer.name("displayPushNotificationPreferences")
        booleanAdapter.toJson(writer, value_.shouldDisplayPushNotificationPreferences)
        writer.name("displayCheckCoverage")
        booleanAdapter.toJson(writer, value_.shouldDisplayCheckCoverage)
        writer.name("displayBenefitsOverview")
        booleanAdapter.toJson(writer, value_.shouldDisplayBenefitsOverview)
        // Closes the object after the last flag. Every key is written unconditionally, since all
        // properties are non-null.
        writer.endObject()
    }
}

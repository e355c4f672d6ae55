/*
 * Converts ProfileFeatureFlags to and from a JSON object using Moshi. In fromJson, each name in
 * the object is matched by its index in the options table, and its value is parsed into a nullable
 * local slot: booleans use the shared boolean adapter and the display type uses its own delegate.
 * Once the object closes, every slot must hold a value, or a missing-property error is thrown.
 * toJson writes the same fourteen keys in the same order. Both delegate adapters are resolved once
 * in the constructor and reused on every call, so nothing carries over between calls.
 */
package com.fentero.core.data.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Maps ProfileFeatureFlags to and from a JSON object with fourteen fixed keys: thirteen booleans
 * plus zalnoTroDisplayType.
 */
class ProfileFeatureFlagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileFeatureFlags>() {
    /**
     * Each name's position in this list is the index that selectName returns, and the numbered
     * branches in fromJson rely on it. Inserting or reordering a name here means renumbering those
     * branches. For example, "zalnoTroDisplayType" is the fourth name, so a match on it returns 3
     * and lands in branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shouldDisplayClaimsHistory", "shouldDisplayFindAPharmacy",
        "shouldDisplayPharmacyCareAlerts", "zalnoTroDisplayType", "shouldDisplayTempIdCard",
        "shouldDisplayRetailToMail", "shouldDisplayCovidTestKits", "shouldDisplayNewRx",
        "shouldDisplayMdLive", "shouldDisplayPrideVan", "shouldDisplayPushNotificationPreferences",
        "shouldDisplaySavingsCards", "shouldDisplayCheckCoverage", "shouldDisplayBenefitsOverview"
    )

    /**
     * A single instance serves all thirteen boolean keys. The trailing name is passed to Moshi
     * with the lookup and does not limit which keys this adapter is used for. Because the type is
     * the primitive boolean, a JSON null for these keys ends in an error rather than a value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "shouldDisplayClaimsHistory"
    )

    /**
     * Reading and writing the display type, including which JSON values are accepted, is delegated
     * to whatever adapter Moshi supplies for ZalnoTroDisplayType.
     */
    private val zalnoTroDisplayTypeAdapter: JsonAdapter<ProfileFeatureFlags.ZalnoTroDisplayType> = moshi.adapter(
        ProfileFeatureFlags.ZalnoTroDisplayType::class.java, emptySet(), "zalnoTroDisplayType"
    )

    /**
     * Returns a fixed label that identifies the adapter and its target type, for logs and error
     * messages. It never includes any flag values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileFeatureFlags)"
    }

    /**
     * Every slot starts as null so that a key never seen in the input can be told apart from one
     * that was parsed. Example: an input holding only {"shouldDisplayNewRx": true} fills one slot,
     * gets through the loop, and then fails with a missing-property error for
     * shouldDisplayClaimsHistory.
     */
    override fun fromJson(reader: JsonReader): ProfileFeatureFlags {
        var shouldDisplayClaimsHistory: Boolean? = null
        var shouldDisplayFindAPharmacy: Boolean? = null
        var shouldDisplayPharmacyCareAlerts: Boolean? = null
        var zalnoTroDisplayType: ProfileFeatureFlags.ZalnoTroDisplayType? = null
        var shouldDisplayTempIdCard: Boolean? = null
        var shouldDisplayRetailToMail: Boolean? = null
        var shouldDisplayCovidTestKits: Boolean? = null
        var shouldDisplayNewRx: Boolean? = null
        var shouldDisplayMdLive: Boolean? = null
        var shouldDisplayPrideVan: Boolean? = null
        var shouldDisplayPushNotificationPreferences: Boolean? = null
        var shouldDisplaySavingsCards: Boolean? = null
        var shouldDisplayCheckCoverage: Boolean? = null
        var shouldDisplayBenefitsOverview: Boolean? = null
        // Throws if the next token is not the start of an object, so a top-level array or null is
        // rejected before any slot is filled.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On no match, it
            // returns -1 and leaves the name unread, which is why that branch must skip the name
            // before the value. If a key appears twice, its branch runs again and the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    // Discards the entire value, including nested objects or arrays, so unknown
                    // keys with complex values do not break the loop.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key becomes an unexpectedNull error naming the key
                    // and the reader's path, rather than being treated as absent. Every branch
                    // below follows the same rule.
                    shouldDisplayClaimsHistory = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayClaimsHistory", "shouldDisplayClaimsHistory", reader
                        )
                }
                1 -> {
                    shouldDisplayFindAPharmacy = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayFindAPharmacy", "shouldDisplayFindAPharmacy", reader
                        )
                }
                2 -> {
                    shouldDisplayPharmacyCareAlerts = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayPharmacyCareAlerts", "shouldDisplayPharmacyCareAlerts",
                            reader
                        )
                }
                3 -> {
                    // The null rule is the same as for the booleans. Whether a non-null value is
                    // acceptable is decided entirely by the delegate adapter, and any exception it
                    // throws passes through without being caught here.
                    zalnoTroDisplayType = zalnoTroDisplayTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "zalnoTroDisplayType", "zalnoTroDisplayType", reader
                        )
                }
                4 -> {
                    shouldDisplayTempIdCard = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayTempIdCard", "shouldDisplayTempIdCard", reader
                        )
                }
                5 -> {
                    shouldDisplayRetailToMail = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayRetailToMail", "shouldDisplayRetailToMail", reader
                        )
                }
                6 -> {
                    shouldDisplayCovidTestKits = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayCovidTestKits", "shouldDisplayCovidTestKits", reader
                        )
                }
                7 -> {
                    shouldDisplayNewRx = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayNewRx", "shouldDisplayNewRx", reader
                        )
                }
                8 -> {
                    shouldDisplayMdLive = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayMdLive", "shouldDisplayMdLive", reader
                        )
                }
                9 -> {
                    shouldDisplayPrideVan = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayPrideVan", "shouldDisplayPrideVan", reader
                        )
                }
                10 -> {
                    shouldDisplayPushNotificationPreferences = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayPushNotificationPreferences",
                            "shouldDisplayPushNotificationPreferences", reader
                        )
                }
                11 -> {
                    shouldDisplaySavingsCards = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplaySavingsCards", "shouldDisplaySavingsCards", reader
                        )
                }
                12 -> {
                    shouldDisplayCheckCoverage = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayCheckCoverage", "shouldDisplayCheckCoverage", reader
                        )
                }
                // Index 13 is the last name in options, so together with -1 these branches cover
                // every value selectName can return for this table.
                13 -> {
                    shouldDisplayBenefitsOverview = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shouldDisplayBenefitsOverview", "shouldDisplayBenefitsOverview", reader
                        )
                }
            }
        }
        // Runs only after the loop has consumed every name. Missing properties are therefore
        // reported with the reader already past the whole object.
        reader.endObject()
        // Kotlin evaluates these arguments in the order written. When several keys are missing,
        // the error names the first one in this list, so shouldDisplayClaimsHistory is reported
        // before shouldDisplayFindAPharmacy.
        return ProfileFeatureFlags(
            shouldDisplayClaimsHistory = shouldDisplayClaimsHistory ?: throw missingProperty(
                "shouldDisplayClaimsHistory", "shouldDisplayClaimsHistory", reader
            ),
            shouldDisplayFindAPharmacy = shouldDisplayFindAPharmacy ?: throw missingProperty(
                "shouldDisplayFindAPharmacy", "shouldDisplayFindAPharmacy", reader
            ),
            shouldDisplayPharmacyCareAlerts = shouldDisplayPharmacyCareAlerts
                ?: throw missingProperty(
                    "shouldDisplayPharmacyCareAlerts", "shouldDisplayPharmacyCareAlerts", reader
                ),
            zalnoTroDisplayType = zalnoTroDisplayType ?: throw missingProperty(
                "zalnoTroDisplayType", "zalnoTroDisplayType", reader
            ),
            shouldDisplayTempIdCard = shouldDisplayTempIdCard ?: throw missingProperty(
                "shouldDisplayTempIdCard", "shouldDisplayTempIdCard", reader
            ),
            shouldDisplayRetailToMail = shouldDisplayRetailToMail ?: throw missingProperty(
                "shouldDisplayRetailToMail", "shouldDisplayRetailToMail", reader
            ),
            shouldDisplayCovidTestKits = shouldDisplayCovidTestKits ?: throw missingProperty(
                "shouldDisplayCovidTestKits", "shouldDisplayCovidTestKits", reader
            ),
            shouldDisplayNewRx = shouldDisplayNewRx ?: throw missingProperty(
                "shouldDisplayNewRx", "shouldDisplayNewRx", reader
            ),
            shouldDisplayMdLive = shouldDisplayMdLive ?: throw missingProperty(
                "shouldDisplayMdLive", "shouldDisplayMdLive", reader
            ),
            shouldDisplayPrideVan = shouldDisplayPrideVan ?: throw missingProperty(
                "shouldDisplayPrideVan", "shouldDisplayPrideVan", reader
            ),
            shouldDisplayPushNotificationPreferences = shouldDisplayPushNotificationPreferences
                ?: throw missingProperty(
                    "shouldDisplayPushNotificationPreferences",
                    "shouldDisplayPushNotificationPreferences", reader
                ),
            shouldDisplaySavingsCards = shouldDisplaySavingsCards ?: throw missingProperty(
                "shouldDisplaySavingsCards", "shouldDisplaySavingsCards", reader
            ),
            shouldDisplayCheckCoverage = shouldDisplayCheckCoverage ?: throw missingProperty(
                "shouldDisplayCheckCoverage", "shouldDisplayCheckCoverage", reader
            ),
            shouldDisplayBenefitsOverview = shouldDisplayBenefitsOverview ?: throw missingProperty(
                "shouldDisplayBenefitsOverview", "shouldDisplayBenefitsOverview", reader
            )
        )
    }

    /**
     * Writes every property unconditionally. Its output always has all fourteen keys in options
     * order, so fromJson can read it back without a missing-property error. A null value is
     * refused before beginObject, so the writer is never left holding a half-written object.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileFeatureFlags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldDisplayClaimsHistory")
        booleanAdapter.toJson(writer, value_.shouldDisplayClaimsHistory)
        writer.name("shouldDisplayFindAPharmacy")
        booleanAdapter.toJson(writer, value_.shouldDisplayFindAPharmacy)
        writer.name("shouldDisplayPharmacyCareAlerts")
        booleanAdapter.toJson(writer, value_.shouldDisplayPharmacyCareAlerts)
        // The display type is written by the same delegate that reads it in fromJson, so its JSON
        // form is whatever that adapter produces.
        writer.name("zalnoTroDisplayType")
        zalnoTroDisplayTypeAdapter.toJson(writer, value_.zalnoTroDisplayType)
        writer.name("shouldDisplayTempIdCard")
        booleanAdapter.toJson(writer, value_.shouldDisplayTempIdCard)
        writer.name("shouldDisplayRetailToMail")
        booleanAdapter.toJson(writer, value_.shouldDisplayRetailToMail)
        writer.name("shouldDisplayCovidTestKits")
        booleanAdapter.toJson(writer, value_.shouldDisplayCovidTestKits)
        writer.name("shouldDisplayNewRx")
        booleanAdapter.toJson(writer, value_.shouldDisplayNewRx)
        writer.name("shouldDisplayMdLive")
        booleanAdapter.toJson(writer, value_.shouldDisplayMdLive)
        writer.name("shouldDisplayPrideVan")
        booleanAdapter.toJson(writer, value_.shouldDisplayPrideVan)
        writer.name("shouldDisplayPushNotificationPreferences")
        booleanAdapter.toJson(writer, value_.shouldDisplayPushNotificationPreferences)
        writer.name("shouldDisplaySavingsCards")
        booleanAdapter.toJson(writer, value_.shouldDisplaySavingsCards)
        writer.name("shouldDisplayCheckCoverage")
        booleanAdapter.toJson(writer, value_.shouldDisplayCheckCoverage)
        writer.name("shouldDisplayBenefitsOverview")
        booleanAdapter.toJson(writer, value_.shouldDisplayBenefitsOverview)
        // Closes the object opened above. Each name written in between is followed by exactly one
        // value, which the writer needs for the object to be well formed.
        writer.endObject()
    }
}

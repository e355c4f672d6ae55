/*
 * Reads and writes CommunicationPreferencesRequest as a JSON object of nine optional string keys.
 * fromJson matches each key against a fixed options table and parses its value with one shared
 * nullable string adapter. For each key it reads, it clears a bit in mask0. When every key
 * appeared, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached, and passes the mask so that absent
 * properties take their declared defaults. toJson writes all nine keys back in the same order.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for CommunicationPreferencesRequest.
 */
class CommunicationPreferencesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationPreferencesRequest>() {

    @Volatile
    private var constructorRef: Constructor<CommunicationPreferencesRequest>? = null

    /**
     * Each name's position here is the index selectName returns and also the mask bit it clears:
     * index i clears bit 1 shl i. Reordering this list means moving the when branches and bit
     * constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderPrescriptionCommunicationsChannel",
        "phiAuthorizationIndicator",
        "autoRefill",
        "prescriptionInstructionsCommunicationsChannel",
        "anocCommunicationsChannel",
        "prideVanEmailCommunicationOptIn",
        "writtenCommunicationsLanguage",
        "eobCommunicationsChannel",
        "m3pCommunicationChannel",
    )

    /**
     * One adapter serves all nine String? properties, since they share one type and an empty
     * annotation set.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "preferredCommunicationChannel")

    /**
     * Expects the reader to be at the start of a JSON object; beginObject throws if it holds
     * anything else.
     */
    override fun fromJson(reader: JsonReader): CommunicationPreferencesRequest {
        reader.beginObject()

        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        // Locals start as null, the same as the class defaults, so an absent key and a JSON null
        // leave the same value. Only mask0 tells them apart.
        var preferredCommunicationChannel: String? = null
        var healthDataPrivacyPreference: String? = null
        var autoRefillApprovalPreference: String? = null
        var literaturePackChannel: String? = null
        var annualNoticeOfChangeChannel: String? = null
        var coverageReviewChannel: String? = null
        var printedCommunicationsLanguagePreference: String? = null
        var explanationOfBenefitsChannel: String? = null
        var medicarePlanChannel: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preferredCommunicationChannel = nullableStringAdapter.fromJson(reader)
                    // A key given as JSON null still clears its bit, so it counts as present. A
                    // repeated key overwrites the earlier value, and its bit is already clear.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    healthDataPrivacyPreference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    autoRefillApprovalPreference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    literaturePackChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    annualNoticeOfChangeChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    coverageReviewChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    printedCommunicationsLanguagePreference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    explanationOfBenefitsChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    medicarePlanChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name outside the options table. The name and
                    // its whole value, even a nested object, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 0 to 8 cleared is -512, so this branch runs only when all nine keys were
        // read. Example: if only autoRefill arrives, mask0 is -1 and not 0x4, which is -5, and
        // control falls through to the reflective path.
        if (mask0 == -512) {
            return CommunicationPreferencesRequest(
                preferredCommunicationChannel = preferredCommunicationChannel,
                healthDataPrivacyPreference = healthDataPrivacyPreference,
                autoRefillApprovalPreference = autoRefillApprovalPreference,
                literaturePackChannel = literaturePackChannel,
                annualNoticeOfChangeChannel = annualNoticeOfChangeChannel,
                coverageReviewChannel = coverageReviewChannel,
                printedCommunicationsLanguagePreference = printedCommunicationsLanguagePreference,
                explanationOfBenefitsChannel = explanationOfBenefitsChannel,
                medicarePlanChannel = medicarePlanChannel,
            )
        }

        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<CommunicationPreferencesRequest> = this.constructorRef
            ?: CommunicationPreferencesRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // The mask has bit i set for each property i whose default the constructor should use
        // instead of the passed value. The final null fills the marker parameter that
        // distinguishes this constructor's signature.
        return localConstructor.newInstance(
            preferredCommunicationChannel,
            healthDataPrivacyPreference,
            autoRefillApprovalPreference,
            literaturePackChannel,
            annualNoticeOfChangeChannel,
            coverageReviewChannel,
            printedCommunicationsLanguagePreference,
            explanationOfBenefitsChannel,
            medicarePlanChannel,
            mask0,
            null,
        )
    }

    /**
     * Writes only non-null values; callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CommunicationPreferencesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written in declaration order. For a null property, the writer's
        // serializeNulls setting decides whether the key appears or is dropped.
        writer.name("orderPrescriptionCommunicationsChannel")
        nullableStringAdapter.toJson(writer, value.preferredCommunicationChannel)

        writer.name("phiAuthorizationIndicator")
        nullableStringAdapter.toJson(writer, value.healthDataPrivacyPreference)

        writer.name("autoRefill")
        nullableStringAdapter.toJson(writer, value.autoRefillApprovalPreference)

        writer.name("prescriptionInstructionsCommunicationsChannel")
        nullableStringAdapter.toJson(writer, value.literaturePackChannel)

        writer.name("anocCommunicationsChannel")
        nullableStringAdapter.toJson(writer, value.annualNoticeOfChangeChannel)

        writer.name("prideVanEmailCommunicationOptIn")
        nullableStringAdapter.toJson(writer, value.coverageReviewChannel)

        writer.name("writtenCommunicationsLanguage")
        nullableStringAdapter.toJson(writer, value.printedCommunicationsLanguagePreference)

        writer.name("eobCommunicationsChannel")
        nullableStringAdapter.toJson(writer, value.explanationOfBenefitsChannel)

        writer.name("m3pCommunicationChannel")
        nullableStringAdapter.toJson(writer, value.medicarePlanChannel)

        writer.endObject()
    }

    /**
     * Names the adapter and the type it handles when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"CommunicationPreferencesRequest"})"
}

/*
 * Converts a Preferences value to and from a JSON object with Moshi, mapping eleven wire keys onto
 * differently named properties. The constructor asks the given Moshi for one adapter per distinct
 * property type, so the four DefaultCommunicationOptionSelection properties share one adapter.
 * fromJson matches each incoming name against a fixed Options table by index, keeps each decoded
 * value in a local, and builds Preferences once the object ends. toJson writes the same eleven
 * keys back in the same order, so a decoded value round-trips under the original names.
 */
package com.fentero.core.data.remote.profile

import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import com.fentero.core.data.remote.profile.Preferences.ExplanationOfBenefitsOption
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import com.fentero.core.data.remote.profile.Preferences.PrescriptionPermissionOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {

    /**
     * Index order here is the contract with the when branches in fromJson: selectName returns a
     * position, so key 0 feeds preferredCommunicationChannel and key 10 feeds medicarePlanChannel.
     * Inserting or reordering a name without shifting the branches sends values into the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderPrescriptionCommunicationsChannel",
        "phiAuthorizationIndicator",
        "autoRefill",
        "prescriptionInstructionsCommunicationsChannel",
        "anocCommunicationsChannel",
        "prideVanEmailCommunicationOptIn",
        "writtenCommunicationsLanguage",
        "writtenCommunicationsLanguageOptions",
        "eobCommunicationsChannel",
        "eobCommunicationsChannelOptions",
        "m3pCommunicationChannel"
    )
    /**
     * The last argument to moshi.adapter is the Kotlin property name, not the wire key; Moshi uses
     * it only to label the lookup when reporting a type it cannot adapt.
     */
    private val nullablePreferredCommunicationChannelOptionsAdapter:
            JsonAdapter<Preferences.PreferredCommunicationChannelOptions?> =
        moshi.adapter(PreferredCommunicationChannelOptions::class.java, emptySet(), "preferredCommunicationChannel")

    private val nullablePhiAuthorizationIndicatorAdapter:
            JsonAdapter<Preferences.PhiAuthorizationIndicator?> =
        moshi.adapter(PhiAuthorizationIndicator::class.java, emptySet(), "healthDataPrivacyPreference")

    private val nullablePrescriptionPermissionOptionsAdapter:
            JsonAdapter<Preferences.PrescriptionPermissionOptions?> =
        moshi.adapter(PrescriptionPermissionOptions::class.java, emptySet(), "autoRefillApprovalPreference")

    /**
     * Shared by four properties in both directions: literaturePackChannel,
     * annualNoticeOfChangeChannel, coverageReviewChannel and medicarePlanChannel.
     */
    private val nullableDefaultCommunicationOptionSelectionAdapter:
            JsonAdapter<Preferences.DefaultCommunicationOptionSelection?> =
        moshi.adapter(DefaultCommunicationOptionSelection::class.java, emptySet(), "literaturePackChannel")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "printedCommunicationsLanguagePreference")

    /**
     * Types.newParameterizedType builds the runtime type List<String>, because a plain class
     * literal would lose the element type that Moshi's collection adapter needs.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "printedCommunicationsLanguageOptions")

    private val nullableExplanationOfBenefitsOptionAdapter:
            JsonAdapter<ExplanationOfBenefitsOption?> =
        moshi.adapter(ExplanationOfBenefitsOption::class.java, emptySet(), "explanationOfBenefitsChannel")

    /**
     * Same parameterized-type approach, with ExplanationOfBenefitsOption as the element type.
     */
    private val nullableListOfExplanationOfBenefitsOptionAdapter:
            JsonAdapter<List<Preferences.ExplanationOfBenefitsOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExplanationOfBenefitsOption::class.java), emptySet(), "explanationOfBenefitsChannelOptions")

    override fun toString(): String {
        // Capacity 33 is the exact length of the result: 21 for the prefix with its opening
        // parenthesis, 11 for Preferences and 1 for the closing parenthesis.
        return StringBuilder(33).apply {
            this.append("GeneratedJsonAdapter(").append("Preferences").append(')')
        }.toString()
    }

    /**
     * Reads one JSON object. A key that is absent leaves its local at null. A key seen twice keeps
     * the last value, because each branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): Preferences {
        var preferredCommunicationChannel: PreferredCommunicationChannelOptions? = null
        var healthDataPrivacyPreference: PhiAuthorizationIndicator? = null
        var autoRefillApprovalPreference: PrescriptionPermissionOptions? = null
        var literaturePackChannel: DefaultCommunicationOptionSelection? = null
        var annualNoticeOfChangeChannel: DefaultCommunicationOptionSelection? = null
        var prideVanEmailCommunicationOptIn: DefaultCommunicationOptionSelection? = null
        var printedCommunicationsLanguagePreference: String? = null
        var printedCommunicationsLanguageOptions: List<String>? = null
        var explanationOfBenefitsChannel: ExplanationOfBenefitsOption? = null
        var explanationOfBenefitsChannelOptions: List<ExplanationOfBenefitsOption>? = null
        var m3pCommunicationChannel: DefaultCommunicationOptionSelection? = null
        // beginObject fails on anything but an object, so a top-level array or primitive throws
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only on a match. On -1 the name is still pending, which
            // is why the unknown branch must skip it before skipping the value.
            when (reader.selectName(options)) {
                0 -> preferredCommunicationChannel = nullablePreferredCommunicationChannelOptionsAdapter.fromJson(reader)
                1 -> healthDataPrivacyPreference = nullablePhiAuthorizationIndicatorAdapter.fromJson(reader)
                2 -> autoRefillApprovalPreference = nullablePrescriptionPermissionOptionsAdapter.fromJson(reader)
                3 -> literaturePackChannel = nullableDefaultCommunicationOptionSelectionAdapter.fromJson(reader)
                4 -> annualNoticeOfChangeChannel = nullableDefaultCommunicationOptionSelectionAdapter.fromJson(reader)
                // The wire key "prideVanEmailCommunicationOptIn" fills coverageReviewChannel.
                // toJson writes it back under the same key, so a round trip keeps the value.
                5 -> prideVanEmailCommunicationOptIn = nullableDefaultCommunicationOptionSelectionAdapter.fromJson(reader)
                6 -> printedCommunicationsLanguagePreference = nullableStringAdapter.fromJson(reader)
                7 -> printedCommunicationsLanguageOptions = nullableListOfStringAdapter.fromJson(reader)
                8 -> explanationOfBenefitsChannel = nullableExplanationOfBenefitsOptionAdapter.fromJson(reader)
                9 -> explanationOfBenefitsChannelOptions = nullableListOfExplanationOfBenefitsOptionAdapter.fromJson(reader)
                10 -> m3pCommunicationChannel = nullableDefaultCommunicationOptionSelectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned after it, so an enclosing adapter
        // can continue with its next token.
        reader.endObject()
        // Wire names are renamed on the way in. For example, autoRefill becomes
        // autoRefillApprovalPreference and m3pCommunicationChannel becomes medicarePlanChannel.
        return Preferences(
            preferredCommunicationChannel = preferredCommunicationChannel,
            healthDataPrivacyPreference = healthDataPrivacyPreference,
            autoRefillApprovalPreference = autoRefillApprovalPreference,
            literaturePackChannel = literaturePackChannel,
            annualNoticeOfChangeChannel = annualNoticeOfChangeChannel,
            coverageReviewChannel = prideVanEmailCommunicationOptIn,
            printedCommunicationsLanguagePreference = printedCommunicationsLanguagePreference,
            printedCommunicationsLanguageOptions = printedCommunicationsLanguageOptions,
            explanationOfBenefitsChannel = explanationOfBenefitsChannel,
            explanationOfBenefitsChannelOptions = explanationOfBenefitsChannelOptions,
            medicarePlanChannel = m3pCommunicationChannel
        )
    }

    /**
     * Writes every property under its wire key, in the Options order, with a name and value call
     * for each one whether or not the value is null.
     */
    override fun toJson(writer: JsonWriter, value: Preferences?) {
        // A null Preferences is rejected rather than written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderPrescriptionCommunicationsChannel")
        nullablePreferredCommunicationChannelOptionsAdapter.toJson(writer, value.preferredCommunicationChannel)
        writer.name("phiAuthorizationIndicator")
        nullablePhiAuthorizationIndicatorAdapter.toJson(writer, value.healthDataPrivacyPreference)
        writer.name("autoRefill")
        nullablePrescriptionPermissionOptionsAdapter.toJson(writer, value.autoRefillApprovalPreference)
        writer.name("prescriptionInstructionsCommunicationsChannel")
        nullableDefaultCommunicationOptionSelectionAdapter.toJson(writer, value.literaturePackChannel)
        writer.name("anocCommunicationsChannel")
        nullableDefaultCommunicationOptionSelectionAdapter.toJson(writer, value.annualNoticeOfChangeChannel)
        writer.name("prideVanEmailCommunicationOptIn")
        nullableDefaultCommunicationOptionSelectionAdapter.toJson(writer, value.coverageReviewChannel)
        writer.name("writtenCommunicationsLanguage")
        nullableStringAdapter.toJson(writer, value.printedCommunicationsLanguagePreference)
        writer.name("writtenCommunicationsLanguageOptions")
        nullableListOfStringAdapter.toJson(writer, value.printedCommunicationsLanguageOptions)
        writer.name("eobCommunicationsChannel")
        nullableExplanationOfBenefitsOptionAdapter.toJson(writer, value.explanationOfBenefitsChannel)
        writer.name("eobCommunicationsChannelOptions")
        nullableListOfExplanationOfBenefitsOptionAdapter.toJson(writer, value.explanationOfBenefitsChannelOptions)
        // medicarePlanChannel goes out as m3pCommunicationChannel, mirroring branch 10 of
        // fromJson.
        writer.name("m3pCommunicationChannel")
        nullableDefaultCommunicationOptionSelectionAdapter.toJson(writer, value.medicarePlanChannel)
        // Each name written above is followed by exactly one value call, which JsonWriter requires
        // before the object can be closed.
        writer.endObject()
    }
}

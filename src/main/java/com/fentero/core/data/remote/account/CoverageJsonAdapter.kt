/*
 * Converts Coverage to and from a five-field JSON object, using Moshi's String adapter for the
 * three ids and its Boolean adapter for the two flags. fromJson reads the object once in any key
 * order, keeps each value in a nullable local, skips unknown keys, and builds Coverage only after
 * every field has arrived. A JSON null or an absent key throws. toJson writes all five keys in a
 * fixed order under the JSON names.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CoverageJsonAdapter(moshi: Moshi) : JsonAdapter<Coverage>() {

    /**
     * selectName returns an index into this list, so the branches 0 to 4 in fromJson must keep
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupId", "clientName", "membershipId", "active", "mobileAppAllowed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "groupId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isActive")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Coverage").append(')')
    }

    override fun fromJson(reader: JsonReader): Coverage {
        var groupId: String? = null
        var clientName: String? = null
        var membershipId: String? = null
        var isActive: Boolean? = null
        var isMobileAppAllowed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1; known keys give their index, so "active" gives 3.
            when (reader.selectName(options)) {
                0 -> groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
                    "groupId", reader)
                1 -> clientName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "clientName", "clientName", reader)
                2 -> membershipId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "membershipId", "membershipId", reader)
                // unexpectedNull receives both the property name and the JSON key, so "active":
                // null is reported as isActive/active.
                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActive",
                    "active", reader)
                4 -> isMobileAppAllowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isMobileAppAllowed", "mobileAppAllowed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis check turns an absent key into an error; {"groupId":"g"} alone passes the
        // first check and fails at clientName.
        return Coverage(
            groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
            clientName = clientName ?: throw missingProperty("clientName", "clientName", reader),
            membershipId = membershipId ?: throw missingProperty("membershipId", "membershipId",
                reader),
            isActive = isActive ?: throw missingProperty("isActive", "active", reader),
            isMobileAppAllowed = isMobileAppAllowed ?: throw missingProperty(
                "isMobileAppAllowed", "mobileAppAllowed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Coverage?) {
        // A null Coverage throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("clientName")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("membershipId")
        stringAdapter.toJson(writer, value.membershipId)
        // The flags are written under their JSON keys, not the property names, so the output reads
        // back through fromJson branches 3 and 4.
        writer.name("active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("mobileAppAllowed")
        booleanAdapter.toJson(writer, value.isMobileAppAllowed)
        writer.endObject()
    }
}

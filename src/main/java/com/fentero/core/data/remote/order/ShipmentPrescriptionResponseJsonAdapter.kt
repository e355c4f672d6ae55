/*
 * Converts ShipmentPrescriptionResponse to and from JSON with Moshi's streaming reader and writer.
 * The constructor gets its delegate adapters from the Moshi instance once. fromJson and toJson
 * then share those adapters and the options table of eleven property names. fromJson reads keys
 * one at a time, matches each against options by index and keeps the decoded value in a local. It
 * builds the object only after the closing brace, so absent required fields are all checked at
 * that point. toJson writes every property in the same fixed order as the options table.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.prescription.PrescriptionDrugResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipmentPrescriptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShipmentPrescriptionResponse>() {
    /**
     * The position of each name here is the case number fromJson switches on, so reordering this
     * list means renumbering every branch. A key not in the list makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rxNumber", "displayableRxNumber", "invoiceNumber",
        "pharmacyNumber", "pharmacyName", "personNumber", "drug", "orderStatus",
        "deliveryDateSchedulable", "cashEligible", "dodRefillConsentRequired"
    )

    /**
     * This one String adapter decodes all three required string fields, rxNumber, pharmacyNumber
     * and personNumber, even though it is requested under the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rxNumber")
    /**
     * Shared by displayableRxNumber, invoiceNumber and pharmacyName, whose JSON null is kept as
     * null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayableRxNumber"
    )
    private val prescriptionDrugResponseAdapter: JsonAdapter<PrescriptionDrugResponse> =
        moshi.adapter(PrescriptionDrugResponse::class.java, emptySet(), "drug")
    private val orderStatusResponseAdapter: JsonAdapter<OrderStatusResponse> =
        moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")
    /**
     * Requested for the primitive boolean type and reused for all three flags:
     * deliveryDateSchedulable, cashEligible and dodRefillConsentRequired.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "deliveryDateSchedulable"
    )

    /**
     * Yields the text GeneratedJsonAdapter(ShipmentPrescriptionResponse). The 50 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ShipmentPrescriptionResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ShipmentPrescriptionResponse {
        // Every local starts null, so after the loop a null required value means its key never
        // appeared. If a key repeats, the later value overwrites the earlier one.
        var rxNumber: String? = null
        var displayableRxNumber: String? = null
        var invoiceNumber: String? = null
        var pharmacyNumber: String? = null
        var pharmacyName: String? = null
        var personNumber: String? = null
        var drug: PrescriptionDrugResponse? = null
        var orderStatus: OrderStatusResponse? = null
        var deliveryDateSchedulable: Boolean? = null
        var cashEligible: Boolean? = null
        var dodRefillConsentRequired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index in options. When it returns
            // -1, the name is still unread.
            when (reader.selectName(options)) {
                0 -> {
                    rxNumber = stringAdapter.fromJson(reader)
                    // A required key present with an explicit JSON null fails here at once. A key
                    // that is absent is caught after the loop by missingProperty instead.
                    if (rxNumber == null) throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }

                // Optional strings accept an explicit null and may also be missing entirely; in
                // both cases they end up null.
                1 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
                2 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                3 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader)
                    if (pharmacyNumber == null) throw Util.unexpectedNull(
                        "pharmacyNumber",
                        "pharmacyNumber",
                        reader
                    )
                }

                4 -> pharmacyName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    personNumber = stringAdapter.fromJson(reader)
                    if (personNumber == null) throw Util.unexpectedNull("personNumber", "personNumber", reader)
                }

                6 -> {
                    drug = prescriptionDrugResponseAdapter.fromJson(reader)
                    if (drug == null) throw Util.unexpectedNull("drug", "drug", reader)
                }

                7 -> {
                    orderStatus = orderStatusResponseAdapter.fromJson(reader)
                    if (orderStatus == null) throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
                }

                8 -> {
                    deliveryDateSchedulable = booleanAdapter.fromJson(reader)
                    if (deliveryDateSchedulable == null) throw Util.unexpectedNull(
                        "deliveryDateSchedulable", "deliveryDateSchedulable",
                        reader
                    )
                }

                9 -> {
                    cashEligible = booleanAdapter.fromJson(reader)
                    if (cashEligible == null) throw Util.unexpectedNull("cashEligible", "cashEligible", reader)
                }

                10 -> {
                    dodRefillConsentRequired = booleanAdapter.fromJson(reader)
                    if (dodRefillConsentRequired == null) throw Util.unexpectedNull(
                        "dodRefillConsentRequired", "dodRefillConsentRequired", reader
                    )
                }

                -1 -> {
                    // Unlisted keys are dropped. skipName consumes the key and skipValue consumes
                    // its whole value, including nested objects or arrays, so the next hasNext
                    // call starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whatever
        // reads next.
        reader.endObject()
        // Each required local still null here had no key in the input, so missingProperty reports
        // it. For example, JSON lacking cashEligible fails at this step even if every other field
        // is valid.
        return ShipmentPrescriptionResponse(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            displayableRxNumber = displayableRxNumber,
            invoiceNumber = invoiceNumber,
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty(
                "pharmacyNumber",
                "pharmacyNumber", reader
            ),
            pharmacyName = pharmacyName,
            personNumber = personNumber ?: throw Util.missingProperty(
                "personNumber",
                "personNumber", reader
            ),
            drug = drug ?: throw Util.missingProperty("drug", "drug", reader),
            orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
            deliveryDateSchedulable = deliveryDateSchedulable ?: throw Util.missingProperty(
                "deliveryDateSchedulable", "deliveryDateSchedulable", reader
            ),
            cashEligible = cashEligible ?: throw Util.missingProperty("cashEligible", "cashEligible", reader),
            dodRefillConsentRequired = dodRefillConsentRequired
                ?: throw Util.missingProperty("dodRefillConsentRequired", "dodRefillConsentRequired", reader)
        )
    }

    /**
     * Writes all eleven keys in options order. Nullable strings go through the nullable adapter
     * even when their value is null.
     */
    override fun toJson(writer: JsonWriter, `value_`: ShipmentPrescriptionResponse?) {
        // This adapter cannot write a null object itself; callers that need that must wrap it with
        // nullSafe, as the message says.
        if (`value_` == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, `value_`.rxNumber)
        writer.name("displayableRxNumber")
        nullableStringAdapter.toJson(writer, `value_`.displayableRxNumber)
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, `value_`.invoiceNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, `value_`.pharmacyNumber)
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, `value_`.pharmacyName)
        writer.name("personNumber")
        stringAdapter.toJson(writer, `value_`.personNumber)
        writer.name("drug")
        prescriptionDrugResponseAdapter.toJson(writer, `value_`.drug)
        writer.name("orderStatus")
        orderStatusResponseAdapter.toJson(writer, `value_`.orderStatus)
        writer.name("deliveryDateSchedulable")
        booleanAdapter.toJson(writer, `value_`.deliveryDateSchedulable)
        writer.name("cashEligible")
        booleanAdapter.toJson(writer, `value_`.cashEligible)
        writer.name("dodRefillConsentRequired")
        booleanAdapter.toJson(writer, `value_`.dodRefillConsentRequired)
        writer.endObject()
    }
}

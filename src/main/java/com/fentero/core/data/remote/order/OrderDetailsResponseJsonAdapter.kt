/*
 * Converts OrderDetailsResponse to and from JSON with Moshi by sending each of its 22 keys to a
 * delegate adapter. The delegates are looked up from the Moshi instance once, at construction.
 * Reading makes one pass over the object: it matches each name against a prebuilt options table by
 * index and keeps each value in a local. It then builds the response, throwing if a required key
 * was absent. Writing emits all 22 keys in the same fixed order as the options table.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.prescription.PrescriptionDrugResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

/**
 * The moshi argument is used only by the property initializers to look up delegate adapters. It is
 * not kept as a field.
 */
class OrderDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on that order. For example, "pricing" is sixth position counting from
     * zero at "personNumber", so it yields 7, and "dodRefillConsentRequired" yields 21. Inserting
     * or reordering a name without renumbering the branches would store values into the wrong
     * locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber",
            "rxNumber", "displayableRxNumber", "invoiceNumber", "pharmacyNumber",
            "pharmacyName", "orderPlacedDate", "pricing", "paymentMethodType",
            "shippingAddress", "drug", "trackingDetails", "orderStatus", "cancelable",
            "shippingAddressChangeable", "estimatedDeliveryDate",
            "processingDateChangeable", "deliveryDateSchedulable", "missedPromisedDate",
            "cashFill", "cashEligible", "dodRefillConsentRequired")

    /**
     * Shared by the three required string keys: personNumber, rxNumber and pharmacyNumber. The
     * trailing name argument only labels Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "personNumber")

    /**
     * This is the same String lookup as stringAdapter. The non-null and nullable split exists only
     * in the Kotlin type, so the checks in fromJson decide which keys may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayableRxNumber")

    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "orderPlacedDate")

    private val pricingResponseAdapter: JsonAdapter<PricingResponse> =
            moshi.adapter(PricingResponse::class.java, emptySet(), "pricing")

    private val nullablePaymentTypeResponseAdapter: JsonAdapter<PaymentTypeResponse?> =
            moshi.adapter(PaymentTypeResponse::class.java, emptySet(), "paymentMethodType")

    private val orderDetailAddressResponseAdapter: JsonAdapter<OrderDetailAddressResponse> =
            moshi.adapter(OrderDetailAddressResponse::class.java, emptySet(),
            "shippingAddress")

    private val prescriptionDrugResponseAdapter:
            JsonAdapter<PrescriptionDrugResponse> =
            moshi.adapter(PrescriptionDrugResponse::class.java, emptySet(), "drug")

    private val nullableTrackingDetailsResponseAdapter:
            JsonAdapter<TrackingDetailsResponse?> =
            moshi.adapter(TrackingDetailsResponse::class.java, emptySet(), "trackingDetails")

    private val orderStatusResponseAdapter: JsonAdapter<OrderStatusResponse> =
            moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")

    /**
     * One instance serves all eight flag keys, indices 13, 14 and 16 through 21, and every one of
     * them is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "cancelable")

    /**
     * This is the same LocalDate lookup as localDateAdapter, but here a null result is kept rather
     * than rejected.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "estimatedDeliveryDate")

    override fun toString(): String = "GeneratedJsonAdapter(" + "OrderDetailsResponse" + ")"

    /**
     * Each local starts as null, meaning the key has not been seen yet. A required key that
     * arrives as JSON null throws unexpectedNull at once. A required key that never arrives throws
     * missingProperty after the loop. Nullable keys end up null whether they are absent or
     * explicitly null. If a key appears twice, the later value overwrites the earlier one, because
     * each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): OrderDetailsResponse {
        var personNumber: String? = null
        var rxNumber: String? = null
        var displayableRxNumber: String? = null
        var invoiceNumber: String? = null
        var pharmacyNumber: String? = null
        var pharmacyName: String? = null
        var orderPlacedDate: LocalDate? = null
        var pricing: PricingResponse? = null
        var paymentMethodType: PaymentTypeResponse? = null
        var shippingAddress: OrderDetailAddressResponse? = null
        var drug: PrescriptionDrugResponse? = null
        var trackingDetails: TrackingDetailsResponse? = null
        var orderStatus: OrderStatusResponse? = null
        var cancelable: Boolean? = null
        var shippingAddressChangeable: Boolean? = null
        var estimatedDeliveryDate: LocalDate? = null
        var processingDateChangeable: Boolean? = null
        var deliveryDateSchedulable: Boolean? = null
        var missedPromisedDate: Boolean? = null
        var cashFill: Boolean? = null
        var cashEligible: Boolean? = null
        var dodRefillConsentRequired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On a miss, selectName leaves the name unconsumed, so it must be skipped
                    // before its value. This lets unknown keys from the server pass without
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis throw rejects an explicit null immediately and reports the JSON path
                // from the reader. An absent key is instead caught later, when the response is
                // constructed.
                0 -> personNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personNumber", "personNumber", reader)
                1 -> rxNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                // There is no null check here: both an explicit null and a missing key leave
                // displayableRxNumber null.
                2 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
                3 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                4 -> pharmacyNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber",
                                reader)
                5 -> pharmacyName = nullableStringAdapter.fromJson(reader)
                6 -> orderPlacedDate = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderPlacedDate", "orderPlacedDate",
                                reader)
                7 -> pricing = pricingResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pricing", "pricing",reader)
                // paymentMethodType is optional in the same way: a JSON null is stored as null and
                // no error is raised.
                8 -> paymentMethodType = nullablePaymentTypeResponseAdapter.fromJson(reader)
                9 -> shippingAddress = orderDetailAddressResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
                10 -> drug = prescriptionDrugResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("drug", "drug", reader)
                // trackingDetails may be null or missing, so the response can lack tracking data.
                11 -> trackingDetails = nullableTrackingDetailsResponseAdapter.fromJson(reader)
                12 -> orderStatus = orderStatusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
                13 -> cancelable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cancelable", "cancelable", reader)
                14 -> shippingAddressChangeable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shippingAddressChangeable",
                                "shippingAddressChangeable", reader)
                // estimatedDeliveryDate is the only optional date; orderPlacedDate at index 6 is
                // required.
                15 -> estimatedDeliveryDate = nullableLocalDateAdapter.fromJson(reader)
                16 -> processingDateChangeable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("processingDateChangeable",
                                "processingDateChangeable", reader)
                17 -> deliveryDateSchedulable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryDateSchedulable",
                                "deliveryDateSchedulable", reader)
                18 -> missedPromisedDate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("missedPromisedDate",
                                "missedPromisedDate", reader)
                19 -> cashFill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cashFill", "cashFill", reader)
                20 -> cashEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cashEligible", "cashEligible", reader)
                21 -> dodRefillConsentRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dodRefillConsentRequired",
                                "dodRefillConsentRequired", reader)
            }
        }
        // This consumes the closing brace so that the reader is positioned after this object for
        // whatever reads next.
        reader.endObject()
        // Arguments are evaluated in order, so the first missing required key stops construction.
        // For example, a body lacking both "drug" and "cashFill" reports only drug, because drug
        // comes first. The optional keys are passed through unchanged.
        return OrderDetailsResponse(
                personNumber = personNumber ?: throw Util.missingProperty("personNumber",
                        "personNumber", reader), rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber",
                "rxNumber", reader),
                displayableRxNumber = displayableRxNumber,
                invoiceNumber = invoiceNumber,
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                        "pharmacyNumber", reader),
                pharmacyName = pharmacyName,
                orderPlacedDate =
                orderPlacedDate ?: throw Util.missingProperty("orderPlacedDate",
                        "orderPlacedDate", reader),
                pricing = pricing ?: throw Util.missingProperty("pricing",
                        "pricing", reader),
                paymentMethodType = paymentMethodType,
                shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress",
                        "shippingAddress", reader),
                drug = drug ?: throw Util.missingProperty("drug", "drug", reader),
                trackingDetails = trackingDetails,
                orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus",
                        "orderStatus", reader),
                cancelable = cancelable ?: throw Util.missingProperty("cancelable",
                        "cancelable", reader),
                shippingAddressChangeable = shippingAddressChangeable ?: throw
                Util.missingProperty("shippingAddressChangeable", "shippingAddressChangeable",
                        reader),
                estimatedDeliveryDate = estimatedDeliveryDate,
                processingDateChangeable = processingDateChangeable ?: throw Util.missingProperty("processingDateChangeable", "processingDateChangeable", reader),
                deliveryDateSchedulable = deliveryDateSchedulable ?: throw Util.missingProperty("deliveryDateSchedulable", "deliveryDateSchedulable", reader),
                missedPromisedDate = missedPromisedDate ?: throw Util.missingProperty("missedPromisedDate", "missedPromisedDate", reader),
                cashFill = cashFill ?: throw Util.missingProperty("cashFill", "cashFill", reader),
                cashEligible = cashEligible ?: throw Util.missingProperty("cashEligible", "cashEligible", reader),
                dodRefillConsentRequired = dodRefillConsentRequired ?: throw Util.missingProperty("dodRefillConsentRequired", "dodRefillConsentRequired", reader),
        )
    }

    /**
     * A null top-level value is rejected outright. Callers that need to write null must use
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order, whether or not it holds a value. A null
        // optional field is handed to its delegate; whether the key then appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        // Required fields are non-null in OrderDetailsResponse, so the non-null delegates are
        // never given null here.
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("displayableRxNumber")
        nullableStringAdapter.toJson(writer, value_.displayableRxNumber)
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, value_.pharmacyName)
        writer.name("orderPlacedDate")
        localDateAdapter.toJson(writer, value_.orderPlacedDate)
        writer.name("pricing")
        pricingResponseAdapter.toJson(writer, value_.pricing)
        writer.name("paymentMethodType")
        nullablePaymentTypeResponseAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("shippingAddress")
        orderDetailAddressResponseAdapter.toJson(writer, value_.shippingAddress)
        writer.name("drug")
        prescriptionDrugResponseAdapter.toJson(writer, value_.drug)
        writer.name("trackingDetails")
        nullableTrackingDetailsResponseAdapter.toJson(writer, value_.trackingDetails)
        writer.name("orderStatus")
        orderStatusResponseAdapter.toJson(writer, value_.orderStatus)
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value_.cancelable)
        writer.name("shippingAddressChangeable")
        booleanAdapter.toJson(writer, value_.shippingAddressChangeable)
        writer.name("estimatedDeliveryDate")
        nullableLocalDateAdapter.toJson(writer, value_.estimatedDeliveryDate)
        writer.name("processingDateChangeable")
        booleanAdapter.toJson(writer, value_.processingDateChangeable)
        writer.name("deliveryDateSchedulable")
        booleanAdapter.toJson(writer, value_.deliveryDateSchedulable)
        writer.name("missedPromisedDate")
        booleanAdapter.toJson(writer, value_.missedPromisedDate)
        writer.name("cashFill")
        booleanAdapter.toJson(writer, value_.cashFill)
        writer.name("cashEligible")
        booleanAdapter.toJson(writer, value_.cashEligible)
        writer.name("dodRefillConsentRequired")
        booleanAdapter.toJson(writer, value_.dodRefillConsentRequired)
        // This closes the object opened above. Every delegate must write exactly one value, or the
        // names and values fall out of step.
        writer.endObject()
    }
}

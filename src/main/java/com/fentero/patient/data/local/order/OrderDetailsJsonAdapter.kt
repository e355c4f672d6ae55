/*
 * Converts OrderDetails to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per value type from the given Moshi instance. fromJson reads names in any order
 * into local variables and builds OrderDetails only after the object closes. toJson writes every
 * property in one fixed order. Eleven properties are required and fail the read with a
 * JsonDataException when null or absent, while the other five may be null or missing. Four JSON
 * names differ from their Kotlin property names, and both directions use the same mapping.
 */
package com.fentero.patient.data.local.order

import com.fentero.core.data.local.order.TrackingDetails

import com.fentero.core.data.local.order.PaymentType

import com.fentero.core.data.local.order.Pricing

import com.fentero.patient.data.local.prescription.PrescriptionDrug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

internal class OrderDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetails>() {

    /**
     * The position of each name in this list is the number selectName returns and the number the
     * when branches in fromJson match on, so index 12 is "cancelable" and index 15 is
     * "missedPromisedDate". Inserting or reordering a name without renumbering those branches
     * would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "personNumber",
        "rxNumber",
        "displayableRxNumber",
        "invoiceNumber",
        "pharmacyNumber",
        "orderPlacedDate",
        "pricing",
        "paymentMethodType",
        "shippingAddress",
        "drug",
        "trackingDetails",
        "orderStatus",
        "cancelable",
        "shippingAddressChangeable",
        "promisedDate",
        "missedPromisedDate",
    )

    /**
     * The last argument is a field name that Moshi puts in its error message if no adapter can be
     * found. This adapter serves personNumber, rxNumber and pharmacyNumber, so a lookup failure
     * names only the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "personNumber",
    )
    /**
     * Serves displayableRxNumber and invoiceNumber, whose read results may stay null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayableRxNumber",
    )
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "orderPlacedDate",
    )
    private val pricingAdapter: JsonAdapter<Pricing> = moshi.adapter(
        Pricing::class.java,
        emptySet(),
        "pricing",
    )
    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> = moshi.adapter(
        PaymentType::class.java,
        emptySet(),
        "paymentMethodType",
    )
    private val orderDetailAddressAdapter: JsonAdapter<OrderDetailAddress> = moshi.adapter(
        OrderDetailAddress::class.java,
        emptySet(),
        "shippingAddress",
    )
    private val prescriptionDrugAdapter: JsonAdapter<PrescriptionDrug> = moshi.adapter(
        PrescriptionDrug::class.java,
        emptySet(),
        "drug",
    )
    private val nullableTrackingDetailsAdapter: JsonAdapter<TrackingDetails?> = moshi.adapter(
        TrackingDetails::class.java,
        emptySet(),
        "trackingDetails",
    )
    private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(
        OrderStatus::class.java,
        emptySet(),
        "orderStatus",
    )
    /**
     * One Boolean adapter serves cancelable, shippingAddressChangeable and missedPromisedDate. The
     * label isCancelable appears only in lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isCancelable",
    )
    /**
     * Serves only promisedDate, the one date that may be null or absent.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "promisedDeliveryDate",
    )

    override fun fromJson(reader: JsonReader): OrderDetails {
        // Every variable starts null so that, after the loop, fromJson can tell which names never
        // appeared. A name that appears twice keeps its last value.
        var personNumber: String? = null
        var rxNumber: String? = null
        var displayableRxNumber: String? = null
        var invoiceNumber: String? = null
        var pharmacyNumber: String? = null
        var orderPlacedDate: LocalDate? = null
        var pricing: Pricing? = null
        var paymentMethodType: PaymentType? = null
        var shippingAddress: OrderDetailAddress? = null
        var drug: PrescriptionDrug? = null
        var trackingDetails: TrackingDetails? = null
        var orderStatus: OrderStatus? = null
        var isCancelable: Boolean? = null
        var canChangeShippingAddress: Boolean? = null
        var promisedDeliveryDate: LocalDate? = null
        var isMissedPromisedDate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a name found in options and returns its index. For any other
            // name it returns -1 and leaves the name unread, so that branch has to skip it.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required name fails here at once. The Kotlin
                    // property name is passed first and the JSON name second, so "cancelable":
                    // null further down reports isCancelable and cancelable.
                    personNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "personNumber",
                        "personNumber",
                        reader,
                    )
                }

                1 -> {
                    rxNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "rxNumber",
                        "rxNumber",
                        reader,
                    )
                }

                // For optional names, a JSON null and an absent name both leave the variable null.
                2 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
                3 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                4 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pharmacyNumber",
                        "pharmacyNumber",
                        reader,
                    )
                }

                5 -> {
                    orderPlacedDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "orderPlacedDate",
                        "orderPlacedDate",
                        reader,
                    )
                }

                6 -> {
                    pricing = pricingAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pricing",
                        "pricing",
                        reader,
                    )
                }

                7 -> paymentMethodType = nullablePaymentTypeAdapter.fromJson(reader)
                8 -> {
                    shippingAddress = orderDetailAddressAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shippingAddress",
                        "shippingAddress",
                        reader,
                    )
                }

                9 -> {
                    drug = prescriptionDrugAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "drug",
                        "drug",
                        reader,
                    )
                }

                10 -> trackingDetails = nullableTrackingDetailsAdapter.fromJson(reader)
                11 -> {
                    orderStatus = orderStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "orderStatus",
                        "orderStatus",
                        reader,
                    )
                }

                12 -> {
                    isCancelable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isCancelable",
                        "cancelable",
                        reader,
                    )
                }

                13 -> {
                    canChangeShippingAddress = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canChangeShippingAddress",
                        "shippingAddressChangeable",
                        reader,
                    )
                }

                14 -> promisedDeliveryDate = nullableLocalDateAdapter.fromJson(reader)
                15 -> {
                    isMissedPromisedDate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isMissedPromisedDate",
                        "missedPromisedDate",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object when a caller goes on
        // reading an enclosing array or object.
        reader.endObject()

        // A required value that is still null here was never present in the object, so
        // missingProperty is thrown instead. The checks run in argument order, so if both
        // personNumber and rxNumber are absent, only personNumber is reported.
        return OrderDetails(
            personNumber = personNumber ?: throw missingProperty("personNumber", "personNumber", reader),
            rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
            displayableRxNumber = displayableRxNumber,
            invoiceNumber = invoiceNumber,
            pharmacyNumber = pharmacyNumber ?: throw missingProperty(
                "pharmacyNumber",
                "pharmacyNumber",
                reader,
            ),
            orderPlacedDate = orderPlacedDate ?: throw missingProperty(
                "orderPlacedDate",
                "orderPlacedDate",
                reader,
            ),
            pricing = pricing ?: throw missingProperty("pricing", "pricing", reader),
            paymentMethodType = paymentMethodType,
            shippingAddress = shippingAddress ?: throw missingProperty("shippingAddress", "shippingAddress", reader),
            drug = drug ?: throw missingProperty("drug", "drug", reader),
            trackingDetails = trackingDetails,
            orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
            isCancelable = isCancelable ?: throw missingProperty("isCancelable", "cancelable", reader),
            canChangeShippingAddress = canChangeShippingAddress ?: throw missingProperty(
                "canChangeShippingAddress",
                "shippingAddressChangeable",
                reader,
            ),
            promisedDeliveryDate = promisedDeliveryDate,
            isMissedPromisedDate = isMissedPromisedDate ?: throw missingProperty(
                "isMissedPromisedDate",
                "missedPromisedDate",
                reader,
            ),
        )
    }

    /**
     * Writes all sixteen names in the same order as options, using the JSON names that fromJson
     * selects on rather than the Kotlin property names.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetails?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() makes a null write
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("displayableRxNumber")
        // A null optional value is written as a JSON null through the nullable adapter. Whether
        // its name stays in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.displayableRxNumber)
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("orderPlacedDate")
        localDateAdapter.toJson(writer, value_.orderPlacedDate)
        writer.name("pricing")
        pricingAdapter.toJson(writer, value_.pricing)
        writer.name("paymentMethodType")
        nullablePaymentTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("shippingAddress")
        orderDetailAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("drug")
        prescriptionDrugAdapter.toJson(writer, value_.drug)
        writer.name("trackingDetails")
        nullableTrackingDetailsAdapter.toJson(writer, value_.trackingDetails)
        writer.name("orderStatus")
        orderStatusAdapter.toJson(writer, value_.orderStatus)
        // isCancelable is written under the name cancelable, matching option index 12, so fromJson
        // reads it back into the same property.
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value_.isCancelable)
        // canChangeShippingAddress is written as shippingAddressChangeable, option index 13.
        writer.name("shippingAddressChangeable")
        booleanAdapter.toJson(writer, value_.canChangeShippingAddress)
        // promisedDeliveryDate is written as promisedDate and may be null, matching the optional
        // branch at index 14.
        writer.name("promisedDate")
        nullableLocalDateAdapter.toJson(writer, value_.promisedDeliveryDate)
        writer.name("missedPromisedDate")
        booleanAdapter.toJson(writer, value_.isMissedPromisedDate)
        writer.endObject()
    }

    /**
     * Returns a fixed label only; it takes no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OrderDetails)"
}

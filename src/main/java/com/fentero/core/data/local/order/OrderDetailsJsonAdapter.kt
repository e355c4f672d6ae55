/*
 * Converts OrderDetails to and from a JSON object with 22 named members, using a Moshi adapter for
 * each member type and nullability, all obtained once when the adapter is built. Reading walks the
 * object key by key, matches each key to its index in a fixed name table, keeps each value in a
 * local variable, and then builds the object. Required members throw when null or absent; nullable
 * members stay null. Two boolean members are tracked in a bitmask so that, when either is absent,
 * a default-argument constructor found by reflection supplies its value; that constructor is
 * cached in a volatile field shared by all calls. Writing emits every member in the same order as
 * the name table.
 */
package com.fentero.core.data.local.order

import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * Holds no per-call state apart from the cached constructor, so one instance can be reused for
 * many reads and writes. Adding a member to OrderDetails means extending the name table, the
 * locals and both constructor calls in fromJson, and toJson, all in the same order.
 */
public class OrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetails>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches and the bitmask depend on this order. For example, "isCashFill" is index 19 and
     * "isCashEligible" is index 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber",
        "rxNumber", "displayableRxNumber", "invoiceNumber", "pharmacyNumber", "pharmacyName",
        "orderPlacedDate", "pricing", "paymentMethodType", "shippingAddress", "drug",
        "trackingDetails", "orderStatus", "isCancelable", "isShippingAddressChangeable",
        "estimatedDeliveryDate", "isProcessingDateChangeable", "isDeliveryDateSchedulable",
        "isMissedPromisedDate", "isCashFill", "isCashEligible", "isDodRefillConsentRequired")

    /**
     * The last argument of each lookup is a member name that only labels the lookup. This adapter
     * and nullableStringAdapter use the same String lookup; whether a JSON null is rejected is
     * decided by the ?: throw checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "personNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayableRxNumber")

    /**
     * The non-null and nullable LocalDate adapters differ only in their declared Kotlin type:
     * orderPlacedDate gets a null check after reading, while estimatedDeliveryDate keeps a null as
     * it is.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "orderPlacedDate")

    private val pricingAdapter: JsonAdapter<Pricing> = moshi.adapter(Pricing::class.java, emptySet(),
        "pricing")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
        moshi.adapter(PaymentType::class.java, emptySet(), "paymentMethodType")

    private val orderDetailAddressAdapter: JsonAdapter<OrderDetailAddress> =
        moshi.adapter(OrderDetailAddress::class.java, emptySet(), "shippingAddress")

    private val prescriptionDrugAdapter: JsonAdapter<PrescriptionDrug> =
        moshi.adapter(PrescriptionDrug::class.java, emptySet(), "drug")

    private val nullableTrackingDetailsAdapter: JsonAdapter<TrackingDetails?> =
        moshi.adapter(TrackingDetails::class.java, emptySet(), "trackingDetails")

    private val orderStatusAdapter: JsonAdapter<OrderStatus> =
        moshi.adapter(OrderStatus::class.java, emptySet(), "orderStatus")

    /**
     * Looked up with the primitive boolean type and shared by all eight boolean members. The
     * nullable check on each result still turns a missing value into a named error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCancelable")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "estimatedDeliveryDate")

    @Volatile
    private var constructorRef: Constructor<OrderDetails>? = null

    /**
     * The capacity 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "OrderDetails" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderDetails").append(')')
    }

    /**
     * Reads one JSON object and returns a new OrderDetails. A JSON null for a required member
     * throws unexpectedNull at once; a required member that never appears throws missingProperty
     * after the object ends. If a key repeats, its later value overwrites the earlier one, and
     * keys that are not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): OrderDetails {
        var personNumber: String? = null
        var rxNumber: String? = null
        var displayableRxNumber: String? = null
        var invoiceNumber: String? = null
        var pharmacyNumber: String? = null
        var pharmacyName: String? = null
        var orderPlacedDate: LocalDate? = null
        var pricing: Pricing? = null
        var paymentMethodType: PaymentType? = null
        var shippingAddress: OrderDetailAddress? = null
        var drug: PrescriptionDrug? = null
        var trackingDetails: TrackingDetails? = null
        var orderStatus: OrderStatus? = null
        var isCancelable: Boolean? = null
        var isShippingAddressChangeable: Boolean? = null
        var estimatedDeliveryDate: LocalDate? = null
        var isProcessingDateChangeable: Boolean? = null
        var isDeliveryDateSchedulable: Boolean? = null
        var isMissedPromisedDate: Boolean? = null
        // These two start as false placeholders instead of null because they go to primitive
        // constructor parameters. While their mask bit is still set, the default-argument
        // constructor ignores the placeholder and uses the class default.
        var isCashFill: Boolean = false
        var isCashEligible: Boolean = false
        var isDodRefillConsentRequired: Boolean? = null
        // Every bit starts at 1, meaning "use the default". Reading member i clears bit i, and
        // only bits 19 and 20 are ever cleared, because only isCashFill and isCashEligible have
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the name is
            // not there.
            when (reader.selectName(options)) {
                0 -> {
                    // Required string: a JSON null is reported with both the Kotlin property name
                    // and the JSON key, which are identical here.
                    personNumber = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("personNumber", "personNumber", reader)
                }
                1 -> {
                    rxNumber = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("rxNumber", "rxNumber", reader)
                }
                // Nullable members take the adapter result directly, so a JSON null and an absent
                // key both leave the value null.
                2 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
                3 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                4 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("pharmacyNumber", "pharmacyNumber",
                                    reader)
                }
                5 -> pharmacyName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    orderPlacedDate = localDateAdapter.fromJson(reader) ?: throw
                            unexpectedNull("orderPlacedDate", "orderPlacedDate",
                                    reader)
                }
                7 -> pricing = pricingAdapter.fromJson(reader) ?: throw unexpectedNull("pricing",
                        "pricing", reader)

                8 -> paymentMethodType = nullablePaymentTypeAdapter.fromJson(reader)
                9 -> {
                    shippingAddress = orderDetailAddressAdapter.fromJson(reader) ?: throw
                            unexpectedNull("shippingAddress",
                                    "shippingAddress", reader)
                }
                10 -> {
                    drug = prescriptionDrugAdapter.fromJson(reader) ?: throw
                            unexpectedNull("drug", "drug", reader)
                }
                11 -> trackingDetails = nullableTrackingDetailsAdapter.fromJson(reader)
                12 -> {
                    orderStatus = orderStatusAdapter.fromJson(reader) ?: throw
                            unexpectedNull("orderStatus",
                                    "orderStatus", reader)
                }
                13 -> {
                    isCancelable = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isCancelable", "isCancelable",
                                    reader)
                }
                14 -> {
                    isShippingAddressChangeable = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isShippingAddressChangeable",
                                    "isShippingAddressChangeable", reader)
                }
                15 -> estimatedDeliveryDate = nullableLocalDateAdapter.fromJson(reader)
                16 -> {
                    isProcessingDateChangeable = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isProcessingDateChangeable",
                                    "isProcessingDateChangeable", reader)
                }
                17 -> {
                    isDeliveryDateSchedulable = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isDeliveryDateSchedulable",
                                    "isDeliveryDateSchedulable", reader)
                }
                18 -> {
                    isMissedPromisedDate = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isMissedPromisedDate",
                                    "isMissedPromisedDate", reader)
                }
                19 -> {
                    isCashFill = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isCashFill", "isCashFill", reader)
                    // Clears bit 19 (0x00080000), marking isCashFill as supplied. Starting from
                    // -1, the mask becomes 0xfff7ffff.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isCashEligible = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isCashEligible", "isCashEligible", reader)
                    // Clears bit 20 (0x00100000). If both cash flags are present, -1 becomes
                    // 0xffe7ffff, which is the value tested after the loop.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    isDodRefillConsentRequired = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isDodRefillConsentRequired",
                                    "isDodRefillConsentRequired", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, including when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Checks that the object is closed before any required member is checked, so structural
        // errors are reported ahead of missing-property errors.
        reader.endObject()
        // Equality holds only when bits 19 and 20 are both cleared, meaning both cash flags came
        // from the JSON and no default is needed. For example, if only isCashFill is present the
        // mask is 0xfff7ffff, so the reflective branch is taken.
        if (mask0 == 0xffe7ffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderDetails(
                personNumber = personNumber ?: throw missingProperty("personNumber",
                        "personNumber", reader),
                rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
                displayableRxNumber = displayableRxNumber,
                invoiceNumber = invoiceNumber,
                pharmacyNumber = pharmacyNumber ?: throw missingProperty("pharmacyNumber",
                        "pharmacyNumber", reader),
                pharmacyName = pharmacyName,
                orderPlacedDate = orderPlacedDate ?: throw
                        missingProperty("orderPlacedDate","orderPlacedDate", reader),
                pricing = pricing ?: throw missingProperty("pricing", "pricing", reader),
                paymentMethodType = paymentMethodType,
                shippingAddress = shippingAddress ?: throw missingProperty("shippingAddress",
                        "shippingAddress", reader),
                drug = drug ?: throw missingProperty("drug", "drug", reader),
                trackingDetails = trackingDetails,
                orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus",
                        reader),
                isCancelable = isCancelable ?: throw missingProperty("isCancelable",
                        "isCancelable", reader),
                isShippingAddressChangeable = isShippingAddressChangeable ?: throw
                        missingProperty("isShippingAddressChangeable",
                                "isShippingAddressChangeable", reader),
                estimatedDeliveryDate = estimatedDeliveryDate,
                isProcessingDateChangeable = isProcessingDateChangeable ?: throw
                        missingProperty("isProcessingDateChangeable",
                                "isProcessingDateChangeable", reader),
                isDeliveryDateSchedulable = isDeliveryDateSchedulable ?: throw
                        missingProperty("isDeliveryDateSchedulable",
                                "isDeliveryDateSchedulable", reader),
                isMissedPromisedDate = isMissedPromisedDate ?: throw
                        missingProperty("isMissedPromisedDate", "isMissedPromisedDate", reader),
                isCashFill = isCashFill,
                isCashEligible = isCashEligible,
                isDodRefillConsentRequired = isDodRefillConsentRequired ?: throw
                        missingProperty("isDodRefillConsentRequired",
                                "isDodRefillConsentRequired", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderDetails> =
                this.constructorRef ?: OrderDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, LocalDate::class.java, Pricing::class.java,
                        PaymentType::class.java, OrderDetailAddress::class.java,
                        PrescriptionDrug::class.java, TrackingDetails::class.java,
                        OrderStatus::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, LocalDate::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The parameter list passed to getDeclaredConstructor repeats the 22
                        // constructor types in order, then adds an Int mask and the marker type.
                        // Kotlin declares this overload for classes with default parameter values,
                        // and it applies a default for each parameter whose mask bit is set.
                        this.constructorRef = it
                        }
            // Arguments are passed in declaration order, followed by mask0 and a null marker. The
            // same missingProperty checks as in the direct branch still apply, because only the
            // two cash flags can fall back to defaults.
            return localConstructor.newInstance(
                personNumber ?: throw missingProperty("personNumber", "personNumber", reader),
                rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
                displayableRxNumber,
                invoiceNumber,
                pharmacyNumber ?: throw
                        missingProperty("pharmacyNumber", "pharmacyNumber", reader),
                pharmacyName,
                orderPlacedDate ?: throw
                        missingProperty("orderPlacedDate", "orderPlacedDate", reader),
                pricing ?: throw missingProperty("pricing", "pricing", reader),
                paymentMethodType,
                shippingAddress ?: throw
                        missingProperty("shippingAddress", "shippingAddress", reader),
                drug ?: throw missingProperty("drug", "drug", reader),
                trackingDetails,
                orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
                isCancelable ?: throw missingProperty("isCancelable", "isCancelable", reader),
                isShippingAddressChangeable ?: throw
                        missingProperty("isShippingAddressChangeable",
                                "isShippingAddressChangeable", reader),
                estimatedDeliveryDate,
                isProcessingDateChangeable ?: throw
                        missingProperty("isProcessingDateChangeable",
                                "isProcessingDateChangeable", reader),
                isDeliveryDateSchedulable ?: throw
                        missingProperty("isDeliveryDateSchedulable",
                                "isDeliveryDateSchedulable", reader),
                isMissedPromisedDate ?: throw
                        missingProperty("isMissedPromisedDate", "isMissedPromisedDate", reader),
                isCashFill,
                isCashEligible,
                isDodRefillConsentRequired ?: throw
                        missingProperty("isDodRefillConsentRequired",
                                "isDodRefillConsentRequired", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every member in the order of the options table, including the nullable ones, so the
     * output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetails?) {
        if (value_ == null) {
            // The adapter does not handle a null top-level value itself; as the message says, the
            // caller is expected to wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("displayableRxNumber")
        // Nullable members are handed to the nullable adapters as they are, with no check here, so
        // a null value is passed straight to the writer.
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
        writer.name("isCancelable")
        booleanAdapter.toJson(writer, value_.isCancelable)
        writer.name("isShippingAddressChangeable")
        booleanAdapter.toJson(writer, value_.isShippingAddressChangeable)
        writer.name("estimatedDeliveryDate")
        nullableLocalDateAdapter.toJson(writer, value_.estimatedDeliveryDate)
        writer.name("isProcessingDateChangeable")
        booleanAdapter.toJson(writer, value_.isProcessingDateChangeable)
        writer.name("isDeliveryDateSchedulable")
        booleanAdapter.toJson(writer, value_.isDeliveryDateSchedulable)
        writer.name("isMissedPromisedDate")
        booleanAdapter.toJson(writer, value_.isMissedPromisedDate)
        writer.name("isCashFill")
        // The cash flags are always written, so their mask bits are cleared when this output is
        // read back, and fromJson takes the direct constructor branch.
        booleanAdapter.toJson(writer, value_.isCashFill)
        writer.name("isCashEligible")
        booleanAdapter.toJson(writer, value_.isCashEligible)
        writer.name("isDodRefillConsentRequired")
        booleanAdapter.toJson(writer, value_.isDodRefillConsentRequired)
        // Closes the object opened by beginObject; both calls must stay paired for the writer to
        // produce a complete object.
        writer.endObject()
    }
}

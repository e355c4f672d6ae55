/*
 * Converts `Order` objects to and from JSON with Moshi, using one reusable delegate adapter per
 * field type that is fetched from the `Moshi` instance when the adapter is built. `fromJson` walks
 * the object's keys, collects each value into a nullable local, and builds the `Order` only after
 * the closing brace. Required fields that are missing or null cause a throw. `toJson` writes all
 * twelve keys in a fixed order. The JSON keys "cancelable" and "shippingAddressChangeable" map to
 * the properties `isCancelable` and `canChangeShippingAddress`, and both directions use those same
 * key names.
 */
package com.fentero.patient.data.local.order

/**
 * ``` kotlin
 * class OrderJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.fentero.patient.data.local.order.Order>
 * ```
 *
 */
public class OrderJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.fentero.patient.data.local.order.Order>() {
    /**
     * `selectName` returns a key's index in this list, or -1 if the key is not listed, and
     * `fromJson` branches on that index. Reordering or inserting names here without renumbering
     * the `when` branches would route values into the wrong fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("rxNumber", "displayableRxNumber", "invoiceNumber", "pharmacyNumber", "personNumber", "personName", "drugName", "drugStrength", "placedDate", "orderStatus", "cancelable", "shippingAddressChangeable")

    /**
     * Shared by every required string field: rxNumber, pharmacyNumber, personNumber, drugName and
     * drugStrength. A null result from it is treated as an error at each call site.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "rxNumber")

    /**
     * Used only for displayableRxNumber and invoiceNumber, whose null results are stored as they
     * are instead of being rejected.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, kotlin.collections.emptySet(), "displayableRxNumber")

    private val personNameAdapter: com.squareup.moshi.JsonAdapter<com.fentero.patient.data.local.prescription.PersonName> = moshi.adapter<com.fentero.patient.data.local.prescription.PersonName>(com.fentero.patient.data.local.prescription.PersonName::class.java, kotlin.collections.emptySet(), "personName")

    private val localDateAdapter: com.squareup.moshi.JsonAdapter<java.time.LocalDate> = moshi.adapter<java.time.LocalDate>(java.time.LocalDate::class.java, kotlin.collections.emptySet(), "placedDate")

    private val orderStatusAdapter: com.squareup.moshi.JsonAdapter<com.fentero.patient.data.local.order.OrderStatus> = moshi.adapter<com.fentero.patient.data.local.order.OrderStatus>(com.fentero.patient.data.local.order.OrderStatus::class.java, kotlin.collections.emptySet(), "orderStatus")

    /**
     * One adapter serves both the "cancelable" and "shippingAddressChangeable" flags.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter<kotlin.Boolean>(kotlin.Boolean::class.java, kotlin.collections.emptySet(), "isCancelable")

    @org.jetbrains.annotations.NotNull
    @kotlin.Suppress("UNUSED_PARAMETER")
    override fun toString(): kotlin.String = buildString(34) { append("GeneratedJsonAdapter(").append("Order").append(')') }

    public override fun fromJson(@org.jetbrains.annotations.NotNull reader: com.squareup.moshi.JsonReader): com.fentero.patient.data.local.order.Order {
        // Every holder starts as null so that, after the loop, null means the key never appeared
        // (or was an optional null). An explicit JSON null on a required key is caught earlier,
        // inside its branch, with `unexpectedNull`.
        var rxNumber: kotlin.String? = null
        var displayableRxNumber: kotlin.String? = null
        var invoiceNumber: kotlin.String? = null
        var pharmacyNumber: kotlin.String? = null
        var personNumber: kotlin.String? = null
        var personName: com.fentero.patient.data.local.prescription.PersonName? = null
        var drugName: kotlin.String? = null
        var drugStrength: kotlin.String? = null
        var placedDate: java.time.LocalDate? = null
        var orderStatus: com.fentero.patient.data.local.order.OrderStatus? = null
        var isCancelable: kotlin.Boolean? = null
        var canChangeShippingAddress: kotlin.Boolean? = null

        // The reader must be positioned at an object's opening brace, otherwise this call throws.
        reader.beginObject()

        while (reader.hasNext()) {
            // Repeated keys simply overwrite the earlier value, so the last occurrence of a key
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"rxNumber": null} fails here, while an object with no
                    // "rxNumber" key fails later with `missingProperty`.
                    rxNumber = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }

                1 -> {
                    // An explicit null and an absent key both leave this as null, and the `Order`
                    // accepts null for it.
                    displayableRxNumber = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                }

                4 -> {
                    personNumber = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("personNumber", "personNumber", reader)
                }

                5 -> {
                    personName = personNameAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("personName", "personName", reader)
                }

                6 -> {
                    drugName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("drugName", "drugName", reader)
                }

                7 -> {
                    drugStrength = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("drugStrength", "drugStrength", reader)
                }

                8 -> {
                    placedDate = localDateAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("placedDate", "placedDate", reader)
                }

                9 -> {
                    orderStatus = orderStatusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderStatus", "orderStatus", reader)
                }

                10 -> {
                    // The error reports both the property name and the JSON key, because here they
                    // differ.
                    isCancelable = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isCancelable", "cancelable", reader)
                }

                11 -> {
                    canChangeShippingAddress = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("canChangeShippingAddress", "shippingAddressChangeable", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so unlisted fields from the server are ignored instead of failing the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so the reader is left past this object
        // even if construction then throws.
        reader.endObject()
        // Optional fields are passed through as-is. Each required field that is still null throws
        // `missingProperty`, naming both its property and its JSON key.
        return com.fentero.patient.data.local.order.Order(
            rxNumber = rxNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("rxNumber", "rxNumber", reader),
            displayableRxNumber = displayableRxNumber,
            invoiceNumber = invoiceNumber,
            pharmacyNumber = pharmacyNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            personNumber = personNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("personNumber", "personNumber", reader),
            personName = personName ?: throw com.squareup.moshi.internal.Util.missingProperty("personName", "personName", reader),
            drugName = drugName ?: throw com.squareup.moshi.internal.Util.missingProperty("drugName", "drugName", reader),
            drugStrength = drugStrength ?: throw com.squareup.moshi.internal.Util.missingProperty("drugStrength", "drugStrength", reader),
            placedDate = placedDate ?: throw com.squareup.moshi.internal.Util.missingProperty("placedDate", "placedDate", reader),
            orderStatus = orderStatus ?: throw com.squareup.moshi.internal.Util.missingProperty("orderStatus", "orderStatus", reader),
            isCancelable = isCancelable ?: throw com.squareup.moshi.internal.Util.missingProperty("isCancelable",
                    "cancelable", reader),
            canChangeShippingAddress = canChangeShippingAddress ?: throw com.squareup.moshi.internal.Util.missingProperty("canChangeShippingAddress",
                    "shippingAddressChangeable", reader))
    }

    /**
     * Writes keys in a fixed order that matches the `options` list, so `fromJson` can read this
     * output back.
     */
    public override fun toJson(@org.jetbrains.annotations.NotNull writer: com.squareup.moshi.JsonWriter, @org.jetbrains.annotations.Nullable value_: com.fentero.patient.data.local.order.Order?) {
        if (value_ == null) {
            // This adapter does not accept a null `Order`. Callers that need null support must
            // wrap it with `nullSafe()`.
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("displayableRxNumber")
        nullableStringAdapter.toJson(writer, value_.displayableRxNumber)
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("personName")
        personNameAdapter.toJson(writer, value_.personName)
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.name("drugStrength")
        stringAdapter.toJson(writer, value_.drugStrength)
        writer.name("placedDate")
        localDateAdapter.toJson(writer, value_.placedDate)
        writer.name("orderStatus")
        orderStatusAdapter.toJson(writer, value_.orderStatus)
        // Written under the JSON key, not under the property name `isCancelable`, to match what
        // `fromJson` expects.
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value_.isCancelable)
        writer.name("shippingAddressChangeable")
        booleanAdapter.toJson(writer, value_.canChangeShippingAddress)
        writer.endObject()
    }
}

/*
 * Converts a SubmittedCartItemResponse to and from a JSON object for Moshi. fromJson walks the
 * object's keys once, matches each key to an index in the options table, and decodes its value
 * with the matching cached adapter into a local variable. After endObject it builds the response
 * and fails on any required property that never appeared. toJson writes all nine keys in a fixed
 * order through the same adapters. The constructor looks up every adapter once, so reads and
 * writes keep no state on the instance.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.prescription.DraveRioStatusResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmittedCartItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittedCartItemResponse>() {

    /**
     * Key order here sets the indices that selectName returns, so the when branches in fromJson
     * must keep the same numbering if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rxNumber",
        "pharmacyNumber",
        "enrollInAutoRefill",
        "valid",
        "drugName",
        "iraM3pElection",
        "lineOfBusiness",
        "pharmacyName",
        "draveRio"
    )

    /**
     * One String adapter serves rxNumber, pharmacyNumber, drugName and pharmacyName; the last
     * argument only names the field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rxNumber")

    /**
     * Shared by enrollInAutoRefill and valid.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enrollInAutoRefill")

    /**
     * The only adapter typed as nullable, because iraM3pElection is the one property that may be
     * null or absent.
     */
    private val nullablePrescriptionMedicarePaymentPlanStatusAdapter: JsonAdapter<CartItemDetails.PrescriptionMedicarePaymentPlanStatus?> =
        moshi.adapter(CartItemDetails.PrescriptionMedicarePaymentPlanStatus::class.java, emptySet(), "iraM3pElection")

    private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
        moshi.adapter(LineOfBusiness::class.java, emptySet(), "lineOfBusiness")

    private val draveRioStatusResponseAdapter: JsonAdapter<DraveRioStatusResponse> =
        moshi.adapter(DraveRioStatusResponse::class.java, emptySet(), "draveRio")

    /**
     * Capacity 47 is the exact result length: a 21-character prefix, the 25-character class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SubmittedCartItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubmittedCartItemResponse {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var enrollInAutoRefill: Boolean? = null
        var valid: Boolean? = null
        var drugName: String? = null
        var iraM3pElection: CartItemDetails.PrescriptionMedicarePaymentPlanStatus? = null
        var lineOfBusiness: LineOfBusiness? = null
        var pharmacyName: String? = null
        var draveRio: DraveRioStatusResponse? = null

        // Keys may arrive in any order; a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails at once through unexpectedNull; for example
                // {"rxNumber": null} throws before any later key is read.
                0 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                2 -> enrollInAutoRefill = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                3 -> valid = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valid", "valid", reader)
                4 -> drugName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drugName", "drugName", reader)
                // No null check: an explicit null and a missing key both leave iraM3pElection null
                // in the result.
                5 -> iraM3pElection =
                    nullablePrescriptionMedicarePaymentPlanStatusAdapter.fromJson(reader)
                6 -> lineOfBusiness = lineOfBusinessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineOfBusiness", "lineOfBusiness", reader)
                7 -> pharmacyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyName", "pharmacyName", reader)
                8 -> draveRio = draveRioStatusResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("draveRio", "draveRio", reader)
            }
        }
        reader.endObject()

        // Any required local still null was never seen in the object, so missingProperty reports
        // it; for example, an object lacking "valid" fails here even if every other key decoded.
        return SubmittedCartItemResponse(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            enrollInAutoRefill = enrollInAutoRefill ?: throw Util.missingProperty(
                "enrollInAutoRefill",
                "enrollInAutoRefill",
                reader
            ),
            valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
            drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
            iraM3pElection = iraM3pElection,
            lineOfBusiness = lineOfBusiness ?: throw Util.missingProperty("lineOfBusiness", "lineOfBusiness", reader),
            pharmacyName = pharmacyName ?: throw Util.missingProperty("pharmacyName", "pharmacyName", reader),
            draveRio = draveRio ?: throw Util.missingProperty("draveRio", "draveRio", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmittedCartItemResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Output key order is fixed as below, whatever order the input used, and iraM3pElection is
        // handed to its adapter even when null.
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value_.enrollInAutoRefill)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.name("iraM3pElection")
        nullablePrescriptionMedicarePaymentPlanStatusAdapter.toJson(
            writer,
            value_.iraM3pElection
        )
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value_.lineOfBusiness)
        writer.name("pharmacyName")
        stringAdapter.toJson(writer, value_.pharmacyName)
        writer.name("draveRio")
        draveRioStatusResponseAdapter.toJson(writer, value_.draveRio)
        writer.endObject()
    }

}

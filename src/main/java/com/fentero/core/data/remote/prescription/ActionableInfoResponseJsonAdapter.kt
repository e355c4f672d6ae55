/*
 * Converts ActionableInfoResponse to and from a JSON object with five keys. fromJson walks the
 * object once, matching each name against options and handing the value to that field's Moshi
 * adapter, and it skips unknown keys. After the object closes, actionableType, coverageOptions and
 * medD must have been seen with non-null values. cashPrice and newFillConsent may be absent or
 * null. toJson writes all five keys in the same order.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ActionableInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionableInfoResponse>() {
    /**
     * Positions in this list are the indices selectName yields, and branches 0 to 4 in fromJson
     * are matched against them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionableType",
            "coverageOptions", "medD", "cashPrice", "newFillConsent")

    /**
     * The enum is handled by whatever adapter the Moshi instance resolves for
     * ActionableTypeResponse, such as ActionableTypeResponseAdapter if it is registered on the
     * builder.
     */
    private val actionableTypeResponseAdapter: JsonAdapter<ActionableTypeResponse> =
            moshi.adapter(ActionableTypeResponse::class.java, emptySet(), "actionableType")

    private val listOfCoverageOptionsResponseAdapter: JsonAdapter<List<CoverageOptionsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CoverageOptionsResponse::class.java), emptySet(), "coverageOptions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "medD")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "cashPrice")

    private val nullableNewFillConsentTypeResponseAdapter: JsonAdapter<NewFillConsentTypeResponse?> =
            moshi.adapter(NewFillConsentTypeResponse::class.java, emptySet(), "newFillConsent")

    override fun toString(): String = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(").append("ActionableInfoResponse").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): ActionableInfoResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var actionableType: ActionableTypeResponse? = null
        var coverageOptions: List<CoverageOptionsResponse>? = null
        var medD: Boolean? = null
        var cashPrice: BigDecimal? = null
        var newFillConsent: NewFillConsentTypeResponse? = null
        // If a key is repeated in the input, the later value overwrites the earlier one, so the
        // last occurrence wins.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> actionableType = actionableTypeResponseAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("actionableType", "actionableType",
                        _reader)
                1 -> coverageOptions = listOfCoverageOptionsResponseAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("coverageOptions", "coverageOptions",
                        _reader)
                2 -> medD = booleanAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("medD", "medD", _reader)
                // There is no null check here, so an explicit JSON null and a missing key both
                // leave cashPrice null.
                3 -> cashPrice = nullableBigDecimalAdapter.fromJson(_reader)
                4 -> newFillConsent = nullableNewFillConsentTypeResponseAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // No constructor parameter has a default, so the primary constructor is called directly.
        // Arguments are checked in order, so a body holding only medD fails with missingProperty
        // on actionableType first.
        return ActionableInfoResponse(
                actionableType = actionableType ?: throw
                        Util.missingProperty("actionableType", "actionableType", _reader),
                coverageOptions = coverageOptions ?: throw
                        Util.missingProperty("coverageOptions", "coverageOptions", _reader),
                medD = medD ?: throw Util.missingProperty("medD", "medD", _reader)
        ,
                cashPrice = cashPrice,
                newFillConsent = newFillConsent
        )
    }

    /**
     * Required fields are written without null checks because the class types them as non-null;
     * the two nullable fields go through adapters that accept null.
     */
    override fun toJson(writer: JsonWriter, value_: ActionableInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionableType")
        actionableTypeResponseAdapter.toJson(writer, value_.actionableType)
        writer.name("coverageOptions")
        listOfCoverageOptionsResponseAdapter.toJson(writer, value_.coverageOptions)
        writer.name("medD")
        booleanAdapter.toJson(writer, value_.medD)
        writer.name("cashPrice")
        nullableBigDecimalAdapter.toJson(writer, value_.cashPrice)
        writer.name("newFillConsent")
        nullableNewFillConsentTypeResponseAdapter.toJson(writer, value_.newFillConsent)
        writer.endObject()
    }
}

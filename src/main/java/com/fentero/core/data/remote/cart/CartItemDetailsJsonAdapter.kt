/*
 * Converts between JSON objects and CartItemDetails by hand, using one delegate adapter per
 * property type, each looked up once from the supplied Moshi when this adapter is built. fromJson
 * walks the object key by key and maps each key through the options table to a branch index. Each
 * value is kept in a nullable local. Required properties are checked twice: inside the loop when a
 * key carries an explicit null, and again after the object closes for keys that never appeared.
 * toJson writes every property back under the same JSON names that fromJson reads, so any change
 * to a key must be made in both methods and in the options table.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.remote.prescription.ActionableInfoResponse
import com.fentero.core.data.remote.prescription.PrescriberResponse
import com.fentero.core.data.remote.prescription.PrescriptionTypeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * JSON adapter for CartItemDetails model class.
 * Will convert JSON responses to CartItemDetails model class.
 */
class CartItemDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemDetails>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order. Add new names at the end, or renumber every branch. Several JSON names
     * differ from the properties they fill: "actionable" sets actionableInfo, "enrollInAutoRefill"
     * sets shouldEnrollInAutoRefill, "valid" sets isValid, "iraM3pElection" sets
     * prescriptionMedicarePaymentPlanStatus and "draveRio" sets draveRioStatus.
     */
    private val options = JsonReader.Options.of(
        "prescriptionType",
        "actionable",
        "personNumber",
        "rxNumber",
        "displayableRxNumber",
        "autoRefillEligible",
        "itemPrice",
        "enrollInAutoRefill",
        "valid",
        "drug",
        "prescriber",
        "stateRenewalConsentRequired",
        "stateRefillConsentRequired",
        "deliverySchedulable",
        "scheduledDeliveryOption",
        "iraM3pElection",
        "lineOfBusiness",
        "pharmacyName",
        "draveRio"
    )
    /**
     * All delegates are resolved in the constructor, so a type Moshi cannot adapt fails when this
     * adapter is created rather than during parsing; the trailing name argument only labels lookup
     * errors.
     */
    private val prescriptionTypeResponseAdapter = moshi.adapter<PrescriptionTypeResponse>(
        PrescriptionTypeResponse::class.java,
        emptySet(), "prescriptionType"
    )
    /**
     * Serves only the optional "actionable" key; a null result is stored rather than rejected,
     * which gives the same outcome as an absent key.
     */
    private val nullableActionableInfoResponseAdapter =
        moshi.adapter<ActionableInfoResponse>(
            ActionableInfoResponse::class.java,
            emptySet(), "actionableInfo"
        )
    /**
     * stringAdapter and nullableStringAdapter request the same String type. The split only marks
     * which properties fromJson rejects when null: personNumber goes through this one, while
     * rxNumber, displayableRxNumber and pharmacyName accept null through the other.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "personNumber"
    )
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "rxNumber"
    )
    /**
     * Looked up with the primitive boolean class and shared by all six required flags in both
     * directions; fromJson still checks its result for null after each read.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "autoRefillEligible"
    )
    /**
     * itemPrice is optional: a missing or null price reaches CartItemDetails as null.
     */
    private val nullableBigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(), "itemPrice"
    )
    private val cartDrugDetailsResponseAdapter = moshi.adapter<CartDrugDetailsResponse>(
        CartDrugDetailsResponse::class.java,
        emptySet(), "drug"
    )
    private val prescriberResponseAdapter = moshi.adapter<PrescriberResponse>(
        PrescriberResponse::class.java,
        emptySet(), "prescriber"
    )
    /**
     * Optional and read independently of deliverySchedulable, so an absent or null
     * "scheduledDeliveryOption" leaves the property null whatever that flag says.
     */
    private val nullableDeliveryOptionAdapter = moshi.adapter<DeliveryOption>(
        DeliveryOption::class.java,
        emptySet(), "scheduledDeliveryOption"
    )
    /**
     * Reads the "iraM3pElection" key; optional, so both null and absence give a null status.
     */
    private val nullablePrescriptionMedicarePaymentPlanStatusAdapter =
        moshi.adapter<CartItemDetails.PrescriptionMedicarePaymentPlanStatus>(
            CartItemDetails.PrescriptionMedicarePaymentPlanStatus::class.java,
            emptySet(), "prescriptionMedicarePaymentPlanStatus"
        )
    private val lineOfBusinessAdapter = moshi.adapter<LineOfBusiness>(
        LineOfBusiness::class.java,
        emptySet(), "lineOfBusiness"
    )
    /**
     * Required even though it is last in the table: a null value throws at once, and a missing
     * "draveRio" key throws after the object closes.
     */
    private val draveRioStatusAdapter = moshi.adapter<DraveRioStatus>(
        DraveRioStatus::class.java,
        emptySet(), "draveRioStatus"
    )

    /**
     * Fixed label for logs and error messages; it names the model, not this class.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"CartItemDetails"})"

    /**
     * Reads one JSON object into CartItemDetails. Example: {"valid": null, ...} fails inside the
     * loop with unexpectedNull naming isValid and "valid", while an object lacking "valid" fails
     * after endObject with missingProperty. A key that appears twice overwrites the earlier value,
     * since each branch simply assigns its local.
     */
    override fun fromJson(reader: JsonReader): CartItemDetails {
        // The reader must be positioned at an object start; beginObject throws if the next token
        // is anything else.
        reader.beginObject()
        // Every local starts null, and for required properties null doubles as the "not seen yet"
        // marker checked after the loop; no property gets a default here.
        var prescriptionType: PrescriptionTypeResponse? = null
        var actionableInfo: ActionableInfoResponse? = null
        var personNumber: String? = null
        var rxNumber: String? = null
        var displayableRxNumber: String? = null
        var autoRefillEligible: Boolean? = null
        var itemPrice: BigDecimal? = null
        var shouldEnrollInAutoRefill: Boolean? = null
        var isValid: Boolean? = null
        var drug: CartDrugDetailsResponse? = null
        var prescriber: PrescriberResponse? = null
        var isStateRenewalConsentRequired: Boolean? = null
        var isStateRefillConsentRequired: Boolean? = null
        var deliverySchedulable: Boolean? = null
        var scheduledDeliveryOption: DeliveryOption? = null
        var prescriptionMedicarePaymentPlanStatus: CartItemDetails.PrescriptionMedicarePaymentPlanStatus? =
            null
        var lineOfBusiness: LineOfBusiness? = null
        var pharmacyName: String? = null
        var draveRioStatus: DraveRioStatus? = null
        while (reader.hasNext()) {
            // selectName returns the matched position in options, or -1 for any key not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so keys outside the table do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prescriptionType = prescriptionTypeResponseAdapter.fromJson(reader)
                    // An explicit null for a required property is rejected at once, and the error
                    // names both the Kotlin property and the JSON key; every required branch below
                    // follows the same pattern.
                    if (prescriptionType == null) {
                        throw Util.unexpectedNull(
                            "prescriptionType", "prescriptionType",
                            reader
                        )
                    }
                }
                // Optional: whatever the delegate returns, null included, is stored as is.
                1 -> actionableInfo = nullableActionableInfoResponseAdapter.fromJson(reader)
                2 -> {
                    personNumber = stringAdapter.fromJson(reader)
                    if (personNumber == null) {
                        throw Util.unexpectedNull(
                            "personNumber", "personNumber",
                            reader
                        )
                    }
                }
                3 -> rxNumber = nullableStringAdapter.fromJson(reader)
                // rxNumber and displayableRxNumber are read separately; neither is derived from
                // the other.
                4 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
                5 -> {
                    autoRefillEligible = booleanAdapter.fromJson(reader)
                    if (autoRefillEligible == null) {
                        throw Util.unexpectedNull(
                            "autoRefillEligible", "autoRefillEligible",
                            reader
                        )
                    }
                }
                6 -> itemPrice = nullableBigDecimalAdapter.fromJson(reader)
                7 -> {
                    shouldEnrollInAutoRefill = booleanAdapter.fromJson(reader)
                    if (shouldEnrollInAutoRefill == null) {
                        throw Util.unexpectedNull(
                            "shouldEnrollInAutoRefill", "enrollInAutoRefill",
                            reader
                        )
                    }
                }
                8 -> {
                    // The JSON key "valid" fills isValid, so the error calls pass both names to
                    // identify the property and the key in the input.
                    isValid = booleanAdapter.fromJson(reader)
                    if (isValid == null) {
                        throw Util.unexpectedNull("isValid", "valid", reader)
                    }
                }
                9 -> {
                    drug = cartDrugDetailsResponseAdapter.fromJson(reader)
                    if (drug == null) {
                        throw Util.unexpectedNull("drug", "drug", reader)
                    }
                }
                10 -> {
                    prescriber = prescriberResponseAdapter.fromJson(reader)
                    if (prescriber == null) {
                        throw Util.unexpectedNull("prescriber", "prescriber", reader)
                    }
                }
                11 -> {
                    isStateRenewalConsentRequired = booleanAdapter.fromJson(reader)
                    if (isStateRenewalConsentRequired == null) {
                        throw Util.unexpectedNull(
                            "isStateRenewalConsentRequired",
                            "stateRenewalConsentRequired",
                            reader
                        )
                    }
                }
                12 -> {
                    isStateRefillConsentRequired = booleanAdapter.fromJson(reader)
                    if (isStateRefillConsentRequired == null) {
                        throw Util.unexpectedNull(
                            "isStateRefillConsentRequired",
                            "stateRefillConsentRequired",
                            reader
                        )
                    }
                }
                13 -> {
                    deliverySchedulable = booleanAdapter.fromJson(reader)
                    if (deliverySchedulable == null) {
                        throw Util.unexpectedNull(
                            "deliverySchedulable", "deliverySchedulable",
                            reader
                        )
                    }
                }
                14 -> scheduledDeliveryOption = nullableDeliveryOptionAdapter.fromJson(reader)
                // JSON key "iraM3pElection"; there is no null check, so an explicit null is
                // accepted.
                15 -> prescriptionMedicarePaymentPlanStatus =
                    nullablePrescriptionMedicarePaymentPlanStatusAdapter.fromJson(reader)
                16 -> {
                    lineOfBusiness = lineOfBusinessAdapter.fromJson(reader)
                    if (lineOfBusiness == null) {
                        throw Util.unexpectedNull(
                            "lineOfBusiness", "lineOfBusiness",
                            reader
                        )
                    }
                }
                // Optional like rxNumber; an explicit null is kept.
                17 -> pharmacyName = nullableStringAdapter.fromJson(reader)
                18 -> {
                    draveRioStatus = draveRioStatusAdapter.fromJson(reader)
                    if (draveRioStatus == null) {
                        throw Util.unexpectedNull(
                            "draveRioStatus", "draveRio",
                            reader
                        )
                    }
                }
            }
        }
        // endObject consumes the closing brace before the missing-property checks. Explicit nulls
        // were already rejected in the loop, so a null local here means the key never appeared.
        reader.endObject()
        // The checks run in this fixed order, so when several required keys are missing, only the
        // first one listed here is reported.
        if (prescriptionType == null) {
            throw Util.missingProperty("prescriptionType", "prescriptionType", reader)
        }
        if (personNumber == null) {
            throw Util.missingProperty("personNumber", "personNumber", reader)
        }
        if (autoRefillEligible == null) {
            throw Util.missingProperty(
                "autoRefillEligible", "autoRefillEligible",
                reader
            )
        }
        if (shouldEnrollInAutoRefill == null) {
            throw Util.missingProperty(
                "shouldEnrollInAutoRefill", "enrollInAutoRefill",
                reader
            )
        }
        if (isValid == null) {
            throw Util.missingProperty("isValid", "valid", reader)
        }
        if (drug == null) {
            throw Util.missingProperty("drug", "drug", reader)
        }
        if (prescriber == null) {
            throw Util.missingProperty("prescriber", "prescriber", reader)
        }
        if (isStateRenewalConsentRequired == null) {
            throw Util.missingProperty(
                "isStateRenewalConsentRequired",
                "stateRenewalConsentRequired", reader
            )
        }
        if (isStateRefillConsentRequired == null) {
            throw Util.missingProperty(
                "isStateRefillConsentRequired",
                "stateRefillConsentRequired", reader
            )
        }
        if (deliverySchedulable == null) {
            throw Util.missingProperty(
                "deliverySchedulable", "deliverySchedulable",
                reader
            )
        }
        if (lineOfBusiness == null) {
            throw Util.missingProperty(
                "lineOfBusiness", "lineOfBusiness",
                reader
            )
        }
        if (draveRioStatus == null) {
            throw Util.missingProperty(
                "draveRioStatus", "draveRio",
                reader
            )
        }
        // The checks above smart-cast all twelve required locals to non-null. The seven optional
        // ones, actionableInfo, rxNumber, displayableRxNumber, itemPrice, scheduledDeliveryOption,
        // prescriptionMedicarePaymentPlanStatus and pharmacyName, may still be null.
        return CartItemDetails(
            prescriptionType = prescriptionType,
            actionableInfo = actionableInfo,
            personNumber = personNumber,
            rxNumber = rxNumber,
            displayableRxNumber = displayableRxNumber,
            autoRefillEligible = autoRefillEligible,
            itemPrice = itemPrice,
            shouldEnrollInAutoRefill = shouldEnrollInAutoRefill,
            isValid = isValid,
            drug = drug,
            prescriber = prescriber,
            isStateRenewalConsentRequired = isStateRenewalConsentRequired,
            isStateRefillConsentRequired = isStateRefillConsentRequired,
            deliverySchedulable = deliverySchedulable,
            scheduledDeliveryOption = scheduledDeliveryOption,
            prescriptionMedicarePaymentPlanStatus = prescriptionMedicarePaymentPlanStatus,
            lineOfBusiness = lineOfBusiness,
            pharmacyName = pharmacyName,
            draveRioStatus = draveRioStatus
        )
    }

    /**
     * Writes every property under the same keys fromJson reads, including the five renamed ones.
     * Optional properties are passed to their delegates even when null; whether a null appears in
     * the output is left to the delegate and the writer.
     */
    override fun toJson(writer: JsonWriter, value: CartItemDetails?) {
        // A null model is refused rather than written as JSON null; callers who need that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, but the order has no effect on
        // reading, since fromJson matches keys by name.
        writer.name("prescriptionType")
        prescriptionTypeResponseAdapter.toJson(writer, value.prescriptionType)
        writer.name("actionable")
        nullableActionableInfoResponseAdapter.toJson(writer, value.actionableInfo)
        writer.name("personNumber")
        stringAdapter.toJson(writer, value.personNumber)
        writer.name("rxNumber")
        nullableStringAdapter.toJson(writer, value.rxNumber)
        writer.name("displayableRxNumber")
        nullableStringAdapter.toJson(writer, value.displayableRxNumber)
        writer.name("autoRefillEligible")
        booleanAdapter.toJson(writer, value.autoRefillEligible)
        writer.name("itemPrice")
        nullableBigDecimalAdapter.toJson(writer, value.itemPrice)
        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value.shouldEnrollInAutoRefill)
        writer.name("valid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.name("drug")
        cartDrugDetailsResponseAdapter.toJson(writer, value.drug)
        writer.name("prescriber")
        prescriberResponseAdapter.toJson(writer, value.prescriber)
        writer.name("stateRenewalConsentRequired")
        booleanAdapter.toJson(writer, value.isStateRenewalConsentRequired)
        writer.name("stateRefillConsentRequired")
        booleanAdapter.toJson(writer, value.isStateRefillConsentRequired)
        writer.name("deliverySchedulable")
        booleanAdapter.toJson(writer, value.deliverySchedulable)
        writer.name("scheduledDeliveryOption")
        nullableDeliveryOptionAdapter.toJson(writer, value.scheduledDeliveryOption)
        // Written as "iraM3pElection", the key fromJson maps to
        // prescriptionMedicarePaymentPlanStatus; renaming it on one side alone breaks round trips.
        writer.name("iraM3pElection")
        nullablePrescriptionMedicarePaymentPlanStatusAdapter.toJson(
            writer,
            value.prescriptionMedicarePaymentPlanStatus
        )
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value.lineOfBusiness)
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, value.pharmacyName)
        // Written as "draveRio", matching the key fromJson reads into draveRioStatus.
        writer.name("draveRio")
        draveRioStatusAdapter.toJson(writer, value.draveRioStatus)
        writer.endObject()
    }
}

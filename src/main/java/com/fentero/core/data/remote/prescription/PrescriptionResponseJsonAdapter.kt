/*
 * Converts a PrescriptionResponse to and from a JSON object with Moshi. The constructor asks Moshi
 * once for an adapter per property type and keeps them. fromJson matches each name against the
 * options table, passes the value to that field's adapter and holds the results in local
 * variables, then builds the response after the object ends. toJson writes the same 26 names in
 * the options order through the same adapters, so fromJson can read its output back. Adding a
 * property needs a name in options, a matching index case, a local, a constructor argument and a
 * write, all kept in the same order.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

/**
 * Its only state is the adapters resolved at construction, so one instance can serve every read
 * and write. The Moshi passed in must supply an adapter for each nested type, or the lookups below
 * throw while the adapter is being built.
 */
public class PrescriptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrescriptionResponse>() {
  /**
   * selectName returns a name's position in this list, so the when cases 0 to 25 in fromJson
   * depend on this exact order. Inserting a name here shifts every case after it, and names not in
   * the list return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prescriptionType", "actionable",
      "nonActionable", "rxNumber", "displayableRxNumber", "autoRefillEligible", "orderDate",
      "lastFillDate", "fillsRemaining", "pharmacyNumber", "pharmacyName", "writtenDate",
      "nextRefillDate", "expirationDate", "drug", "draveRio", "prescriber", "member",
      "opportunity", "autoRefillDateChangeable", "dodRenewalConsentRequired",
      "dodRefillConsentRequired", "stateConsentRequiredToContinueRenewal",
      "stateConsentRequiredToContinueRefill", "stateConsentRequiredToStartRenewal",
      "stateConsentRequiredToStartRefill")

  /**
   * Each nested adapter is looked up once here, and the string argument only labels the property
   * in Moshi's error messages. Which adapter comes back for PrescriptionTypeResponse depends on
   * what was registered with the Moshi instance.
   */
  private val prescriptionTypeResponseAdapter: JsonAdapter<PrescriptionTypeResponse> =
      moshi.adapter(PrescriptionTypeResponse::class.java, emptySet(), "prescriptionType")

  /**
   * A nullable adapter comes from the same lookup as a non-null one. Only the declared type
   * differs, and that lets fromJson store a null result instead of throwing.
   */
  private val nullableActionableInfoResponseAdapter: JsonAdapter<ActionableInfoResponse?> =
      moshi.adapter(ActionableInfoResponse::class.java, emptySet(), "actionable")

  private val nullableNonActionableInfoResponseAdapter:
      JsonAdapter<NonActionableInfoResponse?> =
      moshi.adapter(NonActionableInfoResponse::class.java, emptySet(), "nonActionable")

  /**
   * Serves both required strings, rxNumber and pharmacyNumber, though the label passed to Moshi
   * names only rxNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  /**
   * Serves the five optional strings: displayableRxNumber, lastFillDate, pharmacyName, writtenDate
   * and expirationDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayableRxNumber")

  /**
   * One primitive boolean adapter reads autoRefillEligible, autoRefillDateChangeable and the six
   * consent flags, and all eight are required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "autoRefillEligible")

  /**
   * Used only for orderDate and nextRefillDate, while the other three date-like fields stay raw
   * strings. Moshi ships no LocalDate adapter, so one must be registered on the instance passed
   * in.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "orderDate")

  /**
   * Reads fillsRemaining as a primitive int, so the reader rejects a fractional value such as 1.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "fillsRemaining")

  private val prescriptionDrugResponseAdapter: JsonAdapter<PrescriptionDrugResponse> =
      moshi.adapter(PrescriptionDrugResponse::class.java, emptySet(), "drug")

  private val draveRioStatusResponseAdapter: JsonAdapter<DraveRioStatusResponse> =
      moshi.adapter(DraveRioStatusResponse::class.java, emptySet(), "draveRio")

  private val prescriberResponseAdapter: JsonAdapter<PrescriberResponse> =
      moshi.adapter(PrescriberResponse::class.java, emptySet(), "prescriber")

  private val basicMemberDetailsResponseAdapter: JsonAdapter<BasicMemberDetailsResponse> =
      moshi.adapter(BasicMemberDetailsResponse::class.java, emptySet(), "member")

  private val nullableOpportunityResponseAdapter: JsonAdapter<OpportunityResponse?> =
      moshi.adapter(OpportunityResponse::class.java, emptySet(), "opportunity")

  /**
   * The capacity of 42 matches the finished text: 21 characters for the prefix with its opening
   * parenthesis, 20 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrescriptionResponse").append(')') }

  /**
   * Every local starts as null, so afterwards a null means the name was absent or, for an optional
   * field, explicitly null. A name that appears twice is assigned twice, and the last value wins.
   * A required field fails in two places: an explicit null throws unexpectedNull inside the loop,
   * and an absent name throws missingProperty once the object has ended.
   */
  public override fun fromJson(reader: JsonReader): PrescriptionResponse {
    var prescriptionType: PrescriptionTypeResponse? = null
    var actionable: ActionableInfoResponse? = null
    var nonActionable: NonActionableInfoResponse? = null
    var rxNumber: String? = null
    var displayableRxNumber: String? = null
    var autoRefillEligible: Boolean? = null
    var orderDate: LocalDate? = null
    var lastFillDate: String? = null
    var fillsRemaining: Int? = null
    var pharmacyNumber: String? = null
    var pharmacyName: String? = null
    var writtenDate: String? = null
    var nextRefillDate: LocalDate? = null
    var expirationDate: String? = null
    var drug: PrescriptionDrugResponse? = null
    var draveRio: DraveRioStatusResponse? = null
    var prescriber: PrescriberResponse? = null
    var member: BasicMemberDetailsResponse? = null
    var opportunity: OpportunityResponse? = null
    var autoRefillDateChangeable: Boolean? = null
    var dodRenewalConsentRequired: Boolean? = null
    var dodRefillConsentRequired: Boolean? = null
    var stateConsentRequiredToContinueRenewal: Boolean? = null
    var stateConsentRequiredToContinueRefill: Boolean? = null
    var stateConsentRequiredToStartRenewal: Boolean? = null
    var stateConsentRequiredToStartRefill: Boolean? = null
    // The reader must be positioned at an object, or beginObject throws.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches. On -1 the name is still pending, which
      // is why the unknown case calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          // For example, "prescriptionType": null throws here with the reader's path. A missing
          // key is only caught later, when the response is built.
          prescriptionType = prescriptionTypeResponseAdapter.fromJson(reader) ?: throw unexpectedNull("prescriptionType", "prescriptionType", reader)
        }
        // An explicit null and an absent key both leave actionable null, so callers cannot tell
        // the two apart.
        1 -> actionable = nullableActionableInfoResponseAdapter.fromJson(reader)
        2 -> nonActionable = nullableNonActionableInfoResponseAdapter.fromJson(reader)
        3 -> {
          rxNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rxNumber", "rxNumber",
              reader)
        }
        4 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
        5 -> {
          autoRefillEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoRefillEligible", "autoRefillEligible", reader)
        }
        6 -> orderDate = nullableLocalDateAdapter.fromJson(reader)
        7 -> lastFillDate = nullableStringAdapter.fromJson(reader)
        8 -> {
          fillsRemaining = intAdapter.fromJson(reader) ?: throw unexpectedNull("fillsRemaining",
              "fillsRemaining", reader)
        }
        9 -> {
          pharmacyNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pharmacyNumber",
              "pharmacyNumber", reader)
        }
        10 -> pharmacyName = nullableStringAdapter.fromJson(reader)
        11 -> writtenDate = nullableStringAdapter.fromJson(reader)
        12 -> nextRefillDate = nullableLocalDateAdapter.fromJson(reader)
        13 -> expirationDate = nullableStringAdapter.fromJson(reader)
        14 -> {
          drug = prescriptionDrugResponseAdapter.fromJson(reader) ?: throw unexpectedNull("drug",
              "drug", reader)
        }
        15 -> {
          draveRio = draveRioStatusResponseAdapter.fromJson(reader) ?: throw unexpectedNull("draveRio", "draveRio", reader)
        }
        16 -> {
          prescriber = prescriberResponseAdapter.fromJson(reader) ?: throw unexpectedNull("prescriber", "prescriber", reader)
        }
        17 -> {
          member = basicMemberDetailsResponseAdapter.fromJson(reader) ?: throw unexpectedNull("member", "member", reader)
        }
        18 -> opportunity = nullableOpportunityResponseAdapter.fromJson(reader)
        19 -> {
          autoRefillDateChangeable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoRefillDateChangeable", "autoRefillDateChangeable", reader)
        }
        20 -> {
          dodRenewalConsentRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dodRenewalConsentRequired", "dodRenewalConsentRequired", reader)
        }
        21 -> {
          dodRefillConsentRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dodRefillConsentRequired", "dodRefillConsentRequired", reader)
        }
        22 -> {
          stateConsentRequiredToContinueRenewal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("stateConsentRequiredToContinueRenewal", "stateConsentRequiredToContinueRenewal", reader)
        }
        23 -> {
          stateConsentRequiredToContinueRefill = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("stateConsentRequiredToContinueRefill", "stateConsentRequiredToContinueRefill", reader)
        }
        24 -> {
          stateConsentRequiredToStartRenewal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("stateConsentRequiredToStartRenewal", "stateConsentRequiredToStartRenewal", reader)
        }
        25 -> {
          stateConsentRequiredToStartRefill = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("stateConsentRequiredToStartRefill", "stateConsentRequiredToStartRefill", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects and arrays included, so an extra field sent by
          // the server does not fail the parse.
          reader.skipValue()
        }
      }
    }
    // Runs before any required-field check, so the closing brace is consumed even when a missing
    // property throws below.
    reader.endObject()
    // The arguments are evaluated in order, so when several required fields are absent, only the
    // first one in this list is reported. For example, with rxNumber and drug both missing, the
    // error names rxNumber.
    return PrescriptionResponse(
        prescriptionType = prescriptionType ?: throw missingProperty("prescriptionType",
            "prescriptionType", reader),
        actionable = actionable,
        nonActionable = nonActionable,
        rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
        displayableRxNumber = displayableRxNumber,
        autoRefillEligible = autoRefillEligible ?: throw missingProperty("autoRefillEligible",
            "autoRefillEligible", reader),
        orderDate = orderDate,
        lastFillDate = lastFillDate,
        fillsRemaining = fillsRemaining ?: throw missingProperty("fillsRemaining", "fillsRemaining",
            reader),
        pharmacyNumber = pharmacyNumber ?: throw missingProperty("pharmacyNumber", "pharmacyNumber",
            reader),
        pharmacyName = pharmacyName,
        writtenDate = writtenDate,
        nextRefillDate = nextRefillDate,
        expirationDate = expirationDate,
        drug = drug ?: throw missingProperty("drug", "drug", reader),
        draveRio = draveRio ?: throw missingProperty("draveRio", "draveRio", reader),
        prescriber = prescriber ?: throw missingProperty("prescriber", "prescriber", reader),
        member = member ?: throw missingProperty("member", "member", reader),
        opportunity = opportunity,
        autoRefillDateChangeable = autoRefillDateChangeable ?: throw
            missingProperty("autoRefillDateChangeable", "autoRefillDateChangeable", reader),
        dodRenewalConsentRequired = dodRenewalConsentRequired ?: throw
            missingProperty("dodRenewalConsentRequired", "dodRenewalConsentRequired", reader),
        dodRefillConsentRequired = dodRefillConsentRequired ?: throw
            missingProperty("dodRefillConsentRequired", "dodRefillConsentRequired", reader),
        stateConsentRequiredToContinueRenewal = stateConsentRequiredToContinueRenewal ?: throw
            missingProperty("stateConsentRequiredToContinueRenewal",
            "stateConsentRequiredToContinueRenewal", reader),
        stateConsentRequiredToContinueRefill = stateConsentRequiredToContinueRefill ?: throw
            missingProperty("stateConsentRequiredToContinueRefill",
            "stateConsentRequiredToContinueRefill", reader),
        stateConsentRequiredToStartRenewal = stateConsentRequiredToStartRenewal ?: throw
            missingProperty("stateConsentRequiredToStartRenewal",
            "stateConsentRequiredToStartRenewal", reader),
        stateConsentRequiredToStartRefill = stateConsentRequiredToStartRefill ?: throw
            missingProperty("stateConsentRequiredToStartRefill",
            "stateConsentRequiredToStartRefill", reader)
    )
  }

  /**
   * Writes all 26 names on each call. A nullable property is still passed to its adapter, and
   * whether a null keeps its name in the output depends on the writer's serializeNulls setting,
   * which is off by default in Moshi.
   */
  public override fun toJson(writer: JsonWriter, value_: PrescriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prescriptionType")
    prescriptionTypeResponseAdapter.toJson(writer, value_.prescriptionType)
    writer.name("actionable")
    nullableActionableInfoResponseAdapter.toJson(writer, value_.actionable)
    writer.name("nonActionable")
    nullableNonActionableInfoResponseAdapter.toJson(writer, value_.nonActionable)
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.name("displayableRxNumber")
    nullableStringAdapter.toJson(writer, value_.displayableRxNumber)
    writer.name("autoRefillEligible")
    booleanAdapter.toJson(writer, value_.autoRefillEligible)
    writer.name("orderDate")
    nullableLocalDateAdapter.toJson(writer, value_.orderDate)
    writer.name("lastFillDate")
    nullableStringAdapter.toJson(writer, value_.lastFillDate)
    writer.name("fillsRemaining")
    intAdapter.toJson(writer, value_.fillsRemaining)
    writer.name("pharmacyNumber")
    stringAdapter.toJson(writer, value_.pharmacyNumber)
    writer.name("pharmacyName")
    nullableStringAdapter.toJson(writer, value_.pharmacyName)
    writer.name("writtenDate")
    nullableStringAdapter.toJson(writer, value_.writtenDate)
    writer.name("nextRefillDate")
    nullableLocalDateAdapter.toJson(writer, value_.nextRefillDate)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    writer.name("drug")
    prescriptionDrugResponseAdapter.toJson(writer, value_.drug)
    writer.name("draveRio")
    draveRioStatusResponseAdapter.toJson(writer, value_.draveRio)
    writer.name("prescriber")
    prescriberResponseAdapter.toJson(writer, value_.prescriber)
    writer.name("member")
    basicMemberDetailsResponseAdapter.toJson(writer, value_.member)
    writer.name("opportunity")
    nullableOpportunityResponseAdapter.toJson(writer, value_.opportunity)
    writer.name("autoRefillDateChangeable")
    booleanAdapter.toJson(writer, value_.autoRefillDateChangeable)
    writer.name("dodRenewalConsentRequired")
    booleanAdapter.toJson(writer, value_.dodRenewalConsentRequired)
    writer.name("dodRefillConsentRequired")
    booleanAdapter.toJson(writer, value_.dodRefillConsentRequired)
    writer.name("stateConsentRequiredToContinueRenewal")
    booleanAdapter.toJson(writer, value_.stateConsentRequiredToContinueRenewal)
    writer.name("stateConsentRequiredToContinueRefill")
    booleanAdapter.toJson(writer, value_.stateConsentRequiredToContinueRefill)
    writer.name("stateConsentRequiredToStartRenewal")
    booleanAdapter.toJson(writer, value_.stateConsentRequiredToStartRenewal)
    writer.name("stateConsentRequiredToStartRefill")
    booleanAdapter.toJson(writer, value_.stateConsentRequiredToStartRefill)
    writer.endObject()
  }
}

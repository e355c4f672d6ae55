/*
 * Converts Prescription objects to and from JSON objects through Moshi. The constructor resolves
 * one delegate adapter per value type once. fromJson streams the object's keys, matches each
 * against the options table, decodes it with the matching delegate and holds it in a local. After
 * the object closes it checks that every required value was seen, then builds the Prescription.
 * Three boolean fields may be absent; fromJson tracks which of them appeared in a bit mask and
 * calls either the primary constructor or, when any is missing, a reflective defaults constructor
 * cached in constructorRef. toJson writes the same twenty-one keys in the same order.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR",
    "RedundantExplicitType", "LocalVariableName", "SpellCheckingInspection", "UnnecessaryOptInAnnotation")
/**
 * Uses the Moshi instance only during construction; every delegate is resolved here, so a missing
 * adapter for any field type fails when this class is created rather than on the first parse.
 */
public class PrescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Prescription>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branch
   * numbers in fromJson; the JSON keys consentRequired and autoRefillDateChangeable feed the
   * properties isConsentRequired and isAutoRefillDateChangeable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxType", "rxNumber", "displayableRxNumber", "autoRefillEligible", "orderDate", "lastFillDate", "fillsRemaining", "pharmacyNumber", "pharmacyName", "writtenDate", "nextRefillDate", "expirationDate", "drug", "prescriber", "member", "opportunity", "consentRequired", "isHidden", "shouldEnrollInAutoRefill", "isInCart", "autoRefillDateChangeable")

  private val refillStatusAdapter: JsonAdapter<RefillStatus> =
      moshi.adapter<RefillStatus>(RefillStatus::class.java, emptySet(), "rxType")

  /**
   * Shared by rxNumber and pharmacyNumber; a JSON null comes back as null and is rejected in
   * fromJson rather than here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "rxNumber")

  /**
   * Same String type as stringAdapter; used for the five optional text fields, whose null values
   * are stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayableRxNumber")

  /**
   * Decodes all six boolean keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "autoRefillEligible")

  /**
   * Used for orderDate and nextRefillDate; the Moshi instance must have a LocalDate adapter
   * registered, since Moshi does not build adapters for java.time classes on its own.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "orderDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "fillsRemaining")

  private val prescriptionDrugAdapter: JsonAdapter<PrescriptionDrug> =
      moshi.adapter<PrescriptionDrug>(PrescriptionDrug::class.java, emptySet(), "drug")

  private val prescriberAdapter: JsonAdapter<Prescriber> = moshi.adapter<Prescriber>(Prescriber::class.java,
      emptySet(), "prescriber")

  private val memberDetailsAdapter: JsonAdapter<MemberDetails> =
      moshi.adapter<MemberDetails>(MemberDetails::class.java, emptySet(), "member")

  private val nullableOpportunityAdapter: JsonAdapter<Opportunity?> =
      moshi.adapter<Opportunity?>(Opportunity::class.java, emptySet(), "opportunity")

  /**
   * Looked up on the first parse that lacks a defaulted key and reused after that; two threads
   * racing here may each look it up, which only repeats the reflection work.
   */
  @Volatile
  private var constructorRef: Constructor<Prescription>? = null

  /**
   * Gives a fixed label naming the target type.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Prescription").append(')')
  }

  @Suppress("NAME_SHADOWING")
  public override fun fromJson(reader: JsonReader): Prescription? {
    // Every value starts null so that a required key absent from the input is caught after the
    // loop; the three defaulted booleans start at false, but the defaults constructor ignores that
    // value while their mask bit is set.
    var rxType: RefillStatus? = null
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
    var drug: PrescriptionDrug? = null
    var prescriber: Prescriber? = null
    var member: MemberDetails? = null
    var opportunity: Opportunity? = null
    var isConsentRequired: Boolean? = null
    var isHidden: Boolean? = false
    var shouldEnrollInAutoRefill: Boolean? = false
    var isInCart: Boolean? = false
    var isAutoRefillDateChangeable: Boolean? = null
    // All 32 bits set: each set bit tells the defaults constructor to use the declared default for
    // the parameter at that position; only bits 17 to 19 are ever cleared.
    var mask0: Int = -1
    reader.beginObject()
    // Keys may come in any order; a key repeated in the input overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Required field: a JSON null fails at once with the property name and the reader's
          // path, while an absent key is reported later by missingProperty.
          rxType = refillStatusAdapter.fromJson(reader)
          if (rxType == null) {
            throw Util.unexpectedNull("rxType", "rxType", reader)
          }
        }
        1 -> {
          rxNumber = stringAdapter.fromJson(reader)
          if (rxNumber == null) {
            throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
          }
        }
        // Optional field: null is kept and no check runs.
        2 -> displayableRxNumber = nullableStringAdapter.fromJson(reader)
        3 -> {
          autoRefillEligible = booleanAdapter.fromJson(reader)
          if (autoRefillEligible == null) {
            throw Util.unexpectedNull("autoRefillEligible", "autoRefillEligible", reader)
          }
        }
        4 -> orderDate = nullableLocalDateAdapter.fromJson(reader)
        5 -> lastFillDate = nullableStringAdapter.fromJson(reader)
        6 -> {
          fillsRemaining = intAdapter.fromJson(reader)
          if (fillsRemaining == null) {
            throw Util.unexpectedNull("fillsRemaining", "fillsRemaining", reader)
          }
        }
        7 -> {
          pharmacyNumber = stringAdapter.fromJson(reader)
          if (pharmacyNumber == null) {
            throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
          }
        }
        8 -> pharmacyName = nullableStringAdapter.fromJson(reader)
        9 -> writtenDate = nullableStringAdapter.fromJson(reader)
        10 -> nextRefillDate = nullableLocalDateAdapter.fromJson(reader)
        11 -> expirationDate = nullableStringAdapter.fromJson(reader)
        12 -> {
          drug = prescriptionDrugAdapter.fromJson(reader)
          if (drug == null) {
            throw Util.unexpectedNull("drug", "drug", reader)
          }
        }
        13 -> {
          prescriber = prescriberAdapter.fromJson(reader)
          if (prescriber == null) {
            throw Util.unexpectedNull("prescriber", "prescriber", reader)
          }
        }
        14 -> {
          member = memberDetailsAdapter.fromJson(reader)
          if (member == null) {
            throw Util.unexpectedNull("member", "member", reader)
          }
        }
        15 -> opportunity = nullableOpportunityAdapter.fromJson(reader)
        16 -> {
          // The error names the property isConsentRequired alongside the JSON key consentRequired.
          isConsentRequired = booleanAdapter.fromJson(reader)
          if (isConsentRequired == null) {
            throw Util.unexpectedNull("isConsentRequired", "consentRequired", reader)
          }
        }
        17 -> {
          isHidden = booleanAdapter.fromJson(reader)
          if (isHidden == null) {
            throw Util.unexpectedNull("isHidden", "isHidden", reader)
          }
          // Clears bit 17, the position of isHidden among the constructor parameters, so the value
          // read here is used instead of the default.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          shouldEnrollInAutoRefill = booleanAdapter.fromJson(reader)
          if (shouldEnrollInAutoRefill == null) {
            throw Util.unexpectedNull("shouldEnrollInAutoRefill", "shouldEnrollInAutoRefill",
                reader)
          }
          // Clears bit 18 for shouldEnrollInAutoRefill.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          isInCart = booleanAdapter.fromJson(reader)
          if (isInCart == null) {
            throw Util.unexpectedNull("isInCart", "isInCart", reader)
          }
          // Clears bit 19 for isInCart.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          isAutoRefillDateChangeable = booleanAdapter.fromJson(reader)
          if (isAutoRefillDateChangeable == null) {
            throw Util.unexpectedNull("isAutoRefillDateChangeable", "autoRefillDateChangeable",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipping the name alone leaves the reader positioned at its
          // value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits just past this object for a caller parsing an
    // enclosing array or object.
    reader.endObject()
    // -1 with bits 17, 18 and 19 cleared is 0xfff1ffff, so this matches only when isHidden,
    // shouldEnrollInAutoRefill and isInCart all appeared; if isInCart was absent, for example, the
    // mask stays 0xfff9ffff and the reflective branch runs.
    if (mask0 == 0xfff1ffff.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      return Prescription(
        rxType = rxType ?: throw Util.missingProperty("rxType", "rxType", reader),
        rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
        displayableRxNumber = displayableRxNumber,
        autoRefillEligible = autoRefillEligible ?: throw
            Util.missingProperty("autoRefillEligible", "autoRefillEligible", reader),
        orderDate = orderDate,
        lastFillDate = lastFillDate,
        fillsRemaining = fillsRemaining ?: throw Util.missingProperty("fillsRemaining",
            "fillsRemaining", reader),
        pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
            "pharmacyNumber", reader),
        pharmacyName = pharmacyName,
        writtenDate = writtenDate,
        nextRefillDate = nextRefillDate,
        expirationDate = expirationDate,
        drug = drug ?: throw Util.missingProperty("drug", "drug", reader),
        prescriber = prescriber ?: throw Util.missingProperty("prescriber", "prescriber", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        opportunity = opportunity,
        isConsentRequired = isConsentRequired ?: throw
            Util.missingProperty("isConsentRequired", "consentRequired", reader),
        isHidden = isHidden!!,
        shouldEnrollInAutoRefill = shouldEnrollInAutoRefill!!,
        isInCart = isInCart!!,
        isAutoRefillDateChangeable = isAutoRefillDateChangeable ?: throw
            Util.missingProperty("isAutoRefillDateChangeable", "autoRefillDateChangeable", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Prescription> = this.constructorRef ?:
          Prescription::class.java.getDeclaredConstructor(RefillStatus::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, LocalDate::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, LocalDate::class.java, String::class.java, PrescriptionDrug::class.java,
          Prescriber::class.java, MemberDetails::class.java, Opportunity::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask and a null marker; required values
      // still throw missingProperty before the call, and the constructor substitutes defaults for
      // any parameter whose bit is still set, such as isInCart when its key was absent.
      return localConstructor.newInstance(
          rxType ?: throw Util.missingProperty("rxType", "rxType", reader),
          rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
          displayableRxNumber,
          autoRefillEligible ?: throw
              Util.missingProperty("autoRefillEligible", "autoRefillEligible", reader),
          orderDate,
          lastFillDate,
          fillsRemaining ?: throw Util.missingProperty("fillsRemaining", "fillsRemaining", reader),
          pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
          pharmacyName,
          writtenDate,
          nextRefillDate,
          expirationDate,
          drug ?: throw Util.missingProperty("drug", "drug", reader),
          prescriber ?: throw Util.missingProperty("prescriber", "prescriber", reader),
          member ?: throw Util.missingProperty("member", "member", reader),
          opportunity,
          isConsentRequired ?: throw
              Util.missingProperty("isConsentRequired", "consentRequired", reader),
          isHidden,
          shouldEnrollInAutoRefill,
          isInCart,
          isAutoRefillDateChangeable ?: throw
              Util.missingProperty("isAutoRefillDateChangeable", "autoRefillDateChangeable", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every key in the order of options, so output read back through fromJson takes the
   * direct constructor path; null optional values are handed to the writer, which may omit them
   * depending on its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Prescription?): Unit {
    if (value_ == null) {
      // This adapter cannot write a null Prescription by itself; wrapping it with nullSafe() lets
      // the wrapper emit a JSON null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rxType")
    refillStatusAdapter.toJson(writer, value_.rxType)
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
    prescriptionDrugAdapter.toJson(writer, value_.drug)
    writer.name("prescriber")
    prescriberAdapter.toJson(writer, value_.prescriber)
    writer.name("member")
    memberDetailsAdapter.toJson(writer, value_.member)
    writer.name("opportunity")
    nullableOpportunityAdapter.toJson(writer, value_.opportunity)
    // Uses the JSON key consentRequired, matching the options table, so the value reads back into
    // isConsentRequired.
    writer.name("consentRequired")
    booleanAdapter.toJson(writer, value_.isConsentRequired)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("shouldEnrollInAutoRefill")
    booleanAdapter.toJson(writer, value_.shouldEnrollInAutoRefill)
    writer.name("isInCart")
    booleanAdapter.toJson(writer, value_.isInCart)
    // Likewise written under the key autoRefillDateChangeable, not the property name.
    writer.name("autoRefillDateChangeable")
    booleanAdapter.toJson(writer, value_.isAutoRefillDateChangeable)
    writer.endObject()
  }
}

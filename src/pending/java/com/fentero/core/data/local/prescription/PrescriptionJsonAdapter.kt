/*
 * Converts Prescription objects to and from JSON objects with Moshi, reading 29 known keys into
 * local holders and writing all of them back under the same key names. Each value goes through a
 * Moshi adapter fetched once for its declared type, so the nested drug, prescriber, member,
 * opportunity and date values are handled by whatever adapters the given Moshi instance supplies.
 * fromJson keeps a bit mask of which of four defaultable fields were present. When all four were
 * present it calls the Prescription constructor directly; otherwise it reflectively calls Kotlin's
 * default-argument constructor, cached in a volatile field after its first lookup. toJson takes a
 * non-null value and writes the keys in a fixed order that matches the read options.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import java.lang.reflect.Constructor
import java.time.LocalDate

import com.squareup.moshi.internal.Util

/**
 * Each adapter is requested in a property initializer, so any failure to obtain one from the given
 * Moshi instance surfaces when this adapter is constructed, not on the first parse.
 */
class PrescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Prescription>() {
  /**
   * selectName returns the position of a matched key in this list, and the when branches in
   * fromJson are numbered by that position, so the keys must stay in this order. A new key needs a
   * matching branch with its index. The keys actionable and nonActionable feed the actionableInfo
   * and nonActionableInfo properties, and the consent and changeable keys lack the is prefix that
   * their properties carry.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("prescriptionType", "actionable", "nonActionable", "rxNumber",
      "displayableRxNumber", "autoRefillEligible", "orderDate", "lastFillDate", "fillsRemaining",
      "pharmacyNumber", "pharmacyName", "writtenDate", "nextRefillDate", "expirationDate", "drug",
      "prescriber", "member", "opportunity", "isHidden", "shouldEnrollInAutoRefill", "isInCart",
      "autoRefillDateChangeable", "dodRenewalConsentRequired", "dodRefillConsentRequired",
      "stateConsentRequiredToContinueRenewal", "stateConsentRequiredToContinueRefill",
      "stateConsentRequiredToStartRenewal", "stateConsentRequiredToStartRefill",
      "preferredFirstName")

  /**
   * The third argument to moshi.adapter only labels the request in Moshi's error text; it does not
   * bind the adapter to one field, which is why single adapter instances below serve several keys.
   */
  private val prescriptionTypeAdapter: JsonAdapter<PrescriptionType> =
      moshi.adapter<PrescriptionType>(PrescriptionType::class.java, emptySet(), "prescriptionType")

  /**
   * Its value arrives under the JSON key actionable, and JSON null is kept as null.
   */
  private val nullableActionableInfoAdapter: JsonAdapter<ActionableInfo?> =
      moshi.adapter<ActionableInfo?>(ActionableInfo::class.java, emptySet(), "actionableInfo")

  private val nullableNonActionableInfoAdapter: JsonAdapter<NonActionableInfo?> =
      moshi.adapter<NonActionableInfo?>(NonActionableInfo::class.java, emptySet(), "nonActionableInfo")

  /**
   * Shared by rxNumber, pharmacyNumber and preferredFirstName. The type is non-null, but every
   * read through it is still followed by an unexpected-null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "rxNumber")

  /**
   * Shared by displayableRxNumber, lastFillDate, pharmacyName, writtenDate and expirationDate, all
   * of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayableRxNumber")

  /**
   * Serves all eleven Boolean keys, from autoRefillEligible to the four state consent flags; each
   * call site rejects null itself.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "autoRefillEligible")

  /**
   * Parses only orderDate and nextRefillDate into LocalDate. lastFillDate, writtenDate and
   * expirationDate stay plain strings, so their format is not checked here.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "orderDate")

  /**
   * Used only for fillsRemaining.
   */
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
   * Holds the default-argument constructor after the first reflective lookup. Volatile makes a
   * stored reference visible to other threads; two threads that race on the first lookup only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Prescription>? = null

  /**
   * Returns a fixed label naming Prescription; the 34 only presizes the builder's capacity.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Prescription").append(')') }

  /**
   * Reads one JSON object into a Prescription. Each recognised key's value is decoded into a local
   * holder, and a required key that arrives as JSON null fails at once with unexpectedNull. A
   * required key that is absent is detected only after endObject. Unknown keys are skipped, and a
   * repeated key overwrites the earlier value because each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): Prescription {
    var prescriptionType1: PrescriptionType? = null
    var actionableInfo1: ActionableInfo? = null
    var nonActionableInfo1: NonActionableInfo? = null
    var rxNumber1: String? = null
    var displayableRxNumber1: String? = null
    var autoRefillEligible1: Boolean? = null
    var orderDate1: LocalDate? = null
    var lastFillDate1: String? = null
    var fillsRemaining1: Int? = null
    var pharmacyNumber1: String? = null
    var pharmacyName1: String? = null
    var writtenDate1: String? = null
    var nextRefillDate1: LocalDate? = null
    var expirationDate1: String? = null
    var drug1: PrescriptionDrug? = null
    var prescriber1: Prescriber? = null
    var member1: MemberDetails? = null
    var opportunity1: Opportunity? = null
    // These three flags start at false so they can be passed to the default-argument constructor
    // even when absent; that constructor ignores the passed value while the matching mask bit is
    // still set.
    var isHidden1: Boolean = false
    var shouldEnrollInAutoRefill1: Boolean = false
    var isInCart1: Boolean = false
    // Required Booleans without defaults start null so that a missing key can be told apart from a
    // false value.
    var autoRefillDateChangeable1: Boolean? = null
    var dodRenewalConsentRequired1: Boolean? = null
    var dodRefillConsentRequired1: Boolean? = null
    var stateConsentRequiredToContinueRenewal1: Boolean? = null
    var stateConsentRequiredToContinueRefill1: Boolean? = null
    var stateConsentRequiredToStartRenewal1: Boolean? = null
    var stateConsentRequiredToStartRefill1: Boolean? = null
    var preferredFirstName1: String? = null
    // Starts with all 32 bits set. Reading isHidden, shouldEnrollInAutoRefill, isInCart or
    // preferredFirstName clears bit 18, 19, 20 or 28, which are those parameters' zero-based
    // positions in the constructor's list. A bit that is still set later tells the constructor to
    // use that parameter's default.
    var mask0 = -1
    // beginObject throws if the next token is not an object, so an array or a bare value fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the key against the prepared options and returns -1 when the key is not among
      // them.
      when (reader.selectName(options)) {
        -1 -> {
          // Drops the unknown key together with its whole value, nested objects and arrays
          // included, which keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws with both the property name and the JSON key; the same pattern
          // guards every non-nullable field below.
          prescriptionType1 = prescriptionTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("prescriptionType", "prescriptionType", reader)
        }
        1 -> {
          // Nullable fields keep JSON null as null, which ends up the same as the key being
          // absent.
          actionableInfo1 = nullableActionableInfoAdapter.fromJson(reader)
        }
        2 -> {
          nonActionableInfo1 = nullableNonActionableInfoAdapter.fromJson(reader)
        }
        3 -> {
          rxNumber1 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
        }
        4 -> {
          displayableRxNumber1 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          autoRefillEligible1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("autoRefillEligible", "autoRefillEligible", reader)
        }
        6 -> {
          orderDate1 = nullableLocalDateAdapter.fromJson(reader)
        }
        7 -> {
          lastFillDate1 = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          fillsRemaining1 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fillsRemaining", "fillsRemaining", reader)
        }
        9 -> {
          pharmacyNumber1 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
        }
        10 -> {
          pharmacyName1 = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          writtenDate1 = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          nextRefillDate1 = nullableLocalDateAdapter.fromJson(reader)
        }
        13 -> {
          expirationDate1 = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          // Nested objects are decoded whole by their own adapter, which leaves the reader just
          // past the drug value for the next key.
          drug1 = prescriptionDrugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drug",
              "drug", reader)
        }
        15 -> {
          prescriber1 = prescriberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prescriber",
              "prescriber", reader)
        }
        16 -> {
          member1 = memberDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
              "member", reader)
        }
        17 -> {
          opportunity1 = nullableOpportunityAdapter.fromJson(reader)
        }
        18 -> {
          isHidden1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
              "isHidden", reader)
          // 0x00040000 is 1 shl 18, so inverting it and and-ing clears only that bit; for example,
          // -1 becomes 0xfffbffff.
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          shouldEnrollInAutoRefill1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shouldEnrollInAutoRefill", "shouldEnrollInAutoRefill",
              reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          isInCart1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInCart",
              "isInCart", reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          // The error names the property isAutoRefillDateChangeable and the key
          // autoRefillDateChangeable because the two differ; the consent branches that follow do
          // the same.
          autoRefillDateChangeable1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isAutoRefillDateChangeable", "autoRefillDateChangeable",
              reader)
        }
        22 -> {
          dodRenewalConsentRequired1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isDodRenewalConsentRequired", "dodRenewalConsentRequired",
              reader)
        }
        23 -> {
          dodRefillConsentRequired1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isDodRefillConsentRequired", "dodRefillConsentRequired",
              reader)
        }
        24 -> {
          stateConsentRequiredToContinueRenewal1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isStateConsentRequiredToContinueRenewal", "stateConsentRequiredToContinueRenewal",
              reader)
        }
        25 -> {
          stateConsentRequiredToContinueRefill1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isStateConsentRequiredToContinueRefill", "stateConsentRequiredToContinueRefill",
              reader)
        }
        26 -> {
          stateConsentRequiredToStartRenewal1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isStateConsentRequiredToStartRenewal", "stateConsentRequiredToStartRenewal",
              reader)
        }
        27 -> {
          stateConsentRequiredToStartRefill1 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isStateConsentRequiredToStartRefill", "stateConsentRequiredToStartRefill",
              reader)
        }
        28 -> {
          preferredFirstName1 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("preferredFirstName", "preferredFirstName", reader)
          // 0xefffffff has every bit set except bit 28, so this marks preferredFirstName as
          // supplied. Once all four defaultable keys are read, the mask is -1 without bits 18, 19,
          // 20 and 28, which is 0xefe3ffff.
          mask0 = mask0 and 0xefffffff.toInt()
        }
      }
    }
    // Consumes the closing brace before any check for missing keys, so those errors are raised
    // only after the whole object has been read.
    reader.endObject()
    // Equal only when isHidden, shouldEnrollInAutoRefill, isInCart and preferredFirstName were all
    // present. No default is then needed, so the plain constructor is called and reflection is
    // skipped.
    if (mask0 == 0xefe3ffff.toInt()) {
      // Checks the required keys in declaration order and throws for the first one missing; with
      // both rxNumber and drug absent, the error names rxNumber.
      if (prescriptionType1 == null) {
        throw Util.missingProperty("prescriptionType", "prescriptionType", reader)
      } else {
        if (rxNumber1 == null) {
          throw Util.missingProperty("rxNumber", "rxNumber", reader)
        } else {
          if (autoRefillEligible1 == null) {
            throw Util.missingProperty("autoRefillEligible", "autoRefillEligible", reader)
          } else {
            if (fillsRemaining1 == null) {
              throw Util.missingProperty("fillsRemaining", "fillsRemaining", reader)
            } else {
              if (pharmacyNumber1 == null) {
                throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader)
              } else {
                if (drug1 == null) {
                  throw Util.missingProperty("drug", "drug", reader)
                } else {
                  if (prescriber1 == null) {
                    throw Util.missingProperty("prescriber", "prescriber", reader)
                  } else {
                    if (member1 == null) {
                      throw Util.missingProperty("member", "member", reader)
                    } else {
                      if (autoRefillDateChangeable1 == null) {
                        throw Util.missingProperty("isAutoRefillDateChangeable", "autoRefillDateChangeable", reader) // ktlint-disable max-line-length
                      } else {
                        if (dodRenewalConsentRequired1 == null) {
                          throw Util.missingProperty("isDodRenewalConsentRequired", "dodRenewalConsentRequired", reader) // ktlint-disable max-line-length
                        } else {
                          if (dodRefillConsentRequired1 == null) {
                            throw Util.missingProperty("isDodRefillConsentRequired", "dodRefillConsentRequired", reader) // ktlint-disable max-line-length
                          } else {
                            if (stateConsentRequiredToContinueRenewal1 == null) {
                              throw Util.missingProperty("isStateConsentRequiredToContinueRenewal", "stateConsentRequiredToContinueRenewal", reader) // ktlint-disable max-line-length
                            } else {
                              if (stateConsentRequiredToContinueRefill1 == null) {
                                throw Util.missingProperty("isStateConsentRequiredToContinueRefill", "stateConsentRequiredToContinueRefill", reader) // ktlint-disable max-line-length
                              } else {
                                if (stateConsentRequiredToStartRenewal1 == null) {
                                  throw Util.missingProperty("isStateConsentRequiredToStartRenewal", "stateConsentRequiredToStartRenewal", reader) // ktlint-disable max-line-length
                                } else {
                                  if (stateConsentRequiredToStartRefill1 == null) {
                                    throw Util.missingProperty("isStateConsentRequiredToStartRefill", "stateConsentRequiredToStartRefill", reader) // ktlint-disable max-line-length
                                  } else {
                                    // Every nested check has passed, so all required holders are
                                    // non-null. The cast of preferredFirstName1 holds because bit
                                    // 28 is cleared only after a successful non-null read.
                                    return Prescription(
                                        prescriptionType = prescriptionType1,
                                        actionableInfo = actionableInfo1,
                                        nonActionableInfo = nonActionableInfo1,
                                        rxNumber = rxNumber1,
                                        displayableRxNumber = displayableRxNumber1,
                                        autoRefillEligible = autoRefillEligible1,
                                        orderDate = orderDate1,
                                        lastFillDate = lastFillDate1,
                                        fillsRemaining = fillsRemaining1,
                                        pharmacyNumber = pharmacyNumber1,
                                        pharmacyName = pharmacyName1,
                                        writtenDate = writtenDate1,
                                        nextRefillDate = nextRefillDate1,
                                        expirationDate = expirationDate1,
                                        drug = drug1,
                                        prescriber = prescriber1,
                                        member = member1,
                                        opportunity = opportunity1,
                                        isHidden = isHidden1,
                                        shouldEnrollInAutoRefill = shouldEnrollInAutoRefill1,
                                        isInCart = isInCart1,
                                        isAutoRefillDateChangeable = autoRefillDateChangeable1,
                                        isDodRenewalConsentRequired = dodRenewalConsentRequired1,
                                        isDodRefillConsentRequired = dodRefillConsentRequired1,
                                        isStateConsentRequiredToContinueRenewal = stateConsentRequiredToContinueRenewal1,
                                        isStateConsentRequiredToContinueRefill = stateConsentRequiredToContinueRefill1, // ktlint-disable max-line-length
                                        isStateConsentRequiredToStartRenewal = stateConsentRequiredToStartRenewal1, // ktlint-disable max-line-length
                                        isStateConsentRequiredToStartRefill = stateConsentRequiredToStartRefill1, // ktlint-disable max-line-length
                                        preferredFirstName = preferredFirstName1 as String
                                    )
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when at least one defaultable key was absent. The lookup lists Prescription's 29
    // parameter types in order, then an Int for the mask and the default-constructor marker class,
    // with Boolean and Int parameters looked up as primitive classes. If these do not match
    // Prescription's parameters, getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<Prescription> = this.constructorRef
        ?: Prescription::class.java.getDeclaredConstructor(PrescriptionType::class.java,
        ActionableInfo::class.java, NonActionableInfo::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, LocalDate::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        LocalDate::class.java, String::class.java, PrescriptionDrug::class.java,
        Prescriber::class.java, MemberDetails::class.java, Opportunity::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // These are the same required-key checks as the direct path, which this path skips. They must
    // run before newInstance so that a missing key is reported by name, rather than as a
    // reflective failure from passing null for a primitive parameter.
    if (prescriptionType1 == null) {
      throw Util.missingProperty("prescriptionType", "prescriptionType", reader)
    }
    if (rxNumber1 == null) {
      throw Util.missingProperty("rxNumber", "rxNumber", reader)
    }
    if (autoRefillEligible1 == null) {
      throw Util.missingProperty("autoRefillEligible", "autoRefillEligible", reader)
    }
    if (fillsRemaining1 == null) {
      throw Util.missingProperty("fillsRemaining", "fillsRemaining", reader)
    }
    if (pharmacyNumber1 == null) {
      throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader)
    }
    if (drug1 == null) {
      throw Util.missingProperty("drug", "drug", reader)
    }
    if (prescriber1 == null) {
      throw Util.missingProperty("prescriber", "prescriber", reader)
    }
    if (member1 == null) {
      throw Util.missingProperty("member", "member", reader)
    }
    if (autoRefillDateChangeable1 == null) {
      throw Util.missingProperty("isAutoRefillDateChangeable", "autoRefillDateChangeable", reader)
    }
    if (dodRenewalConsentRequired1 == null) {
      throw Util.missingProperty("isDodRenewalConsentRequired", "dodRenewalConsentRequired", reader)
    }
    if (dodRefillConsentRequired1 == null) {
      throw Util.missingProperty("isDodRefillConsentRequired", "dodRefillConsentRequired", reader)
    }
    if (stateConsentRequiredToContinueRenewal1 == null) {
      throw Util.missingProperty("isStateConsentRequiredToContinueRenewal", "stateConsentRequiredToContinueRenewal", reader) // ktlint-disable max-line-length
    }
    if (stateConsentRequiredToContinueRefill1 == null) {
      throw Util.missingProperty("isStateConsentRequiredToContinueRefill", "stateConsentRequiredToContinueRefill", reader) // ktlint-disable max-line-length
    }
    if (stateConsentRequiredToStartRenewal1 == null) {
      throw Util.missingProperty("isStateConsentRequiredToStartRenewal", "stateConsentRequiredToStartRenewal", reader) // ktlint-disable max-line-length
    }
    if (stateConsentRequiredToStartRefill1 == null) {
      throw Util.missingProperty("isStateConsentRequiredToStartRefill", "stateConsentRequiredToStartRefill", reader) // ktlint-disable max-line-length
    }
    // Passes the holders in parameter order, then mask0, then null for the marker. For example,
    // with only isInCart absent the mask is 0xeff3ffff, so bit 20 stays set and the constructor
    // uses isInCart's default instead of the false passed here. An exception thrown inside the
    // constructor arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        prescriptionType1,
        actionableInfo1,
        nonActionableInfo1,
        rxNumber1,
        displayableRxNumber1,
        autoRefillEligible1,
        orderDate1,
        lastFillDate1,
        fillsRemaining1,
        pharmacyNumber1,
        pharmacyName1,
        writtenDate1,
        nextRefillDate1,
        expirationDate1,
        drug1,
        prescriber1,
        member1,
        opportunity1,
        isHidden1,
        shouldEnrollInAutoRefill1,
        isInCart1,
        autoRefillDateChangeable1,
        dodRenewalConsentRequired1,
        dodRefillConsentRequired1,
        stateConsentRequiredToContinueRenewal1, // ktlint-disable max-line-length
        stateConsentRequiredToContinueRefill1, // ktlint-disable max-line-length
        stateConsentRequiredToStartRenewal1, // ktlint-disable max-line-length
        stateConsentRequiredToStartRefill1, // ktlint-disable max-line-length
        preferredFirstName1,
        mask0,
        null
    )
  }

  /**
   * Writes every property under the same key that fromJson reads, in options order, so the output
   * can be read back by this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Prescription?) {
    // Rejected before beginObject, so nothing is written for a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prescriptionType")
    prescriptionTypeAdapter.toJson(writer, value_.prescriptionType)
    // The key actionable carries the actionableInfo property, mirroring options index 1; renaming
    // only one side would break a round trip.
    writer.name("actionable")
    nullableActionableInfoAdapter.toJson(writer, value_.actionableInfo)
    writer.name("nonActionable")
    nullableNonActionableInfoAdapter.toJson(writer, value_.nonActionableInfo)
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
    // isHidden is written even when it holds its default, so reading the output back takes the
    // direct constructor path as far as this key is concerned.
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("shouldEnrollInAutoRefill")
    booleanAdapter.toJson(writer, value_.shouldEnrollInAutoRefill)
    writer.name("isInCart")
    booleanAdapter.toJson(writer, value_.isInCart)
    // Properties named with an is prefix are written under keys without it, matching what fromJson
    // looks for.
    writer.name("autoRefillDateChangeable")
    booleanAdapter.toJson(writer, value_.isAutoRefillDateChangeable)
    writer.name("dodRenewalConsentRequired")
    booleanAdapter.toJson(writer, value_.isDodRenewalConsentRequired)
    writer.name("dodRefillConsentRequired")
    booleanAdapter.toJson(writer, value_.isDodRefillConsentRequired)
    writer.name("stateConsentRequiredToContinueRenewal")
    booleanAdapter.toJson(writer, value_.isStateConsentRequiredToContinueRenewal)
    writer.name("stateConsentRequiredToContinueRefill")
    booleanAdapter.toJson(writer, value_.isStateConsentRequiredToContinueRefill)
    writer.name("stateConsentRequiredToStartRenewal")
    booleanAdapter.toJson(writer, value_.isStateConsentRequiredToStartRenewal)
    writer.name("stateConsentRequiredToStartRefill")
    booleanAdapter.toJson(writer, value_.isStateConsentRequiredToStartRefill)
    writer.name("preferredFirstName")
    // preferredFirstName goes through the non-null string adapter, so it is always emitted. Output
    // from this method therefore always contains all four defaultable keys.
    stringAdapter.toJson(writer, value_.preferredFirstName)
    writer.endObject()
  }
}

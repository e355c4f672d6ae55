/*
 * Converts DrugPriceRequest to and from JSON with Moshi, handing each property to a type-specific
 * adapter obtained from the Moshi instance at construction. fromJson reads names in any order and
 * skips unknown ones. It also tracks in a bit mask which properties that have constructor defaults
 * were read. When all of them arrived it calls the primary constructor; otherwise it calls the
 * Kotlin default-arguments constructor, found by reflection once and cached in constructorRef.
 * toJson writes all fourteen properties in a fixed order and rejects a null value.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DrugPriceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrugPriceRequest>() {
  /**
   * selectName returns the index of a matched name in this list, so the order here fixes the
   * numbers 0 to 13 used in fromJson; an unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ndc", "pharmacyNpis",
      "packagedDrug", "metricSize", "personNumber", "units", "frequencyOfUse", "multiSourceDrug",
      "drugType", "includeMailPricing", "include90DaysRetailPricing",
      "includePreferredAlternativeDrugPricing", "includeAlternativeDrugPricing",
      "includeLowestPricing")

  /**
   * Shared by ndc, metricSize, personNumber and units; a JSON null read through it is rejected by
   * fromJson with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ndc")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pharmacyNpis")

  /**
   * Used for packagedDrug and multiSourceDrug, which fromJson requires to be present and non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "packagedDrug")

  private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> =
      moshi.adapter(ZalnoTroDrug.FrequencyOfUse::class.java, emptySet(), "frequencyOfUse")

  private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> =
      moshi.adapter(DrugPriceRequest.DrugType::class.java, emptySet(), "drugType")

  /**
   * Boxed Boolean type so the five include flags can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "includeMailPricing")

  @Volatile
  private var constructorRef: Constructor<DrugPriceRequest>? = null

  /**
   * The 39 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DrugPriceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): DrugPriceRequest {
    reader.beginObject()
    var ndc: String? = null
    var pharmacyNpis: List<String>? = null
    var packagedDrug: Boolean? = null
    var metricSize: String? = null
    var personNumber: String? = null
    var units: String? = null
    var frequencyOfUse: ZalnoTroDrug.FrequencyOfUse? = null
    var multiSourceDrug: Boolean? = null
    var drugType: DrugPriceRequest.DrugType? = null
    var includeMailPricing: Boolean? = null
    var include90DaysRetailPricing: Boolean? = null
    var includePreferredAlternativeDrugPricing: Boolean? = null
    var includeAlternativeDrugPricing: Boolean? = null
    var includeLowestPricing: Boolean? = null
    // Bit i stands for constructor parameter i and starts set, meaning "use the default"; reading
    // a defaulted property clears its bit. Only bits 1 and 9 to 13 are ever cleared, for
    // pharmacyNpis and the five include flags.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Required: an explicit JSON null throws here, while an absent name is caught after the
        // loop by missingProperty.
        0 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc",
            reader)
        1 -> {
          // Even an explicit null clears bit 1, so a present null reaches the constructor as null
          // instead of letting the default apply.
          pharmacyNpis = nullableListOfStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> packagedDrug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packagedDrug",
            "packagedDrug", reader)
        3 -> metricSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metricSize",
            "metricSize", reader)
        4 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
            "personNumber", reader)
        5 -> units = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units",
            reader)
        6 -> frequencyOfUse = frequencyOfUseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyOfUse",
            "frequencyOfUse", reader)
        7 -> multiSourceDrug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiSourceDrug",
            "multiSourceDrug", reader)
        8 -> drugType = drugTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugType",
            "drugType", reader)
        9 -> {
          // Bit 9 (0x200) matches includeMailPricing's position as the tenth constructor
          // parameter; the next four branches clear bits 10 to 13 the same way for the following
          // flags.
          includeMailPricing = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          include90DaysRetailPricing = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          includePreferredAlternativeDrugPricing = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          includeAlternativeDrugPricing = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          includeLowestPricing = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffc1fd is -1 with bits 1 and 9 to 13 cleared, i.e. every defaulted property was read.
    // For example, JSON lacking only includeLowestPricing leaves bit 13 set, so mask0 is
    // 0xffffe1fd and the reflective path below runs.
    if (mask0 == 0xffffc1fd.toInt()) {
      // Every parameter with a default value was present, so the constructor is called directly
      return DrugPriceRequest(
          ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
          pharmacyNpis = pharmacyNpis,
          packagedDrug = packagedDrug ?: throw Util.missingProperty("packagedDrug", "packagedDrug",
              reader),
          metricSize = metricSize ?: throw Util.missingProperty("metricSize", "metricSize", reader),
          personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
              reader),
          units = units ?: throw Util.missingProperty("units", "units", reader),
          frequencyOfUse = frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse",
              "frequencyOfUse", reader),
          multiSourceDrug = multiSourceDrug ?: throw Util.missingProperty("multiSourceDrug",
              "multiSourceDrug", reader),
          drugType = drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
          includeMailPricing = includeMailPricing,
          include90DaysRetailPricing = include90DaysRetailPricing,
          includePreferredAlternativeDrugPricing = includePreferredAlternativeDrugPricing,
          includeAlternativeDrugPricing = includeAlternativeDrugPricing,
          includeLowestPricing = includeLowestPricing
      )
    }
    // Reads the volatile field once into a local so the null check and the later use see the same
    // value.
    val localConstructorRef = this.constructorRef
    val constructorRef: Constructor<DrugPriceRequest> = if (localConstructorRef == null) {
      // Parameter types follow the constructor's order, then the int mask and the marker type
      // Kotlin appends to a default-arguments constructor; any change to DrugPriceRequest's
      // parameters must be mirrored here or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val newConstructor = DrugPriceRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.java, String::class.java, String::class.java,
          String::class.java, ZalnoTroDrug.FrequencyOfUse::class.java, Boolean::class.java,
          DrugPriceRequest.DrugType::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply {
        this@DrugPriceRequestJsonAdapter.constructorRef = this
      }
      newConstructor
    } else {
      localConstructorRef
    }
    // Required properties are still checked for absence here. For an absent defaulted property the
    // null passed is ignored because its mask bit is still set, so the constructor applies the
    // default.
    return constructorRef.newInstance(
        ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        pharmacyNpis,
        packagedDrug ?: throw Util.missingProperty("packagedDrug", "packagedDrug", reader),
        metricSize ?: throw Util.missingProperty("metricSize", "metricSize", reader),
        personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
        units ?: throw Util.missingProperty("units", "units", reader),
        frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse", "frequencyOfUse", reader),
        multiSourceDrug ?: throw Util.missingProperty("multiSourceDrug", "multiSourceDrug", reader),
        drugType ?: throw Util.missingProperty("drugType", "drugType", reader),
        includeMailPricing,
        include90DaysRetailPricing,
        includePreferredAlternativeDrugPricing,
        includeAlternativeDrugPricing,
        includeLowestPricing,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null input is refused; callers that need nullable values wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DrugPriceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("pharmacyNpis")
    nullableListOfStringAdapter.toJson(writer, value_.pharmacyNpis)
    writer.name("packagedDrug")
    booleanAdapter.toJson(writer, value_.packagedDrug)
    writer.name("metricSize")
    stringAdapter.toJson(writer, value_.metricSize)
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("units")
    stringAdapter.toJson(writer, value_.units)
    writer.name("frequencyOfUse")
    frequencyOfUseAdapter.toJson(writer, value_.frequencyOfUse)
    writer.name("multiSourceDrug")
    booleanAdapter.toJson(writer, value_.multiSourceDrug)
    writer.name("drugType")
    drugTypeAdapter.toJson(writer, value_.drugType)
    writer.name("includeMailPricing")
    // Null flags go to the nullable adapter; whether the name then appears with null in the output
    // depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.includeMailPricing)
    writer.name("include90DaysRetailPricing")
    nullableBooleanAdapter.toJson(writer, value_.include90DaysRetailPricing)
    writer.name("includePreferredAlternativeDrugPricing")
    nullableBooleanAdapter.toJson(writer, value_.includePreferredAlternativeDrugPricing)
    writer.name("includeAlternativeDrugPricing")
    nullableBooleanAdapter.toJson(writer, value_.includeAlternativeDrugPricing)
    writer.name("includeLowestPricing")
    nullableBooleanAdapter.toJson(writer, value_.includeLowestPricing)
    writer.endObject()
  }
}

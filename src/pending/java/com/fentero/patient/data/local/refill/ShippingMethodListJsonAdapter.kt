package com.fentero.patient.data.local.refill

import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Constructor

import m1.e.a.d.a
import m1.h.a.a0
import m1.h.a.k0
import m1.h.a.u
import m1.h.a.w0.d

import q1.u.r

class ShippingMethodListJsonAdapter(moshi: k0) : JsonAdapter<ShippingMethodList>() {
  @Volatile
  private var constructorRef: Constructor<ShippingMethodList>? = null

  private val options: u.a =
      u.a.a("defaultShippingMethodType", "shippingMethods")

  private val nullableShippingTypeAdapter: JsonAdapter<ShippingType?> =
    moshi.d<ShippingType?>(ShippingType::class.java, r.f, "defaultShippingMethodType")

  private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
    moshi.d<List<ShippingMethod>?>(a.q3(List::class.java, ShippingMethod::class.java), r.f,
        "shippingMethods")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingMethodList)"

  override fun fromJson(reader: u): ShippingMethodList {
    reader.o()
    var defaultShippingMethodType: ShippingType? = null
    var shippingMethods: List<ShippingMethod>? = null
    // Starts with every bit set. Bit 1 (0x2) is cleared once shippingMethods is read.
    var mask0 = -1
        while(reader.F()) {
      when (reader.p0(options)) {
                  -1 -> { 
            reader.r0()
            reader.s0()
                  }
          0 -> defaultShippingMethodType = nullableShippingTypeAdapter.fromJson(reader)
            1 -> {
            shippingMethods = nullableListOfShippingMethodAdapter.fromJson(reader)
            // Clears the bit even when the value read is null, so an explicit null stays null
            // instead of becoming the default empty list.
            mask0 = mask0 and 0xfffffffd.toInt()
            }
            }
    }
    reader.s()
    // -1 and 0xfffffffd gives 0xfffffffd (-3), meaning shippingMethods was present and the plain
    // constructor can be used.
    return if (mask0 == 0xfffffffd.toInt()) ShippingMethodList(defaultShippingMethodType, shippingMethods) else {
      val localConstructor: Constructor<ShippingMethodList> =
          this.constructorRef ?: ShippingMethodList::class.java.getDeclaredConstructor(ShippingType::class.java, List::class.java, Int::class.javaPrimitiveType, d.c).also { this.constructorRef = it }
      localConstructor.newInstance(defaultShippingMethodType, shippingMethods, mask0, null)
    }
  }

  override fun toJson(writer: a0, value_: ShippingMethodList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.o()
    writer.J("defaultShippingMethodType")
    nullableShippingTypeAdapter.toJson(writer, value_.defaultShippingMethodType)
    writer.J("shippingMethods")
    nullableListOfShippingMethodAdapter.toJson(writer, value_.shippingMethods)
    writer.y()
  }
}

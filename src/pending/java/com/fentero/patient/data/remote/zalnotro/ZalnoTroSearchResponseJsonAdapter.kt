package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter

import m1.e.a.d.a
import m1.h.a.a0
import m1.h.a.k0
import m1.h.a.u
import m1.h.a.w0.d

import q1.u.r

/**
 * Both properties are required and have no defaults, so unlike ZalnoTroDrugJsonAdapter there is
 * no mask and no reflective constructor.
 */
class ZalnoTroSearchResponseJsonAdapter(
    moshi: k0
) : JsonAdapter<ZalnoTroSearchResponse>() {
    private val options: u.a = u.a.a("name", "strengths")

    private val stringAdapter: JsonAdapter<String> = moshi.d(String::class.java, r.f, "name")

    private val listOfZalnoTroDrugAdapter: JsonAdapter<List<ZalnoTroDrug>> =
        moshi.d(a.q3(List::class.java, ZalnoTroDrug::class.java), r.f, "strengths")

    override fun toString(): String = "GeneratedJsonAdapter(ZalnoTroSearchResponse)"

    override fun fromJson(reader: u): ZalnoTroSearchResponse? {
        reader.o()
        var name: String? = null
        var strengths: List<ZalnoTroDrug>? = null
        while (reader.F()) {
            // A repeated key keeps the last value read.
            when (reader.p0(options)) {
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
                0 -> {
                    // A JSON null throws here while reading. An absent key gets through the loop
                    // and throws only when the constructor arguments are built below.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw d.n("name", "name", reader)
                    }
                }
                1 -> {
                    strengths = listOfZalnoTroDrugAdapter.fromJson(reader)
                    if (strengths == null) {
                        throw d.n("strengths", "strengths", reader)
                    }
                }
            }
        }
        reader.s()
        return ZalnoTroSearchResponse(
            name = name ?: throw d.g("name", "name", reader),
            strengths = strengths ?: throw d.g("strengths", "strengths", reader)
        )
    }

    override fun toJson(writer: a0, value_: ZalnoTroSearchResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.o()
        writer.J("name")
        stringAdapter.toJson(writer, value_.name)
        writer.J("strengths")
        listOfZalnoTroDrugAdapter.toJson(writer, value_.strengths)
        writer.y()
    }
}

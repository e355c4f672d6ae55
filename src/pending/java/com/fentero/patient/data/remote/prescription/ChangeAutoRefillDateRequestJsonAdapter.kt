package com.fentero.patient.data.remote.prescription

import com.squareup.moshi.JsonAdapter

import java.time.LocalDate

import m1.h.a.a0
import m1.h.a.k0
import m1.h.a.u
import m1.h.a.w0.d

class ChangeAutoRefillDateRequestJsonAdapter(
    moshi: k0
) : JsonAdapter<ChangeAutoRefillDateRequest>() {
    /**
     * Positions here must match the when branches below: 0 rxNumber, 1 pharmacyNumber, 2
     * nextRefillDate.
     */
    private val options: u.a = u.a.a("rxNumber", "pharmacyNumber", "nextRefillDate")

    /**
     * One String adapter serves both rxNumber and pharmacyNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.d(String::class.java, emptySet(), "rxNumber")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.d(LocalDate::class.java, emptySet(), "nextRefillDate")

    override fun toString(): String = "GeneratedJsonAdapter(ChangeAutoRefillDateRequest)"

    override fun fromJson(reader: u): ChangeAutoRefillDateRequest {
        reader.o()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var nextRefillDate: LocalDate? = null

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.F()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.r0()
                    reader.s0()
                }

                // A key present with a null value throws here, inside the loop.
                0 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw d.n("rxNumber", "rxNumber", reader)

                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw d.n("pharmacyNumber", "pharmacyNumber", reader)

                2 -> nextRefillDate = localDateAdapter.fromJson(reader)
                    ?: throw d.n("nextRefillDate", "nextRefillDate", reader)
            }
        }

        reader.s()

        // A key never seen leaves its local null and throws here instead.
        return ChangeAutoRefillDateRequest(
            rxNumber = rxNumber
                ?: throw d.g("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber
                ?: throw d.g("pharmacyNumber", "pharmacyNumber", reader),
            nextRefillDate = nextRefillDate
                ?: throw d.g("nextRefillDate", "nextRefillDate", reader),
        )
    }

    /**
     * Fields are always written in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: a0, value_: ChangeAutoRefillDateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.o()

        writer.J("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)

        writer.J("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)

        writer.J("nextRefillDate")
        localDateAdapter.toJson(writer, value_.nextRefillDate)

        writer.y()
    }
}

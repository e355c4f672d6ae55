package com.fentero.patient.data.local.refill

import com.squareup.moshi.JsonAdapter

import java.math.BigDecimal

import m1.h.a.a0
import m1.h.a.k0
import m1.h.a.u
import m1.h.a.w0.d

import q1.u.r

/**
 * Positions in options are the indexes matched in fromJson, so reordering these names changes
 * which field each branch fills.
 */
class PaymentWrapperJsonAdapter(moshi: k0) : JsonAdapter<PaymentWrapper>() {
  private val options: u.a =
    u.a.a("paymentMethods", "accountBalance", "pastDue30Days", "pastDue60Days", "pastDue90Days",
        "requiredPaymentAmount")

  private val paymentMethodsAdapter: JsonAdapter<PaymentMethods> =
    moshi.d<PaymentMethods>(PaymentMethods::class.java, r.f, "paymentMethods")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
    moshi.d<BigDecimal?>(BigDecimal::class.java, r.f, "accountBalance")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
    moshi.d<BigDecimal>(BigDecimal::class.java, r.f, "pastDue30Days")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentWrapper)"

  override fun fromJson(reader: u): PaymentWrapper {
    reader.o()
    var paymentMethods: PaymentMethods? = null
    var accountBalance: BigDecimal? = null
    var pastDue30Days: BigDecimal? = null
    var pastDue60Days: BigDecimal? = null
    var pastDue90Days: BigDecimal? = null
    var requiredPaymentAmount: BigDecimal? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while(reader.F()) {
      when (reader.p0(options)) {
                  -1 -> { 
            reader.r0()
            reader.s0()
                  }
                  0 -> {
            paymentMethods =
                paymentMethodsAdapter.fromJson(reader) ?: throw d.n("paymentMethods",
                "paymentMethods", reader)
                  }
        // accountBalance is the only field that may be null or absent, and it is passed through as
        // null.
        1 -> accountBalance = nullableBigDecimalAdapter.fromJson(reader)
                  2 -> {
            // An explicit JSON null for a required amount throws here, at the offending field.
            pastDue30Days =
                bigDecimalAdapter.fromJson(reader) ?: throw d.n("pastDue30Days",
                "pastDue30Days", reader)
                  }
                  3 -> {
            pastDue60Days =
                bigDecimalAdapter.fromJson(reader) ?: throw d.n("pastDue60Days",
                "pastDue60Days", reader)
                  }
                  4 -> {
            pastDue90Days =
                bigDecimalAdapter.fromJson(reader) ?: throw d.n("pastDue90Days",
                "pastDue90Days", reader)
                  }
                  5 -> {
            requiredPaymentAmount =
                bigDecimalAdapter.fromJson(reader) ?: throw d.n("requiredPaymentAmount",
                "requiredPaymentAmount", reader)
                  }
            }
    }
    reader.s()
    // A required key that never appeared throws here, after the whole object has been read.
    return PaymentWrapper(
      paymentMethods ?: throw d.g("paymentMethods", "paymentMethods", reader),
        accountBalance,
      pastDue30Days ?: throw d.g("pastDue30Days", "pastDue30Days", reader),
      pastDue60Days ?: throw d.g("pastDue60Days", "pastDue60Days", reader),
      pastDue90Days ?: throw d.g("pastDue90Days", "pastDue90Days", reader),
      requiredPaymentAmount ?: throw d.g("requiredPaymentAmount", "requiredPaymentAmount", reader)
    )
  }

  /**
   * All six keys are written in a fixed order, accountBalance included even when it holds null.
   */
  override fun toJson(writer: a0, value_: PaymentWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.o()
    writer.J("paymentMethods")
    paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.J("accountBalance")
    nullableBigDecimalAdapter.toJson(writer, value_.accountBalance)
    writer.J("pastDue30Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue30Days)
    writer.J("pastDue60Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue60Days)
    writer.J("pastDue90Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue90Days)
    writer.J("requiredPaymentAmount")
    bigDecimalAdapter.toJson(writer, value_.requiredPaymentAmount)
    writer.y()
  }
}

/*
 * Maps order status strings in JSON to OrderStatusResponse.Status and back, through Moshi's
 * @FromJson and @ToJson hooks. Each known string matches its enum constant's name exactly. An
 * unrecognised string does not fail the parse; it becomes Status.UNKNOWN and is reported as an
 * exception to the crash reporter.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.order.OrderStatusResponse.Status
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

public class OrderStatusAdapter {

  /**
   * Matching is exact and case-sensitive, so "shipped" falls into the else branch.
   */
  @FromJson
  fun fromJson(status: String): Status {
    return when (status) {
      DELAYED -> Status.DELAYED
      DELIVERED -> Status.DELIVERED
      SCHEDULED -> Status.SCHEDULED
      SHIPPED -> Status.SHIPPED
      STOPPED -> Status.STOPPED
      CANCELLED -> Status.CANCELLED
      ACTION_REQUIRED -> Status.ACTION_REQUIRED
      RECEIVED -> Status.RECEIVED
      CHECK_INVOICE -> Status.CHECK_INVOICE
      IN_PROCESS -> Status.IN_PROCESS
      else -> {
        // Because of the safe call, nothing is reported when no reporter instance exists, but
        // UNKNOWN is still returned.
        CrashReporter.instance?.recordException(Exception("Unknown Order Status: $status"))
        Status.UNKNOWN
      }
    }
  }

  @ToJson
  fun toJson(status: Status): String {
    // UNKNOWN is the one constant not listed, so it is written as an empty string; reading that
    // back gives UNKNOWN again and records another report.
    return when (status) {
      Status.DELAYED -> DELAYED
      Status.DELIVERED -> DELIVERED
      Status.SCHEDULED -> SCHEDULED
      Status.SHIPPED -> SHIPPED
      Status.STOPPED -> STOPPED
      Status.CANCELLED -> CANCELLED
      Status.ACTION_REQUIRED -> ACTION_REQUIRED
      Status.RECEIVED -> RECEIVED
      Status.CHECK_INVOICE -> CHECK_INVOICE
      Status.IN_PROCESS -> IN_PROCESS
      else -> ""
    }
  }

  /**
   * These strings are kept apart from the enum, so renaming a Status constant does not change what
   * goes over the wire.
   */
  companion object {
    private const val ACTION_REQUIRED = "ACTION_REQUIRED"
    private const val CANCELLED = "CANCELLED"
    private const val CHECK_INVOICE = "CHECK_INVOICE"
    private const val DELAYED = "DELAYED"
    private const val DELIVERED = "DELIVERED"
    private const val IN_PROCESS = "IN_PROCESS"
    private const val RECEIVED = "RECEIVED"
    private const val SCHEDULED = "SCHEDULED"
    private const val SHIPPED = "SHIPPED"
    private const val STOPPED = "STOPPED"
  }
}

/*
 * Holds an order's status as the server returns it. Moshi reads it through its JsonClass adapter,
 * and the hand-written Parcelable code carries it between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same sequence. Enums travel as their
 * constant names. Each nullable nested value is preceded by an int marker: 0 means null, and 1
 * means the value follows.
 */
package com.fentero.core.data.remote.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
public data class OrderStatusResponse(
  val status: Status,
  val detailedStatus: String?,
  val message: String?,
  val actionRequired: ActionRequired,
  val accountBalance: BillingIssueAccountBalanceResponse?,
  val openProtocol: OpenProtocol?,
) : Parcelable {

  /**
   * UNKNOWN is what OrderStatusAdapter returns for a status string it does not recognise.
   */
  public enum class Status {
    ACTION_REQUIRED,
    CANCELLED,
    CHECK_INVOICE,
    DELAYED,
    DELIVERED,
    IN_PROCESS,
    RECEIVED,
    SCHEDULED,
    SHIPPED,
    STOPPED,
    UNKNOWN,
  }

  /**
   * The parcel carries these constants as names, and createFromParcel resolves them with valueOf,
   * which throws IllegalArgumentException for any name not in this enum.
   */
  public enum class ActionRequired {
    AUTHORIZATION_LIMIT_EXCEEDED,
    BILLING_ISSUE,
    PAYMENT_METHOD_ISSUE,
    PAYMENT_REQUIRED,
    RELEASE_PRESCRIPTION,
    SHIPPING_ISSUE,
    UNSUPPORTED_ISSUE,
    SHIPPING_ADDRESS_CONFIRMATION_REQUIRED,
    NONE,
  }

  public enum class OpenProtocol {
    ADDRESS_PEND,
    ADDRESS_VERIFICATION,
    AUTHORIZATION_LIMIT_EXCEEDED,
    DEPLOYED_PEND_CAN_FILL,
    DRUG_NOW_AVAILABLE,
    PAST_DUE_BALANCE,
    PAYMENT_METHOD_ISSUE,
    NONE,
  }

  override fun describeContents(): Int = 0

  /**
   * Write order is status, detailedStatus, message, actionRequired, then the marked accountBalance
   * and the marked openProtocol; createFromParcel reads in exactly this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(status.name)
    writeString(detailedStatus)
    writeString(message)
    writeString(actionRequired.name)

    // Without the 0 or 1 marker, the reader could not tell a missing balance from the start of the
    // next field.
    if (accountBalance == null) {
      writeInt(0)
    } else {
      writeInt(1)
      accountBalance.writeToParcel(this, flags)
    }

    if (openProtocol == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeString(openProtocol.name)
    }
  }

  public companion object CREATOR : Parcelable.Creator<OrderStatusResponse> {
    /**
     * The !! on status and actionRequired holds because writeToParcel always writes their non-null
     * names.
     */
    override fun createFromParcel(parcel: Parcel): OrderStatusResponse = with(parcel) {
      OrderStatusResponse(
        status = Status.valueOf(readString()!!),
        detailedStatus = readString(),
        message = readString(),
        actionRequired = ActionRequired.valueOf(readString()!!),
        accountBalance = if (readInt() != 0) {
          // The balance's own creator must consume exactly what its writeToParcel wrote, or the
          // openProtocol marker that follows is read from the wrong position.
          parcelableCreator<BillingIssueAccountBalanceResponse>().createFromParcel(this)
        } else {
          null
        },
        openProtocol = if (readInt() != 0) {
          OpenProtocol.valueOf(readString()!!)
        } else {
          null
        },
      )
    }

    override fun newArray(size: Int): Array<OrderStatusResponse?> = arrayOfNulls(size)
  }
}

/*
 * Holds an order's status as a local model built from the remote OrderStatusResponse and passed
 * between Android components as a Parcelable. Each nested enum's from function maps the matching
 * response enum value by value. The outer from calls those functions and converts the optional
 * account balance and open protocol only when they are present. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: status name, detailedStatus, message,
 * actionRequired name, then a 0/1 presence flag before each of accountBalance and openProtocol.
 * The JsonClass annotation tells Moshi to use a generated adapter for JSON.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.OrderStatusResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatus(
    val status: Status,
    val detailedStatus: String?,
    val message: String?,
    val actionRequired: ActionRequired,
    val accountBalance: BillingIssueAccountBalance?,
    val openProtocol: OpenProtocol?
) : Parcelable {
    /**
     * Mirrors OrderStatusResponse.Status one to one; because from is a when expression with no
     * else branch, adding a response value without a matching branch here stops compilation.
     */
    enum class Status {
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
        UNKNOWN;

        companion object {
            fun from(status: OrderStatusResponse.Status) = when (status) {
                OrderStatusResponse.Status.ACTION_REQUIRED -> Status.ACTION_REQUIRED
                OrderStatusResponse.Status.CANCELLED -> Status.CANCELLED
                OrderStatusResponse.Status.CHECK_INVOICE -> Status.CHECK_INVOICE
                OrderStatusResponse.Status.DELAYED -> Status.DELAYED
                OrderStatusResponse.Status.DELIVERED -> Status.DELIVERED
                OrderStatusResponse.Status.IN_PROCESS -> Status.IN_PROCESS
                OrderStatusResponse.Status.RECEIVED -> Status.RECEIVED
                OrderStatusResponse.Status.SCHEDULED -> Status.SCHEDULED
                OrderStatusResponse.Status.SHIPPED -> Status.SHIPPED
                OrderStatusResponse.Status.STOPPED -> Status.STOPPED
                // Inside Status's own companion, the bare UNKNOWN resolves to Status.UNKNOWN, the
                // same value the other branches spell out.
                OrderStatusResponse.Status.UNKNOWN -> UNKNOWN
            }
        }
    }

    /**
     * The field holding this enum is nullable, so null (no protocol sent) and NONE are distinct
     * states, and both survive parceling.
     */
    enum class OpenProtocol {
        ADDRESS_PEND,
        ADDRESS_VERIFICATION,
        AUTHORIZATION_LIMIT_EXCEEDED,
        DEPLOYED_PEND_CAN_FILL,
        DRUG_NOW_AVAILABLE,
        PAST_DUE_BALANCE,
        PAYMENT_METHOD_ISSUE,
        NONE;

        companion object {
            fun from(openProtocol: OrderStatusResponse.OpenProtocol) = when (openProtocol) {
                OrderStatusResponse.OpenProtocol.ADDRESS_PEND -> OpenProtocol.ADDRESS_PEND
                OrderStatusResponse.OpenProtocol.ADDRESS_VERIFICATION -> OpenProtocol.ADDRESS_VERIFICATION
                OrderStatusResponse.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED -> OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED
                OrderStatusResponse.OpenProtocol.DEPLOYED_PEND_CAN_FILL -> OpenProtocol.DEPLOYED_PEND_CAN_FILL
                OrderStatusResponse.OpenProtocol.DRUG_NOW_AVAILABLE -> DRUG_NOW_AVAILABLE
                OrderStatusResponse.OpenProtocol.PAST_DUE_BALANCE -> OpenProtocol.PAST_DUE_BALANCE
                OrderStatusResponse.OpenProtocol.PAYMENT_METHOD_ISSUE -> OpenProtocol.PAYMENT_METHOD_ISSUE
                OrderStatusResponse.OpenProtocol.NONE -> OpenProtocol.NONE
            }
        }
    }

    /**
     * Unlike openProtocol, actionRequired is non-null in the model, so NONE is the only way to
     * express that no action is required.
     */
    enum class ActionRequired {
        AUTHORIZATION_LIMIT_EXCEEDED,
        BILLING_ISSUE,
        PAYMENT_METHOD_ISSUE,
        PAYMENT_REQUIRED,
        RELEASE_PRESCRIPTION,
        SHIPPING_ISSUE,
        UNSUPPORTED_ISSUE,
        SHIPPING_ADDRESS_CONFIRMATION_REQUIRED,
        NONE;

        companion object {
            fun from(actionRequired: OrderStatusResponse.ActionRequired) =
                when (actionRequired) {
                    OrderStatusResponse.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED
                    OrderStatusResponse.ActionRequired.BILLING_ISSUE -> ActionRequired.BILLING_ISSUE
                    OrderStatusResponse.ActionRequired.PAYMENT_METHOD_ISSUE -> ActionRequired.PAYMENT_METHOD_ISSUE
                    OrderStatusResponse.ActionRequired.PAYMENT_REQUIRED -> ActionRequired.PAYMENT_REQUIRED
                    OrderStatusResponse.ActionRequired.RELEASE_PRESCRIPTION -> ActionRequired.RELEASE_PRESCRIPTION
                    OrderStatusResponse.ActionRequired.SHIPPING_ISSUE -> ActionRequired.SHIPPING_ISSUE
                    OrderStatusResponse.ActionRequired.UNSUPPORTED_ISSUE -> ActionRequired.UNSUPPORTED_ISSUE
                    OrderStatusResponse.ActionRequired.SHIPPING_ADDRESS_CONFIRMATION_REQUIRED -> ActionRequired.SHIPPING_ADDRESS_CONFIRMATION_REQUIRED
                    OrderStatusResponse.ActionRequired.NONE -> ActionRequired.NONE
                }
        }
    }

    companion object {
        /**
         * Copies detailedStatus and message unchanged; a null accountBalance or openProtocol in
         * the response stays null instead of being mapped.
         */
        fun from(orderStatusResponse: OrderStatusResponse) =
            OrderStatus(
                Status.from(orderStatusResponse.status),
                orderStatusResponse.detailedStatus,
                orderStatusResponse.message,
                ActionRequired.from(orderStatusResponse.actionRequired),
                orderStatusResponse.accountBalance?.let { BillingIssueAccountBalance.from(it) },
                orderStatusResponse.openProtocol?.let { OpenProtocol.from(it) }
            )

        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android Parcelable
         * mechanism locates the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatus> {
            // Reads values in exactly the order writeToParcel writes them; a null status or
            // actionRequired string throws at the !! check, and a name missing from the enum makes
            // valueOf throw.
            override fun createFromParcel(parcel: Parcel) = OrderStatus(
                Status.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                ActionRequired.valueOf(parcel.readString()!!),
                when (parcel.readInt()) {
                    // Flag 0 means the writer stored null; any other int means the balance's own
                    // parcel data follows inline, as writeToParcel writes it after flag 1.
                    0 -> null
                    else -> BillingIssueAccountBalance.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    // Same flag scheme: for example, 1 followed by "NONE" yields
                    // OpenProtocol.NONE, while 0 alone yields null.
                    0 -> null
                    else -> OpenProtocol.valueOf(parcel.readString()!!)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are stored by name, so reordering constants keeps existing parcels readable, but
     * renaming a constant makes valueOf fail on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(detailedStatus)
        dest.writeString(message)
        dest.writeString(actionRequired.name)
        when (accountBalance) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The balance writes its own fields into the same parcel, so its layout must match
                // what BillingIssueAccountBalance.CREATOR reads back.
                accountBalance.writeToParcel(dest, flags)
            }
        }
        when (openProtocol) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(openProtocol.name)
            }
        }
    }
}

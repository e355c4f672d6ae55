/*
 * Models an order's status, with enums for the overall state, the action required of the user and
 * an open protocol, plus optional text and a billing balance. Moshi generates its JSON adapter.
 * `Parcelable` is implemented by hand, so `writeToParcel` and `CREATOR.createFromParcel` must
 * write and read fields in exactly the same order. `Status` maps each constant to a localized
 * label.
 */
package com.fentero.patient.data.local.order

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi's code generator to produce a JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
public data class OrderStatus(
    val status: Status,
    val detailedStatus: String?,
    val message: String?,
    val actionRequired: ActionRequired,
    val accountBalance: BillingIssueAccountBalance?,
    val openProtocol: OpenProtocol?
) : Parcelable {

    enum class Status {

        ACTION_REQUIRED,
        DELAYED,
        DELIVERED,
        IN_PROCESS,
        SCHEDULED,
        SHIPPED,
        STOPPED,
        CANCELLED,
        CHECK_INVOICE,
        UNKNOWN;
        fun getDisplayName(context: Context): String {
            return Companion.getDisplayName(context, this)
        }

        companion object {
            /**
             * The `when` is exhaustive with no else branch, so a new `Status` constant will not
             * compile until it gets a label here. CHECK_INVOICE reuses the in-process label, and
             * UNKNOWN shows an "updating status" text.
             */
            private fun getDisplayName(context: Context, status: Status): String {
                return when (status) {
                    ACTION_REQUIRED -> context.getString(R.string.order_list_order_status_action_required)
                    DELAYED -> context.getString(R.string.order_list_order_status_delayed)
                    DELIVERED -> context.getString(R.string.order_list_order_status_delivered)
                    IN_PROCESS -> context.getString(R.string.order_list_order_status_in_process)
                    SCHEDULED -> context.getString(R.string.order_list_order_status_scheduled)
                    SHIPPED -> context.getString(R.string.order_list_order_status_shipped)
                    STOPPED -> context.getString(R.string.order_list_order_status_stopped)
                    CANCELLED -> context.getString(R.string.order_list_order_status_canceled)
                    CHECK_INVOICE -> context.getString(R.string.order_list_order_status_in_process)
                    UNKNOWN -> context.getString(R.string.order_list_order_status_updating_status)
                }
            }
        }
    }

    enum class OpenProtocol {
        ADDRESS_PEND,
        ADDRESS_VERIFICATION,
        AUTHORIZATION_LIMIT_EXCEEDED,
        DEPLOYED_PEND_CAN_FILL,
        DRUG_NOW_AVAILABLE,
        PAST_DUE_BALANCE,
        PAYMENT_METHOD_ISSUE,
        NONE
    }

    enum class ActionRequired {

        AUTHORIZATION_LIMIT_EXCEEDED,
        BILLING_ISSUE,
        PAYMENT_METHOD_ISSUE,
        PAYMENT_REQUIRED,
        RELEASE_PRESCRIPTION,
        SHIPPING_ISSUE,
        NONE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: status name, detailedStatus, message, actionRequired name, then for each
     * nullable object a 1/0 presence flag, followed by the object itself when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.status.name)
        parcel.writeString(this.detailedStatus)
        parcel.writeString(this.message)
        parcel.writeString(this.actionRequired.name)
        // `apply` returns its non-null receiver, so the `?: writeInt(0)` branch runs only when
        // accountBalance is null. The same holds for openProtocol below.
        this.accountBalance?.apply {
            parcel.writeInt(1)
            this.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.openProtocol?.apply {
            parcel.writeInt(1)
            parcel.writeString(this.name)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(parcel: Parcel): OrderStatus {
                // Reads in the same order as `writeToParcel`. The `!!` on the status and action
                // strings relies on those names always being written. `valueOf` throws if a
                // parcelled name is no longer an enum constant, and each flag of 0 yields null
                // without reading any further data for that field.
                return OrderStatus(Status.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), ActionRequired.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else BillingIssueAccountBalance.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else OpenProtocol.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<OrderStatus?> {
                // Returns an array of the requested size, with every slot null.
                return arrayOfNulls(size)
            }
        }
    }
}

package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.order.OrderResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Model class respresenting an [OrderResponse].
 */
@JsonClass(generateAdapter = true)
data class Order(
  /**
   * Order prescription id
   */
  val rxNumber: String,
  /**
   * Prescription number that is user-accessible.
   */
  val displayableRxNumber: String?,
  /**
   * Invoice number that is user-accessible.
   */
  val invoiceNumber: String?,
  /**
   * Pharmacy id
   */
  val pharmacyNumber: String,
  /**
   * Name of the pharmacy responsible for this order.
   */
  val pharmacyName: String?,
  /**
   * Member person number
   */
  val personNumber: String,
  /**
   * Preferred name of [Member] that is on this order.
   */
  val personName: PersonName? = null,
  /**
   * Drug name
   */
  val drugName: String,
  /**
   * Drug strength
   */
  val drugStrength: String,
  /**
   * Indicates that the drug is specialty
   */
  val isSpecialty: Boolean,
  /**
   * The date that the order was placed
   */
  val placedDate: LocalDate,
  /**
   * Current status of the order
   */
  val orderStatus: OrderStatus,
  /**
   * Whether the order can be cancelled
   */
  val isCancelable: Boolean,
  /**
   * Indicates that the shipping address associated to this order can be edited
   */
  val isShippingAddressChangeable: Boolean,
  /**
   * Indicates that the shipping method associated to this order can be edited
   */
  val isShippingMethodChangeable: Boolean,
  /**
   * Indicates that the processing date can be changed
   */
  val isProcessingDateChangeable: Boolean,
  /**
   * Indicates if the fill is a cash order
   */
  val isCashFill: Boolean,
  /**
   * Indicates if the fill is eligible to be a cash order
   */
  val isCashEligible: Boolean = false
) : Parcelable {
  /**
   * Returns true if [Order] has [OrderStatus.Status.CANCELLED] status and is cash
   * eligible but not a cash fill
   */
  fun isCashCancelled(): Boolean = orderStatus.status == OrderStatus.Status.CANCELLED && isCashEligible && !isCashFill

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here is the wire format. createFromParcel reads the same values in the same
   * sequence, so any field added, removed or moved must change in both places.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(rxNumber)
    dest.writeString(displayableRxNumber)
    dest.writeString(invoiceNumber)
    dest.writeString(pharmacyNumber)
    dest.writeString(pharmacyName)
    dest.writeString(personNumber)

    // A leading int flags whether a name follows: 0 means none and 1 means PersonName data comes
    // next. The reader checks only for 0, so this flag must precede the name.
    if (personName == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      personName.writeToParcel(dest, flags)
    }

    dest.writeString(drugName)
    dest.writeString(drugStrength)
    // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value as
    // true.
    dest.writeInt(if (isSpecialty) 1 else 0)
    // LocalDate is written as a Serializable and cast back to LocalDate on read, so this slot must
    // always hold a LocalDate.
    dest.writeSerializable(placedDate)
    orderStatus.writeToParcel(dest, flags)
    dest.writeInt(if (isCancelable) 1 else 0)
    dest.writeInt(if (isShippingAddressChangeable) 1 else 0)
    dest.writeInt(if (isShippingMethodChangeable) 1 else 0)
    dest.writeInt(if (isProcessingDateChangeable) 1 else 0)
    dest.writeInt(if (isCashFill) 1 else 0)
    dest.writeInt(if (isCashEligible) 1 else 0)
  }

  class Creator : Parcelable.Creator<Order> {
    override fun createFromParcel(parcel: Parcel): Order {
      // Fields declared non-null are read with !!, so a null in one of those slots throws instead
      // of building an Order.
      return Order(
        rxNumber = parcel.readString()!!,
        displayableRxNumber = parcel.readString(),
        invoiceNumber = parcel.readString(),
        pharmacyNumber = parcel.readString()!!,
        pharmacyName = parcel.readString(),
        personNumber = parcel.readString()!!,
        personName = if (parcel.readInt() == 0) null else PersonName.CREATOR.createFromParcel(parcel),
        drugName = parcel.readString()!!,
        drugStrength = parcel.readString()!!,
        isSpecialty = parcel.readInt() != 0,
        placedDate = parcel.readSerializable() as LocalDate,
        orderStatus = OrderStatus.CREATOR.createFromParcel(parcel),
        isCancelable = parcel.readInt() != 0,
        isShippingAddressChangeable = parcel.readInt() != 0,
        isShippingMethodChangeable = parcel.readInt() != 0,
        isProcessingDateChangeable = parcel.readInt() != 0,
        isCashFill = parcel.readInt() != 0,
        isCashEligible = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Every field comes from the response except personName, which is the member's preferred name.
     * orderStatus is converted through OrderStatus.from.
     */
    fun from(orderResponse: OrderResponse, member: Member): Order {
      return with(orderResponse) {
        Order(
          rxNumber = rxNumber,
          displayableRxNumber = displayableRxNumber,
          invoiceNumber = invoiceNumber,
          pharmacyNumber = pharmacyNumber,
          pharmacyName = pharmacyName,
          personNumber = personNumber,
          personName = member.preferredName,
          drugName = drugName,
          drugStrength = drugStrength,
          isSpecialty = specialty,
          placedDate = placedDate,
          orderStatus = OrderStatus.from(orderStatus),
          isCancelable = cancelable,
          isShippingAddressChangeable = shippingAddressChangeable,
          isShippingMethodChangeable = shippingMethodChangeable,
          isProcessingDateChangeable = processingDateChangeable,
          isCashFill = cashFill,
          isCashEligible = cashEligible
        )
      }
    }

    /**
     * Exposed as a static field, the form Android looks up when unparcelling an Order.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Order> = Creator()
  }
}

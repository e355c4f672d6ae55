/*
 * Holds one cart line item as read from JSON by Moshi, and lets it be passed in a Parcel by
 * hand-written code. isNewRx picks out mail-covered new prescriptions billed to prescription
 * benefits, and toNewRxPrescription turns such an item into a local Prescription for a member.
 * writeToParcel and CREATOR.createFromParcel must write and read every field in exactly the same
 * order and format, or every field after the first mismatch is read wrongly.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.ActionableInfo
import com.fentero.core.data.local.prescription.ActionableType
import com.fentero.core.data.local.prescription.CoverageOptions
import com.fentero.core.data.local.prescription.Prescriber
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.local.profile.BasicMemberDetails
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.prescription.ActionableInfoResponse
import com.fentero.core.data.remote.prescription.ActionableTypeResponse
import com.fentero.core.data.remote.prescription.CoverageOptionsResponse
import com.fentero.core.data.remote.prescription.PrescriberResponse
import com.fentero.core.data.remote.prescription.PrescriptionTypeResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CartItemDetails(
  val prescriptionType: PrescriptionTypeResponse,
  @Json(name = "actionable") val actionableInfo: ActionableInfoResponse?,
  val personNumber: String,
  val rxNumber: String?,
  val displayableRxNumber: String?,
  val autoRefillEligible: Boolean,
  val itemPrice: BigDecimal?,
  @Json(name = "enrollInAutoRefill") val shouldEnrollInAutoRefill: Boolean,
  @Json(name = "valid") val isValid: Boolean,
  val drug: CartDrugDetailsResponse,
  val prescriber: PrescriberResponse,
  @Json(name = "stateRenewalConsentRequired") val isStateRenewalConsentRequired: Boolean,
  @Json(name = "stateRefillConsentRequired") val isStateRefillConsentRequired: Boolean,
  val deliverySchedulable: Boolean,
  val scheduledDeliveryOption: DeliveryOption?,
  @Json(name = "iraM3pElection") val prescriptionMedicarePaymentPlanStatus: PrescriptionMedicarePaymentPlanStatus?,
  val lineOfBusiness: LineOfBusiness,
  val pharmacyName: String?,
  @Json(name = "draveRio") val draveRioStatus: DraveRioStatus
) : Parcelable {

  /**
   * Written to the Parcel by name and read back with valueOf, so the constant names must match on
   * both sides.
   */
  enum class PrescriptionMedicarePaymentPlanStatus {
    OPTED_OUT,
    LIKELY_TO_BENEFIT,
    ALREADY_ENROLLED,
  }

  /**
   * True only when all three checks pass. A null actionableInfo makes the safe call give null,
   * which is not NEW, so the result is false. A MAIL_COVERED NEW item whose coverage list lacks
   * PRESCRIPTION_BENEFITS is also false. The third check needs no safe call because the second has
   * already ruled out null.
   */
  val isNewRx: Boolean
    get() = prescriptionType == PrescriptionTypeResponse.MAIL_COVERED &&
        actionableInfo?.actionableType == ActionableTypeResponse.NEW &&
        actionableInfo.coverageOptions.any { it == CoverageOptionsResponse.PRESCRIPTION_BENEFITS }

  /**
   * Builds a new mail-covered [Prescription] from this cart item for the given [member].
   */
  fun toNewRxPrescription(member: Member): Prescription =
    Prescription(
      prescriptionType = PrescriptionType.MAIL_COVERED,
      actionableInfo = ActionableInfo(
        actionableType = ActionableType.NEW,
        coverageOptions = listOf(CoverageOptions.PRESCRIPTION_BENEFITS),
        false,
        null,
        null
      ),
      nonActionableInfo = null,
      rxNumber = rxNumber ?: "",
      displayableRxNumber = displayableRxNumber,
      autoRefillEligible = autoRefillEligible,
      orderDate = null,
      lastFillDate = null,
      fillsRemaining = 0,
      pharmacyNumber = "",
      pharmacyName = pharmacyName,
      writtenDate = null,
      nextRefillDate = null,
      expirationDate = null,
      drug = PrescriptionDrug(
        name = drug.name,
        ndc = drug.ndc,
        strength = drug.strength,
        null,
        quantity = drug.quantity.toString(),
        daysSupply = REQUEST_RX_NEW_RX_FIXED_QUANTITY,
        false,
        null
      ),
      draveRioStatus = DraveRioStatus.NOT_APPLICABLE,
      prescriber = Prescriber.from(prescriber),
      memberDetails = BasicMemberDetails.from(member),
      opportunity = null,
      isAutoRefillDateChangeable = false,
      isDodRenewalConsentRequired = false,
      isDodRefillConsentRequired = false,
      isStateConsentRequiredToContinueRenewal = isStateRenewalConsentRequired,
      isStateConsentRequiredToContinueRefill = isStateRefillConsentRequired,
      isStateConsentRequiredToStartRenewal = isStateRenewalConsentRequired,
      isStateConsentRequiredToStartRefill = isStateRefillConsentRequired,
    )

  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * The field order here is the contract that createFromParcel reads back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(prescriptionType.name)

    // Each nullable object is preceded by a 0/1 presence marker, which the reader checks before
    // building the object.
    if (actionableInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      actionableInfo.writeToParcel(dest, flags)
    }

    dest.writeString(personNumber)
    // writeString accepts null and readString then returns null, so nullable strings need no
    // marker.
    dest.writeString(rxNumber)
    dest.writeString(displayableRxNumber)
    // Booleans are stored as ints, and the reader treats any non-zero value as true.
    dest.writeInt(if (autoRefillEligible) 1 else 0)
    // BigDecimal is Serializable, so a null price round-trips as null.
    dest.writeSerializable(itemPrice)
    dest.writeInt(if (shouldEnrollInAutoRefill) 1 else 0)
    dest.writeInt(if (isValid) 1 else 0)
    drug.writeToParcel(dest, flags)
    prescriber.writeToParcel(dest, flags)
    dest.writeInt(if (isStateRenewalConsentRequired) 1 else 0)
    dest.writeInt(if (isStateRefillConsentRequired) 1 else 0)
    dest.writeInt(if (deliverySchedulable) 1 else 0)

    if (scheduledDeliveryOption == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      scheduledDeliveryOption.writeToParcel(dest, flags)
    }

    if (prescriptionMedicarePaymentPlanStatus == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Only the name is written. The 1 marker before it tells the reader that a name follows.
      dest.writeString(prescriptionMedicarePaymentPlanStatus.name)
    }

    dest.writeString(lineOfBusiness.name)
    dest.writeString(pharmacyName)
    dest.writeString(draveRioStatus.name)
  }

  companion object {
    /**
     * Supplies the daysSupply value for prescriptions built by toNewRxPrescription.
     */
    const val REQUEST_RX_NEW_RX_FIXED_QUANTITY = "90"

    @JvmField
    val CREATOR: Parcelable.Creator<CartItemDetails> =
      object : Parcelable.Creator<CartItemDetails> {
        override fun createFromParcel(source: Parcel): CartItemDetails =
          CartItemDetails(
            prescriptionType = PrescriptionTypeResponse.valueOf(source.readString()!!),
            actionableInfo = if (source.readInt() == 0) {
              null
            } else {
              ActionableInfoResponse.CREATOR.createFromParcel(source)
            },
            personNumber = source.readString()!!,
            rxNumber = source.readString(),
            displayableRxNumber = source.readString(),
            autoRefillEligible = source.readInt() != 0,
            itemPrice = source.readSerializable() as BigDecimal?,
            shouldEnrollInAutoRefill = source.readInt() != 0,
            isValid = source.readInt() != 0,
            drug = CartDrugDetailsResponse.CREATOR.createFromParcel(source),
            prescriber = PrescriberResponse.CREATOR.createFromParcel(source),
            isStateRenewalConsentRequired = source.readInt() != 0,
            isStateRefillConsentRequired = source.readInt() != 0,
            deliverySchedulable = source.readInt() != 0,
            scheduledDeliveryOption = if (source.readInt() == 0) {
              null
            } else {
              DeliveryOption.CREATOR.createFromParcel(source)
            },
            prescriptionMedicarePaymentPlanStatus = if (source.readInt() == 0) {
              null
            } else {
              PrescriptionMedicarePaymentPlanStatus.valueOf(source.readString()!!)
            },
            lineOfBusiness = LineOfBusiness.valueOf(source.readString()!!),
            pharmacyName = source.readString(),
            draveRioStatus = DraveRioStatus.valueOf(source.readString()!!),
          )

        // Gives an array of the requested size filled with nulls, as Parcelable.Creator expects.
        override fun newArray(size: Int): Array<CartItemDetails?> = arrayOfNulls(size)
      }
  }
}

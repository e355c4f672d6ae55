/*
 * Carries the scheduling screen's inputs and sends the chosen delivery date to either the order
 * repository or the cart repository. scheduleDelivery routes by scheduling type.
 * updateDeliveryDate and currentDeliveryDate only keep a locally held date, which the send path
 * does not read.
 */
package app.cart.review

import app.callbacks.EmptyCallback
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import cart2.CartRepository
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.patient.data.local.DeliverySchedulingType
import java.time.LocalDate

class DeliverySchedulingInteractor(
  val deliveryOptions: Array<DeliveryOption>?,
  val deliverySchedulingType: DeliverySchedulingType,
  val prescriptionDrug: PrescriptionDrug?,
  val rxNumber: String,
  private var selectedDeliveryOption: DeliveryOption? = null,
  private val shouldEnrollInAutoRefill: Boolean,
  val isDodRefillConsentRequired: Boolean,
  private var deliveryDate: LocalDate? = null,
  private val cartRepository: CartRepository,
  private val orderRepository: OrderRepository,
  private val prescriptionRepository: PrescriptionManager,
  private var shippingMethod: ShippingMethod
) : SchedulingInteractor {
  override fun getDrugName(): String? = prescriptionDrug?.name
  override fun selectedShippingMethod(): ShippingMethod = shippingMethod

  /**
   * The option is matched on the deliveryDate argument, which is also the date that gets sent.
   * If deliveryOptions is null or no option matches, neither
   * repository is called and the callback never fires.
   */
  override fun scheduleDelivery(deliveryDate: LocalDate, callback: EmptyCallback) {
    // Inside this method deliveryDate is the parameter, which shadows the field. find returns the
    // first option whose date matches, so when dates repeat, the earliest option in the array is
    // used.
    val option = deliveryOptions?.find { it.deliveryDate == deliveryDate }
    option?.let {
      // ORDERS goes to the order repository without the consent flag. Every other scheduling type
      // updates the cart and passes isDodRefillConsentRequired.
      if (deliverySchedulingType == DeliverySchedulingType.ORDERS) {
        orderRepository.scheduleDelivery(rxNumber, it.processingDate, deliveryDate, it.shipByDate,
            it.resourceId, callback)
      } else {
        cartRepository.updateDeliveryDate(rxNumber, it.processingDate, deliveryDate, it.shipByDate,
            it.resourceId, isDodRefillConsentRequired, callback)
      }
    }
  }

  override fun cancelPending() = prescriptionRepository.cancelPendingAndInvalidate()

  override fun isEnrolledInAutoRefill(): Boolean = shouldEnrollInAutoRefill

  /**
   * Stores the date only; it schedules nothing, and a null argument clears the date.
   */
  override fun updateDeliveryDate(date: LocalDate?) {
    this.deliveryDate = date
  }

  override fun currentDeliveryDate(): LocalDate? = deliveryDate
}

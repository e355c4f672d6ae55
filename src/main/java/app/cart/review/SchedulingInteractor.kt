/*
 * One prescription's delivery scheduling. scheduleDelivery reports through an EmptyCallback
 * instead of returning a result.
 */
package app.cart.review

import app.callbacks.EmptyCallback
import com.fentero.core.data.local.refill.ShippingMethod
import java.time.LocalDate

/** The delivery date choice of one prescription (DeliverySchedulingInteractor). */
interface SchedulingInteractor {
  fun getDrugName(): String?
  fun selectedShippingMethod(): ShippingMethod
  fun scheduleDelivery(deliveryDate: LocalDate, callback: EmptyCallback)
  fun cancelPending()
  fun isEnrolledInAutoRefill(): Boolean
  /**
   * Accepts null, unlike the date that scheduleDelivery takes.
   */
  fun updateDeliveryDate(date: LocalDate?)
  fun currentDeliveryDate(): LocalDate?
}

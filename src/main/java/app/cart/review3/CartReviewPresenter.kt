/*
 * Renders one cart review item in onSet by pushing show and hide calls to the optional view,
 * reading every value from the interactor. Later steps can override earlier ones, as when the
 * mixed-cart check hides auto-refill controls already shown. User actions forward the item to view
 * callbacks.
 */
package app.cart.review3

import app.analytics.CheckoutActions
import com.fentero.core.data.local.prescription.PrescriptionType

internal class CartReviewPresenter(
  private val analyticsTracker: CheckoutActions
) : CartReviewBasePresenter() {

  override fun hideKeyboard() {}

  override fun onSet() {
    val prescription = interactor.cartReviewItem.prescription
    val cartItemDetails = interactor.cartReviewItem.cartItemDetails

    // The toggle appears only when the item is both eligible and due for renewal. Its initial
    // state follows shouldEnrollInAutoRefill, where null counts as off.
    if (interactor.isAutoRefillEligible && interactor.isRenewalDue) {
      if (cartItemDetails.shouldEnrollInAutoRefill == true) view?.enableAutoRefill()
      else view?.disableAutoRefill()
      view?.showAutoRefillToggle()

      if (cartItemDetails.isStateRefillConsentRequired || cartItemDetails.isStateRenewalConsentRequired) {
        view?.showAutoRefillMessage()
      } else {
        view?.hideAutoRefillMessage()
      }
    } else {
      view?.hideAutoRefillToggle()
      view?.hideAutoRefillMessage()
    }

    // A cart item without a validity flag counts as valid.
    val validCartItem = (cartItemDetails.isValid == null) || (cartItemDetails.isValid == true)
    if (validCartItem) {
      view?.hideWarningGroup()
    } else {
      view?.showPrescriptionInvalid(interactor.customerServiceNumber)
    }

    // Renewable and transfer-to-mail items show the prescriber, while too-soon and other items
    // hide it. Warnings in these branches appear only for valid items.
    if (prescription.isRenewable) {
      view?.showPrescriber(prescription.prescriber)
      if (validCartItem) view?.showDoctorChangeWarning()
    } else {
      if (prescription.isRefillTooSoon) {
        // No too-soon warning appears when the next refill date is null.
        if (validCartItem) prescription.nextRefillDate?.let { view?.showTooSoonWarning(it) }
        view?.hideDoctorInfo()
      } else {
        if (prescription.isTransferToMail) {
          view?.showPrescriber(prescription.prescriber)
        } else {
          view?.hideDoctorInfo()
          // A valid item that is neither renewable, too soon nor transfer-to-mail also has its
          // warning group content hidden.
          if (validCartItem) view?.hideWarningGroupContent()
        }
      }
    }

    if (prescription.isTransferToMail) {
      view?.bindOpportunity(interactor.cartReviewItem)
    } else {
      view?.bindShippingInfo(interactor.cartReviewItem, interactor.getShippingMethod().type)
    }

    if (interactor.cartReviewItem.cartItemDetails.deliverySchedulable) view?.showDeliveryDate()
    else view?.hideDeliveryDate()

    if (interactor.isSmartShareRebateEligible) {
      view?.showRebateDiscount(interactor.smartShareRebateAmount)
    } else {
      view?.hideRebateDiscount()
    }

    // A refill that is not the first on a MAIL_CASH prescription overrides the earlier auto-refill
    // setup and shows the mixed-cart error instead.
    if (!interactor.isFirstRefill && (interactor.cartReviewItem.prescription.prescriptionType == PrescriptionType.MAIL_CASH)) {
      view?.hideAutoRefillMessage()
      view?.hideAutoRefillToggle()
      view?.showMixedCartError()
    }

    if (interactor.cartReviewItem.prescription.isCovidTestKit) {
      view?.showCovidTestKits(interactor.cartReviewItem.prescription.drug.quantity)
    }

  }

  override fun onClear() {}

  override fun loadPrescriptionDetails() {
    analyticsTracker.openPrescriptionDetails()
    view?.openRefillDetails(
        interactor.cartReviewItem.prescription.memberDetails.personNumber,
        interactor.cartReviewItem.prescription.drug.name
    )
  }

  override fun showCartItemDetails() {
    view?.onCartItemRemoved(interactor.cartReviewItem)
  }

  override fun showPrescriptionInfo() {
    view?.onItemDetailsRequested(interactor.cartReviewItem)
  }

  override fun onAutoRefillToggled(enabled: Boolean) {
    // Updates the toggle display first, then reports the new choice with the item to the view.
    if (enabled) view?.enableAutoRefill() else view?.disableAutoRefill()
    view?.onCartItemChecked(interactor.cartReviewItem, enabled)
  }
}

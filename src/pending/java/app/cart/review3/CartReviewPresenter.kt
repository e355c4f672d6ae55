package app.cart.review3

import app.analytics.CheckoutActions
import com.fentero.core.data.local.prescription.PrescriptionType

internal class CartReviewPresenter(
  private val analyticsTracker: CheckoutActions
) : CartReviewBasePresenter() {

  override fun onSet() {
    val prescription = interactor.cartReviewItem.prescription
    val cartItemDetails = interactor.cartReviewItem.cartItemDetails

    // The refill choice and state consent appear only when auto-refill is allowed and renewal is
    // due. Otherwise both are hidden.
    if (interactor.isAutoRefillEligible && interactor.isRenewalDue) {
      // A null enrollment flag is treated as not enrolled.
      if (cartItemDetails.shouldEnrollInAutoRefill == true) view?.enableAutoRefill()
      else view?.disableAutoRefill()
      view?.showRefillSelection()

      if (cartItemDetails.isStateRefillConsentRequired || cartItemDetails.isStateRenewalConsentRequired) {
        view?.showStateConsent()
      } else {
        view?.hideStateConsent()
      }
    } else {
      view?.hideRefillAction()
      view?.hideStateConsent()
    }

    // A cart item without a validity flag counts as valid.
    val validCartItem = (cartItemDetails.isValid == null) || (cartItemDetails.isValid == true)
    if (validCartItem) {
      view?.hideCustomerServiceNumber()
    } else {
      view?.showCustomerServiceNumber(interactor.customerServiceNumber)
    }

    // Renewal and mail-refill actions are offered only for valid items. Invalid items get the
    // customer service number instead.
    if (prescription.isRenewable) {
      view?.showPrescriber(prescription.prescriber)
      if (validCartItem) view?.showRenewalAction()
    } else {
      if (prescription.isRefillTooSoon) {
        // The refill date is shown only for valid items that have a known date. The unavailable
        // notice shows either way.
        if (validCartItem) prescription.nextRefillDate?.let { view?.showRefillTooSoon(it) }
        view?.showRefillUnavailable()
      } else {
        if (prescription.isTransferToMail) {
          view?.showPrescriber(prescription.prescriber)
        } else {
          view?.showRefillUnavailable()
          if (validCartItem) view?.showMailRefillAction()
        }
      }
    }

    if (prescription.isTransferToMail) {
      view?.showTransferToMail(interactor.cartReviewItem)
    } else {
      view?.showCartItemType(interactor.cartReviewItem, interactor.getShippingMethod().type)
    }

    if (interactor.cartReviewItem.cartItemDetails.deliverySchedulable) view?.showDeliverySchedulable()
    else view?.hideDeliverySchedulable()

    if (interactor.isSmartShareRebateEligible) {
      view?.showSmartShareRebate(interactor.smartShareRebateAmount)
    } else {
      view?.hideSmartShareRebate()
    }

    // This runs after the refill and consent steps so that it overrides them. A mail-cash item
    // past its first refill always ends with both hidden, whatever was shown above.
    if (!interactor.isFirstRefill && (interactor.cartReviewItem.prescription.prescriptionType == PrescriptionType.MAIL_CASH)) {
      view?.hideStateConsent()
      view?.hideRefillAction()
      view?.showMailCashNotice()
    }

    if (interactor.cartReviewItem.prescription.isCovidTestKit) {
      view?.showCovidTestKit(interactor.cartReviewItem.prescription.drug.quantity)
    }

  }

  override fun onUnset() {}

  override fun loadPrescriptionDetails() {
    analyticsTracker.trackPrescriptionDetailsViewed()
    view?.showPrescriptionHeader(
        interactor.cartReviewItem.prescription.memberDetails.personNumber,
        interactor.cartReviewItem.prescription.drug.name
    )
  }

  override fun showCartItemDetails() {
    view?.showCartItemInfo(interactor.cartReviewItem)
  }

  override fun showPrescriptionInfo() {
    view?.showPrescriptionInfoView(interactor.cartReviewItem)
  }

  override fun onAutoRefillToggled(enabled: Boolean) {
    if (enabled) view?.enableAutoRefill() else view?.disableAutoRefill()
    view?.setAutoRefillState(interactor.cartReviewItem, enabled)
  }
}

package app.cart.review

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType

/**
 * The featureFlags constructor argument is stored but never read in this class.
 */
class ShippingMethodPresenter(
  private val featureFlags: FeatureFlags,
  private val analyticsTracker: CheckoutActions
) : ShippingMethodPresenter2() {

  /**
   * The edit button shows only while a shipping method is selected. The price is shown even when
   * none is.
   */
  override fun updateView() {
    view?.showShippingMethod(interactor.price, interactor.shippingMethod)

    if (interactor.shippingMethod != null) {
      view?.showEditButton()
    } else {
      view?.hideEditButton()
    }
  }

  override fun hideKeyboard() {
    analyticsTracker.trackScreenView()
  }

  /**
   * Closes directly only when the selection still equals the original. Otherwise the user must
   * confirm leaving.
   */
  override fun onEdit() {
    if (hasShippingMethodChanged()) {
      view?.showUnsavedChangesDialog()
    } else {
      view?.closeScreen()
    }
  }

  override fun onConfirm() {
    interactor.discardChanges()
    view?.closeScreen()
  }

  override fun onCancel() {
    interactor.shippingMethod = interactor.defaultShippingMethod
    interactor.shippingMethod?.let { view?.setShippingMethod(it) }
    view?.showEditButton()
  }

  /**
   * The warning appears only for a move off STANDARD with the flag on. Any other differing
   * selection resets to the default through onCancel.
   */
  override fun onShippingMethodSelected(newShippingMethod: ShippingMethod) {
    interactor.selectShippingMethod(newShippingMethod)
    val shippingMethod = interactor.shippingMethod

    if (newShippingMethod != shippingMethod) {
      if ((interactor.isShippingChangeWarningEnabled) &&
        (shippingMethod?.type == ShippingType.STANDARD) &&
        (newShippingMethod.type != ShippingType.STANDARD)) {

        view?.showDowngradeWarning()
      } else {
        onCancel()
      }
    }
  }

  private fun hasShippingMethodChanged() =
    (interactor.shippingMethod != interactor.originalShippingMethod)
}

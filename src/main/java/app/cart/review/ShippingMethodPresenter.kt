/*
 * Presents shipping method choices and moves a pending selection between the view and the
 * interactor, which holds the pending, selected and saved methods.
 */
package app.cart.review

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import refill.ShippingMethodView

class ShippingMethodPresenter(
  private val featureFlags: FeatureFlags,
  private val analyticsTracker: CheckoutActions
) : BaseShippingMethodPresenter<ShippingMethodView>() {

  override fun onSet() {
    // The pending method is preselected, and confirm is enabled only when a pending method exists.
    view?.showShippingMethods(interactor.getShippingMethods().orEmpty(), interactor.pendingShippingMethod)

    if (interactor.pendingShippingMethod != null) {
      view?.enableConfirmButton()
    } else {
      view?.disableConfirmButton()
    }
  }

  override fun hideKeyboard() {
    analyticsTracker.trackScreenView()
  }

  /**
   * An unsaved pending choice shows an error instead of closing. When the pending method equals
   * the saved one, the screen closes.
   */
  override fun onEdit() {
    if (hasShippingMethodChanged()) {
      view?.showError()
    } else {
      view?.onCancelRequested()
    }
  }

  override fun onConfirm() {
    interactor.saveSelectedShippingMethod()
    view?.onCancelRequested()
  }

  override fun onCancel() {
    // Resets pending to the selected method, not the saved one. A null result skips the view
    // update but still enables confirm.
    interactor.pendingShippingMethod = interactor.getSelectedShippingMethod()
    interactor.pendingShippingMethod?.let { view?.updateSelectedMethod(it) }
    view?.enableConfirmButton()
  }

  override fun onShippingMethodSelected(newShippingMethod: ShippingMethod) {
    interactor.setTemporaryShippingMethod(newShippingMethod)
    val shippingMethod = interactor.pendingShippingMethod

    if (newShippingMethod != shippingMethod) {
      // The alert needs the interactor check to pass, a STANDARD pending method and a non-STANDARD
      // pick. Any other differing pick falls back to onCancel.
      if ((interactor.isEnabled()) &&
        (shippingMethod?.type == ShippingType.STANDARD) &&
        (newShippingMethod.type != ShippingType.STANDARD)) {

        view?.showScheduledDeliveryAlert()
      } else {
        onCancel()
      }
    }
  }

  private fun hasShippingMethodChanged() =
    (interactor.pendingShippingMethod != interactor.getSavedShippingMethod())
}

/*
 * Drives the address list screen from interactor state and forwards user actions to the
 * interactor, logging analytics on open, add, edit and save. onSet shows the stored addresses,
 * sets up the layout for the address type, then shows loading or error depending on edit mode.
 * onSaveSelection commits the default address when it differs from the selected one. It then
 * branches on whether the interactor has addresses, and asks the screen for a dialog when the
 * chosen state needs consent.
 */
package com.fentero.patient.ui.address

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails

class AddressPresenter(
    private val appFeatureFlags: FeatureFlags,
    private val esiAnalyticsTracker: CheckoutActions) : MvpPresenter() {

  public override fun onSet() {
    screen()?.showAddressList(interactor.addresses, interactor.defaultAddress)

    // Each address type sets up its own layout. The edit-mode check below runs afterwards for both
    // types, so for MANAGE_ADDRESSES it can show loading again right after hideLoading.
    when (interactor.addressType) {
      ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS -> screen()?.clearForm()

      ChooseAddressFragment.ChooseAddressType.MANAGE_ADDRESSES -> {
        screen()?.showSuccess()
        screen()?.showManageHeader()
        screen()?.hideLoading()
      }
    }

    if (interactor.isEditMode) {
      screen()?.showLoading()
    } else {
      screen()?.showError()
    }
  }

  override fun hideKeyboard() {
    esiAnalyticsTracker.openChooseAddress()
  }

  override fun onAddAddress(addressType: Address.AddressType?) {
    esiAnalyticsTracker.trackAddAddressClick()
    screen()?.showAddressField(addressType, interactor.searchQuery)
  }

  override fun onAddressSelected(selectedAddress: Address?) {
    interactor.setDefaultAddress(selectedAddress)
  }

  override fun onEditRequested() {
    // Progress is shown only when choosing an address and the default differs from the selected
    // one. Managing addresses, or an unchanged choice, goes to onRetry.
    if (interactor.addressType == ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS && interactor.selectedAddress != interactor.defaultAddress) {
      screen()?.showProgress()
    } else {
      screen()?.onRetry()
    }
  }

  override fun onCancel() {
    screen()?.onRetry()
  }

  override fun onRefreshAddresses() {
    interactor.refreshAddresses()
    screen()?.onRetry()
  }

  override fun onSetDefaultAddress(address: Address) {
    esiAnalyticsTracker.trackChooseAddressEdit()
    screen()?.showAddress(address)
  }

  override fun onSaveSelection() {
    esiAnalyticsTracker.trackChooseAddressSave()
    // A null default that differs from the selection passes this check, but the let below skips
    // it, so nothing happens on the screen.
    if (interactor.defaultAddress != interactor.selectedAddress) {
      val chosenAddress = interactor.defaultAddress
      chosenAddress?.let { chosenAddress ->

        if (!interactor.hasAddresses()) {
          interactor.setDefaultAddress(chosenAddress)
          interactor.onAddressSelected(chosenAddress)

          val requiresConsentStateMatch =
              isConsentRequiredForState(chosenAddress.state)
          // For example, a chosen state that differs from the selected address's state and appears
          // in the consent list gives true here: the dialog opens and loading stays on.
          if (requiresConsentStateMatch) {
            screen()?.showDialog()
            interactor.setLoading(true)
          } else {
            interactor.setLoading(false)
            screen()?.onRetry()
          }
        } else {
          // With stored addresses, no consent check runs. Order details are shown only when the
          // interactor holds an order.
          screen()?.showEmpty()
          interactor.setDefaultAddress(chosenAddress)
          screen()?.navigateBack()
          interactor.orderDetails?.let { order: OrderDetails ->
            screen()?.showOrderDetails(chosenAddress, order)
          }
          screen()?.onRetry()
        }
      }
    } else {
      screen()?.onRetry()
    }
  }

  override fun onLoadAddresses() {
    screen()?.showMessage(interactor.selectedAddressId)
  }

  // A state already part of the current shipping address needs no new consent.
  private fun isConsentRequiredForState(state: String?): Boolean {
    // A null state throws here. The match is by equality: "NY" against a chosen "NY" needs no
    // consent. A null chosen address never matches, so the list check decides.
    return if (state!! == interactor.selectedAddress?.state) {
      false
    } else UnitedStatesTerritory.autoRefillConsentRequiredStatesList.contains(state)
  }
}

/*
 * Gives access to a new and an original Address, a dismissal hook and an
 * AddressVerificationView.VerificationResult.
 */
package com.fentero.patient.ui.address;

import com.fentero.core.data.local.order.Address;

public interface AddressHandler {

    Address getNewAddress();

    void onAddressDismissed();

    Address getOriginalAddress();

    AddressVerificationView.VerificationResult getAddressCallback();
}

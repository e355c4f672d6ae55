/*
 * Contract for a screen that lists addresses and reports loading, selection, search text, edit
 * mode, address type and order details.
 */
package com.fentero.patient.ui.address;

import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.order.OrderDetails;

import java.util.List;

public interface AddressScreen {

    void setLoading(boolean loading);

    boolean hasAddresses();

    /**
     * Returns a raw List, so callers get no element type here and must cast.
     */
    List getAddresses();

    String getSelectedAddressId();

    void refreshAddresses();

    ChooseAddressFragment.ChooseAddressType getAddressType();

    Address getSelectedAddress();

    boolean isEditMode();

    Address getDefaultAddress();

    OrderDetails getOrderDetails();

    void onAddressSelected(Address addressRenterModel);

    String getSearchQuery();

    void setDefaultAddress(Address address);
}

/*
 * Lists and the current or default address come back at once, while submit, selectAddress and
 * setDeliveryOption report later through callbacks.
 */
package ui.address;

import com.fentero.core.data.local.order.Address;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;

import java.util.List;

// Interactor contract for editing an address.
public interface AddressInteractor {
    List getSavedAddresses();

    void reset();

    void submit(ResultCallback callback);

    List getRegions();

    void selectAddress(ResultCallback callback);

    Address getDefaultAddress();

    Address getAddress();

    void setDeliveryOption(EmptyCallback callback);

    boolean isValid();
}

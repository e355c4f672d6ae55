package ui.address;

import com.fentero.core.data.local.order.Address;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;

import java.util.List;

// Presenter contract for a list of addresses.
public interface AddressListPresenter {
    /**
     * getAddress and getDefaultAddress are separate queries and may return different addresses.
     */
    Address getDefaultAddress();

    void setAddress(Address address);

    void loadAddresses(List addresses, ResultCallback callback);

    List getAddressList4();

    Address getAddress();

    void reset();

    List getSavedAddresses();

    /**
     * Answers synchronously. validate reports through a ResultCallback instead.
     */
    boolean isValid();

    void validate(ResultCallback<Address> callback);

    void submit(ResultCallback<Address> callback);

    List getTerritories();

    void setBusy(boolean busy);

    void selectAddress(ResultCallback<Address> callback);

    /**
     * Uses an EmptyCallback, unlike the other asynchronous methods here.
     */
    void setDeliveryOption(EmptyCallback callback);
}

/*
 * Covers the same editing calls as AddressInteractor and adds validation, territories, a busy flag
 * and cart loading, with concrete result types on its callbacks.
 */
package ui.address;

import com.fentero.core.data.local.address.StandardAddress;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.remote.cart.CartItem;
import com.fentero.core.data.remote.order.UpdateCartItemRequest;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;

import java.util.List;

// Presenter contract for a list of addresses.
public interface AddressListPresenter {
    Address getDefaultAddress();

    void setAddress(Address address);

    /**
     * The list holds UpdateCartItemRequest values, and the callback delivers a List of CartItem.
     */
    void loadAddresses(List<UpdateCartItemRequest> addresses, ResultCallback<List<CartItem>> callback);

    List getRegions();

    Address getAddress();

    void reset();

    List<CartItem> getSavedAddresses();

    boolean isValid();

    /**
     * Validation reports a StandardAddress, not an Address.
     */
    void validate(ResultCallback<StandardAddress> callback);

    void submit(ResultCallback<Address> callback);

    List getTerritories();

    void setBusy(boolean busy);

    void selectAddress(ResultCallback<Address> callback);

    void setDeliveryOption(EmptyCallback callback);
}

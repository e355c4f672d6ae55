/*
 * Contract for persisting an Address: id-keyed calls report later through a callback, while
 * cacheAddress writes into a caller-supplied Cache and reports nothing.
 */
package app.address.data;

import com.fentero.core.data.local.Cache;
import com.fentero.core.data.local.cache.AddressListCacheData;
import com.fentero.core.data.local.order.Address;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;

// Operations for saving, updating, removing and validating addresses.
public interface AddressStore {
    void saveAddress(String sourceId, Address address, ResultCallback callback);

    void cacheAddress(Address address, Cache<AddressListCacheData> cache);

    void updateAddress(String id, Address address, ResultCallback callback);

    void removeAddress(String id, ResultCallback callback);

    /**
     * Unlike the other calls, validation takes an EmptyCallback rather than a ResultCallback.
     */
    void validateAddress(String id, Address address, EmptyCallback callback);

    void replaceAddress(String id, Address address, ResultCallback callback);
}

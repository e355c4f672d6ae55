/*
 * Screen contract whose callers switch loading, progress, errors, messages and dialogs on and off,
 * render addresses, and leave through navigateBack or dismiss.
 */
package ui.address;

import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.order.OrderDetails;

import java.util.List;

// Contract for the address selection view
public interface AddressScreen {
    void showAddressList(List addresses, Address address);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError();

    void showSuccess();

    void showManageHeader();

    void navigateBack();

    void dismiss();

    void onRetry();

    void showProgress();

    void clearForm();

    void showAddress(Address address);

    /**
     * Shows a single address field, chosen by its AddressType, with the given text.
     */
    void showAddressField(Address.AddressType type, String value);

    void showDialog();

    void showEmpty();

    void showOrderDetails(Address originalAddress, OrderDetails orders);
}

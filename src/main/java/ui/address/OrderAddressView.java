/*
 * Near twin of DeliveryDateView: many methods share its names and signatures, so one class
 * implementing both satisfies each shared method once. It adds index-based address display, a
 * network error dialog, confirm hiding and address suggestions.
 */
package ui.address;

import com.fentero.core.data.local.address.StandardAddress;
import com.fentero.core.data.local.order.Address;

import java.time.LocalDate;
import java.util.List;

// View contract for choosing a delivery address and date.
public interface OrderAddressView {
    void showProgress();

    void showError();

    void hideProgress();

    void showEmpty();

    void showLoading();

    void showNetworkErrorDialog();

    void hideLoading();

    void showStartDate(LocalDate startDate);

    void showEndDate(LocalDate endDate);

    void showSaveButton();

    void showSelectedAddress(Address address);

    void showConfirm();

    void hideConfirm();

    void showPrimaryAddress(Address address);

    /**
     * This method and showAddressAt both pair an address with a number, named index here and
     * position there.
     */
    void showAddressIndex(Address address, int index);

    void showAddressAt(Address address, int position);

    void showEditor();

    void hideEditor();

    void hideWarning();

    void hideSaveButton();

    void showSuccess();

    void showWarning();

    void showRetry();

    void hideEmpty();

    void hideRetry();

    void showDeliveryDate(LocalDate deliveryDate);

    void showDateRange(LocalDate startDate, LocalDate endDate);

    void showKeyboard();

    void showAddressLists(List globalAddresses, List customAddresses);

    void hideKeyboard();

    void onRetry();

    void showCalendar();

    void hideCalendar();

    /**
     * Passes a suggested StandardAddress alongside an Address.
     */
    void showSuggestion(StandardAddress suggested, Address address);

    void showMessage();

    void refresh();

    void clearSelection();

    /**
     * The flag is named complete here, where DeliveryDateView names it isEditable.
     */
    void showAddressChoice(Address address, boolean complete);
}

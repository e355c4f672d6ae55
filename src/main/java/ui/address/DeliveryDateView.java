/*
 * Screen contract for picking an address and a delivery date, with all dates passed as LocalDate.
 * Many screen elements come in show and hide pairs, so a caller that shows one must hide it again
 * with a separate call.
 */
package ui.address;

import com.fentero.core.data.local.order.Address;

import java.time.LocalDate;
import java.util.List;

// View contract for choosing a delivery address and date.
public interface DeliveryDateView {
    void showWarning();

    void showLoading();

    void showError();

    void dismissLoadingDialog();

    void showRetry();

    void hideCalendar();

    void showConfirm();

    void hideRetry();

    void showProgress();

    void hideProgress();

    void showSaveButton();

    /**
     * Toggles saving with a flag rather than through a show and hide pair.
     */
    void setSaveEnabled(boolean isValid);

    void showKeyboard();

    void hideKeyboard();

    void hideWarning();

    void showStartDate(LocalDate start);

    void showEndDate(LocalDate end);

    void showDeliveryDate(LocalDate deliveryDate);

    void showSuccess();

    void showEditor();

    void showSelectedAddress(Address selected);

    void hideSaveButton();

    void showPrimaryAddress(Address primary);

    /**
     * Pairs an address with a flag saying whether it can be edited.
     */
    void showAddressChoice(Address primary, boolean isEditable);

    void hideEditor();

    void showEmpty();

    void hideEmpty();

    void showDateRange(LocalDate start, LocalDate end);

    void showMessage();

    /**
     * Takes two separate lists, one global and one custom, passed together in one call.
     */
    void showAddressLists(List globalAddresses, List customAddresses);

    void showCalendar();

    void onRetry();

    void showTitle(String title);

    void hideLoading();

    void refresh();

    void clearSelection();
}

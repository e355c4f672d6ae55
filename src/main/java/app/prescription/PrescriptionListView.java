/*
 * Display commands that a prescription list presenter issues to its screen. They cover the list,
 * loading, refresh and spinner states, and empty, error and offline states. They also cover search
 * and filter panels, menus and dialogs, tab and count labels, and navigation to prescription or
 * order details.
 */
package app.prescription;

import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.local.profile.Member;

import java.util.List;

public interface PrescriptionListView {
    void showPrescriptionList(List<Prescription> prescriptions);

    void showLoading();

    void showOrderPending();

    void showRefreshing();

    /**
     * The count is a plain int, and the interface sets no range, so the implementation decides how
     * zero or negative values display.
     */
    void showRefillCount(int count);

    void hideLoading();

    void hideRefreshing();

    void showError();

    void showSuccess();

    void showMessage(String message);

    void showLoadingSpinner();

    void hideLoadingSpinner();

    void showScrollTop();

    void showEmptyState();

    void hideEmptyState();

    /**
     * The tab is a plain int, and the implementation defines which values are valid.
     */
    void setSelectedTab(int tab);

    void showCount(int count);

    void showTitle(String title);

    void showSubtitle();

    void refreshList();

    void showRemoveConfirmation();

    void showSnackbar(String message);

    void resetList();

    void showFilters();

    void showSearchResults();

    void showNoResults();

    void clearSearch();

    void setPrescriptionFlag(Prescription item, boolean flag);

    void dismissDialog();

    void showConfirmation();

    void hideDialogs();

    void showMenu();

    void hideMenu();

    void showSortOptions();

    void hideFilters();

    void navigateToDetails(Prescription item);

    void hideErrors();

    void showNoInternet();

    void showMember(Member member);

    void showPrescriptionDetails(Prescription item);

    void showOrderDetails(OrderDetails orderDetails);

    void showRefillDialog(Prescription item);

    void showTransferDialog(Prescription prescription);
}

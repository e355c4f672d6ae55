/*
 * Defines the view contract for prescription screens. It mixes render commands such as
 * showPrescription, showRefillDates and showStopCode with user-action callbacks such as
 * onRefillClicked, onRetry and onPrescriptionSelected. Dates travel as java.time.LocalDate. A
 * refill window can arrive either as a NextAvailableRefillDateRange or through separate
 * setStartDate and setEndDate calls. Every method returns void, leaving every decision to the
 * caller.
 */
package com.fentero.patient.ui.prescriptions;

import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange;
import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.local.prescription.StopCodeType;

import java.time.LocalDate;

public interface PrescriptionView {
    void hideSecondaryButton();

    void removeSecondaryButton();

    void showUnhideButton();

    void onLoaded();

    void hideKeyboard();

    void showPrescription(Prescription prescription);

    void showTransferDialog();

    void showConnectionError();

    void showGenericError();

    void showAlert(String errorTitle, String errorMsg);

    /**
     * Reports the chosen days-supply option as a DaySupplyStatus from DaysSupplyIndicators plus
     * the supply amount as a long.
     */
    void onOptionSelected(DaysSupplyIndicators.DaySupplyStatus status, long supply);

    void onDismissCalendar();

    void onRefillRequested();

    void showNoRefills();

    void showDetails(Prescription prescription);

    void showRefillOptions(Prescription pres);

    void showAddToCartButton();

    void onDetailsClicked();

    void showConfirmation();

    void showContact(String phone, String email);

    void showFooter();

    /**
     * Carries the prescription, the LocalDate for the refill and a source string together, so the
     * implementation receives the whole refill request in one call.
     */
    void confirmRefill(Prescription selected, LocalDate dateForRefill, String source);

    void showFinish();

    void showCalendar();

    void showLimit();

    void showPending();

    void showPharmacy(String pharmacy);

    void showRefillDate(LocalDate dateForRefill);

    void setStartDate(LocalDate refillStartDate);

    void setEndDate(LocalDate refillEndDate);

    void hideDoctorName();

    void hideSuccess();

    void showError(String error);

    void showRefillsList();

    void showSchedule();

    void showOrderConfirmation();

    void showSuccess();

    void dismissDialog();

    void showStatusIndicator();

    void showStopCode(StopCodeType stopCodeType);

    void showStopCodeError(String stopCodeError);

    /**
     * Passes the checked state together with the prescription it applies to, so the implementation
     * need not look up the current selection.
     */
    void setAutoRefill(Prescription prescription, boolean isChecked);

    void onPrescriptionSelected(Prescription prescription);

    void navigateToOrders();

    void onRefreshed();

    void onCancelRefill();

    void onHelpClicked();

    void showEmpty();

    void hideLoading();

    void showLoading();

    void onRefreshClicked();

    void onRetry();

    void onRefillClicked();

    void showOrderDetails(OrderDetails orderDetails);

    void showRefillDates(Prescription pres, NextAvailableRefillDateRange nextAvailableRefillDateRange);

    void showProgress();

    void hideProgress();

    void showNotice(String firstName, String lastName);

    void showPharmacyName(String prescriptionDrugName);

    void showRefillSuccess();

    void showUnhideSuccessMessage();

    void hidePrimaryButton();

    void navigateToLogin();
}

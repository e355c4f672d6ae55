/*
 * Contract that a payment-method screen implements so a caller can drive it. It covers loading,
 * refreshing, empty, error, retry and no-network states, lists of payment methods and savings
 * cards, and a single method with editable and removable flags. It also covers add, delete and
 * confirmation flows, plus going back or dismissing. Every method returns void, so data flows one
 * way, into the view.
 */
package app.payment;

import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.core.data.local.savingscards.DraveRio;

import java.util.List;

public interface ChoosePaymentMethodView {

    void setSavingsVisibility(boolean savingsVisible, boolean cardsVisible);

    void dismiss();

    void enableEditing();

    void getViewType();

    void hideKeyboard();

    void hideLoading();

    void navigateBack();

    void openAddScreen();

    void refreshList();

    void removePaymentMethod(PaymentMethod paymentMethod);

    void resetForm();

    void setButtonsEnabled(boolean primaryEnabled, boolean secondaryEnabled);

    void setRefreshing(boolean refreshing);

    void showAddPaymentMethod();

    void showConfirmation();

    void showDefaultPaymentMethod();

    void showDeleteDialog();

    void showEmptyState();

    void showError();

    void showLoading();

    void showMessage(String message);

    void showNoNetwork();

    void showPaymentMethod(PaymentMethod paymentMethod);

    void showPaymentMethodDetails(PaymentMethod paymentMethod, boolean editable, boolean removable);

    /**
     * Raw List, so the element type is not checked at compile time; the same holds for
     * showSavingsCards.
     */
    void showPaymentMethods(List paymentMethods);

    void showProgress();

    void showRetry();

    void showDraveRio(DraveRio draveRio);

    void showSavingsCards(List savingsCards);

    void updatePaymentMethod(PaymentMethod paymentMethod, boolean editable, boolean removable);
}

/*
 * Contract for editing an existing order: the view enters and leaves edit mode, shows or hides
 * delivery dates, options and tracking, reports delivery, promo and edit errors, and accepts
 * payment methods and billing issues. saveEditedOrder carries the whole edited order in one call,
 * and updateShipping receives an address list together with a chosen address, a location ID and
 * the order details.
 */
package orders.ui;

import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.order.BillingIssueAccountBalance;
import com.fentero.core.data.local.order.DeliveryOption;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.order.VerifyOrderData;
import com.fentero.core.data.local.prescription.PrescriptionDrug;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.local.refill.PaymentMethods;
import com.fentero.core.data.local.refill.ShippingMethod;

import java.time.LocalDate;
import java.util.List;

public interface OrderEditView {
    void clearEdits();

    void closeEdit();

    void finishEdit();

    void hideDeliveryDate();

    void hideDeliveryOptions();

    void hideEditDialog();

    void hideTracking();

    void onPaymentChanged();

    void refreshPayment();

    /**
     * When useAllIds is true, routes may matter more than drug.
     */
    void saveEditedOrder(String orderNumber, String memberId, PrescriptionDrug drug, LocalDate date, boolean useAllIds, List<DeliveryOption> routes, ShippingMethod shippingMethod);

    void setEditPaymentMethods(PaymentMethods methods);

    void showDeliveryDate();

    void showDeliveryError(String message);

    /**
     * Takes the same account, methods and verify data as OrderPaymentView.showBillingDetails.
     */
    void showEditBillingIssue(BillingIssueAccountBalance account, PaymentMethods methods, VerifyOrderData data);

    void showEditDialog();

    void showEditError(String message);

    void showInvoice(OrderDetails details);

    /**
     * Shows details paired with a Member, the same parameters as OrderListView.showOrderFor.
     */
    void showMemberOrder(OrderDetails details, Member member);

    void showNotice(String message);

    void showPromoError(String message);

    void showReorderConfirm(OrderDetails details);

    void showSaveProgress();

    void showShippingOptions();

    void showTrackingLink();

    void startEdit();

    void updateShipping(List<Address> restored, Address address, String locationId, OrderDetails details);

    void waitForUpdate();
}

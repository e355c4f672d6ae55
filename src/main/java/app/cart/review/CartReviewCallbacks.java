/*
 * Lists the events a cart review screen reports to its handler. These include lifecycle steps from
 * create and attach through pause, stop, detach and destroy, and user actions such as edit,
 * checkout, submit, cancel, dismiss, retry and back. They also include data changes for items,
 * prices, totals, promo codes, shipping, payment methods and addresses. The interface sets no call
 * order, and several methods pass raw List values whose element types the compiler does not check.
 */
package app.cart.review;

import com.fentero.core.data.local.cart.CartReviewItem;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.prescription.PrescriptionDrug;
import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.core.data.local.refill.ShippingMethod;
import com.fentero.core.data.remote.account.PayBalanceResponse;
import com.fentero.core.data.remote.cart.CartOrderConfirmation;
import com.fentero.core.data.remote.cart.OtcCartItemDetails;

import java.math.BigDecimal;
import java.util.List;

public interface CartReviewCallbacks {

    void onResume();

    void onPause();

    void onCreate();

    void onStop();

    void onAttach();

    void onDetach();

    /**
     * Hands over everything about a placed order in one call: the confirmation, the total as a
     * BigDecimal, the balance payment response, the delivery address and the item list.
     */
    void onOrderPlaced(CartOrderConfirmation confirmation, BigDecimal total, PayBalanceResponse response, Address address, List items);

    void onPaymentSelected(List refillData, PaymentMethod method, boolean recurring);

    void onEditClicked();

    void onReload();

    void onClear();

    void onWarnings(List warnings);

    void onPromoApplied(String code);

    void onAddressSelected(Address address);

    void onItemSelected(CartReviewItem item);

    void onItemRemoved(CartReviewItem item);

    /**
     * Removals and additions arrive together in one call, as two separate raw lists.
     */
    void onListsUpdated(List itemsToRemove, List itemsToAdd);

    void onItemsSaved(List items, String promoCode);

    void onPricesUpdated(BigDecimal total, BigDecimal discount);

    void onTotalChanged(BigDecimal total, boolean recurring);

    void onTotalsUpdated(List orderData, BigDecimal total);

    void onRefreshed();

    void onDestroy();

    void onQuantityChanged(int delta);

    void onShippingSelected(ShippingMethod shippingMethod);

    void onVisibilityChanged(boolean visible);

    void onOtcItemAdded(OtcCartItemDetails itemDetails);

    /**
     * Carries the full submission in one call: items, address, promo code and the recurring flag.
     */
    void onSubmitOrder(List items, Address address, String promoCode, boolean recurring);

    void onLoadingChanged(boolean loading);

    void onOrderConfirmed(CartOrderConfirmation confirmation, Address address, List items);

    /**
     * isRefillable is a boxed Boolean, so it can be null as well as true or false, and unboxing it
     * directly would throw on null.
     */
    void onPrescriptionEdited(String prescriptionId, PrescriptionDrug drug, Boolean isRefillable, List warnings, ShippingMethod shippingMethod);

    void onPaymentMethodSelected(PaymentMethod paymentMethod);

    void onCancel();

    void onCheckoutClicked();

    void onError(String message);

    void onEnabledChanged(boolean enabled);

    void onSubmitClicked();

    void onDismiss();
    void onRetry();

    void onRecurringToggled(boolean recurring);

    /** The order total is above the payment method's authorization limit. */
    void onBackPressed();
}

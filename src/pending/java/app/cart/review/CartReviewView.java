package app.cart.review;

import ar.l_2;

import com.fentero.core.data.local.cart.CartReviewItem;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.core.data.local.refill.ShippingMethod;
import com.fentero.core.data.local.refill.ShippingMethodList;
import com.fentero.core.data.remote.cart.OtcCartItemDetails;
import com.fentero.patient.data.local.order.OrderData;
import com.fentero.patient.data.local.refill.RefillData;

import app.callbacks.ResultCallback;

import java.math.BigDecimal;
import java.util.List;

import app.cart.usecase.CartOrderUseCase;
import app.cart.usecase.CartReviewPresenter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * View contract for cart review. The List returns are raw, so their element types are unchecked
 * here.
 */
public interface CartReviewView {
    /**
     * Suspend function that returns the result or the coroutine suspension marker.
     */
    Object addOtcItem(OtcCartItemDetails itemDetails, Continuation continuation);
    void addItem(CartReviewItem cartItem);
    /**
     * onUpdate is the callback passed along with the removal request.
     */
    void removeItem(CartReviewItem cartItem, ResultCallback onUpdate);
    /**
     * refillable is passed together with the item being updated.
     */
    void updateItem(CartReviewItem cartItem, boolean refillable, ResultCallback onUpdate);
    List getCartItems();
    BigDecimal getTotal();
    RefillData getRefillData();
    void setRefillData(RefillData refillData);
    PaymentMethod getSelectedPaymentMethod();
    void requestPayment(ResultCallback isEmail);
    void showItems(List cartItems, ResultCallback recyclerViewCallback);
    void setPaymentMethodListener(CartOrderUseCase.CartOrderCallback listener);
    void setListListener(CartReviewPresenter.CartReviewCallback listener);
    void setCouponListener(CartOrderUseCase.CartOrderCallback cartOrderCallback);
    void setCallback(ResultCallback isEmail);
    void setSelectedShippingMethod(ShippingMethod shippingMethod);
    void setShippingMethods(ShippingMethodList shippingMethods);
    List getShippingMethods();
    /**
     * Also a suspend function; content is the composable body to show.
     */
    Object showComposable(Function2 content, l_2 onSelected, l_2 onError, Continuation continuation);
    void applyCoupon(String promoCode, ResultCallback onResult);
    boolean isValid();
    Address getSelectedAddress();
    void setSelectedAddress(Address address);
    ShippingMethod getSelectedShippingMethod();
    Address getBillingAddress();
    String getPromoCode();
    void setSaveEnabled(boolean enabled);
    void setSelectedPaymentType(boolean isRecurring);
    List getPrescriptions();
    void setSubmitEnabled(boolean isEditMode);
    OrderData getOrderData();
    boolean isSubmitting();
    void setLoading(boolean isLoading);
    boolean isDeliveryAvailable();
    boolean isEligible();
    boolean isRecurring();
    boolean isCartEmpty();
    boolean isRefillable();
    boolean isEditable();
    CartReviewItem getSelectedItem();
    List getWarnings();
    boolean isHomeDeliveryMode();
    boolean isCheckoutEnabled();
}

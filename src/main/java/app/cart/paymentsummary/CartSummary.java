package app.cart.paymentsummary;

import com.fentero.core.data.local.refill.ShippingMethod;

import java.math.BigDecimal;
import java.util.List;

public interface CartSummary {
    BigDecimal getTotal();
    BigDecimal getShippingFee();
    BigDecimal getTax();
    ShippingMethod getShippingMethod();
    boolean isPrepaid();
    /**
     * Raw list; CartSummaryPresenter casts every element to CartReviewItem.
     */
    List getCartItems();
    List getPromotions();
}

/*
 * Declares what the cart summary presenter can display: BigDecimal money values, the shipping
 * method, set-or-hide pairs for shipping, tax and the note, and a zero-total state.
 */
package app.cart.paymentsummary;

import com.fentero.core.data.local.refill.ShippingMethod;

import java.math.BigDecimal;

public interface CartSummaryView {
    void setTotal(BigDecimal total);

    void setAmountDue(BigDecimal amountDue);

    void setPrepaidTotal(BigDecimal prepaidTotal);

    void setShippingFee(BigDecimal shippingFee);

    void hideShipping();

    void setTax(BigDecimal tax);

    void hideTax();

    void setShippingMethod(ShippingMethod method);

    void setDiscount(BigDecimal discount);

    void showEnGuideNote();

    void hideEnGuideNote();

    void showZeroTotal();
}

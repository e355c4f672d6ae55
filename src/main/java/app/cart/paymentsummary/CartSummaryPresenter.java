/*
 * Fills the cart summary view from the interactor when onSet runs. Shipping method, discount and
 * total come first, with discount and total computed by CartCalculator from the cart items and
 * promotions. Next the note is shown or hidden by scanning the cart items, and then the amount
 * line, shipping fee and tax rows are set. Every view call goes through getView() again and is
 * skipped when that returns null. No values are kept in fields; each one is read from the
 * interactor when needed.
 */
package app.cart.paymentsummary;

import com.fentero.core.data.local.cart.CartReviewItem;
import com.fentero.core.data.remote.cart.LineOfBusiness;

import app.cart.CartCalculator;
import app.ui.text.BigDecimalUtilsKt;

import java.math.BigDecimal;

public final class CartSummaryPresenter extends InteractorHolder {

    @Override
    public void onSet() {
        CartSummaryView cartSummaryView = (CartSummaryView) getView();

        if (cartSummaryView != null) {
            cartSummaryView.setShippingMethod(getInteractor().getShippingMethod());
        }

        // The view is fetched again before each update, not reused. Each step therefore
        // null-checks whatever getView() returns at that moment.
        cartSummaryView = (CartSummaryView) getView();

        if (cartSummaryView != null) {
            cartSummaryView.setDiscount(CartCalculator.INSTANCE.calculateDiscount(
                    getInteractor().getCartItems(), getInteractor().getPromotions()));
        }

        cartSummaryView = (CartSummaryView) getView();

        if (cartSummaryView != null) {
            cartSummaryView.setTotal(CartCalculator.INSTANCE.calculateTotal(
                    getInteractor().getCartItems(), getInteractor().getPromotions(),
                    getInteractor().getShippingMethod(), getInteractor().getTotal()));
        }

        boolean isEnglopepRequired = false;

        // The scan stops at the first item with the matching line of business. An empty cart
        // leaves the flag false, so the note is hidden.
        for (Object item : getInteractor().getCartItems()) {
            if (((CartReviewItem) item).getCartItemDetails().getLineOfBusiness() == LineOfBusiness.EVERNORTH_ENGUIDE_PHARMACY_CHD) {
                isEnglopepRequired = true;
                break;
            }
        }

        if (isEnglopepRequired) {
            cartSummaryView = (CartSummaryView) getView();
            if (cartSummaryView != null) {
                cartSummaryView.showEnGuideNote();
            }
        } else {

            cartSummaryView = (CartSummaryView) getView();
            if (cartSummaryView != null) {
                cartSummaryView.hideEnGuideNote();
            }
        }

        CartSummaryView updateView;

        BigDecimal total = getInteractor().getTotal();
        // A null total, or one for which isGreaterThan(total, ZERO) is false, goes to
        // showZeroTotal instead of an amount line.
        if (total != null && BigDecimalUtilsKt.isGreaterThan(total, BigDecimal.ZERO)) {
            // isPrepaid only picks which setter receives the raw interactor total. The value
            // passed to setTotal above is the calculated one, not this one.
            if (getInteractor().isPrepaid()) {
                updateView = (CartSummaryView) getView();
                if (updateView != null) {
                    updateView.setPrepaidTotal(total);
                }
            } else {
                updateView = (CartSummaryView) getView();
                if (updateView != null) {
                    updateView.setAmountDue(total);
                }
            }
        } else {
            updateView = (CartSummaryView) getView();
            if (updateView != null) {
                updateView.showZeroTotal();
            }
        }

        BigDecimal shipping = getInteractor().getShippingFee();
        // A null fee hides the shipping row, while a fee of zero is still passed to
        // setShippingFee. Tax below follows the same rule.
        if (shipping != null) {
            updateView = (CartSummaryView) getView();
            if (updateView != null) {
                updateView.setShippingFee(shipping);
            }
        } else {
            updateView = (CartSummaryView) getView();
            if (updateView != null) {
                updateView.hideShipping();
            }
        }

        BigDecimal tax = getInteractor().getTax();
        if (tax != null) {
            updateView = (CartSummaryView) getView();
            if (updateView != null) {
                updateView.setTax(tax);
            }
        } else {
            updateView = (CartSummaryView) getView();
            if (updateView != null) {
                updateView.hideTax();
            }
        }
    }

    @Override
    public void hideKeyboard() {
    }
}

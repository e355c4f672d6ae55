/*
 * Screen contract for the refill payment flow. It covers loading, empty, progress and success
 * states, payment mode and expiry display, the date picker, submit enablement, terms, dialogs,
 * retry count and navigation. The static showGenericErrorDefault fills in the default message for
 * showGenericError when its mask asks for one.
 */
package app.cart.review;

import com.fentero.core.data.local.refill.PaymentMode;

import java.time.YearMonth;
import java.util.List;

public interface RefillView {
    void hideLoading();
    void showLoading();
    void showEmptyState();
    void hideEmptyState();
    void onRetry();
    void showProgress();
    void setExpirationYear(Integer year);
    void clearInput();
    void showPaymentMode(PaymentMode paymentMode);
    void showExpiration(YearMonth expiration);
    void showDatePicker();
    void hideDatePicker();
    void showSuccess();
    void navigateNext();
    void showSelectedMonth(YearMonth month);
    void showConfirmDialog();
    void hideKeyboard();
    void onBackPressed();
    void showPaymentTerms();
    void onCancel();

    void setMinMonth(YearMonth minMonth);

    void showRetryCount(int param);

    void showTitle(String title);

    void showPaymentModes(List paymentModes);
    void clearSelection();
    void onSubmit();
    void showMessage(String message);
    void enableSubmit();

    void disableSubmit();
    void showTermsAccepted();

    void showGenericError(int msgRes);

    void scrollToTop();

    // Bit 0 of the mask selects the default message of 0.
    static void showGenericErrorDefault(RefillView view, int msgRes, int i, Object obj) {
        // Any non-null obj is rejected with an exception, so callers must pass null before the
        // mask is read.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showGenericError");
        }
        // For example, msgRes = 5 with i = 1 shows message 0, while i = 0 or i = 2 keeps 5.
        if ((i & 1) != 0) {
            msgRes = 0;
        }
        view.showGenericError(msgRes);
    }
}

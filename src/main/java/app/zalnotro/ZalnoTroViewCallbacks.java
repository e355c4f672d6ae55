/*
 * No-argument callbacks for user actions on the zalnotro screens, covering dismiss, retry, cart,
 * navigation and display requests.
 */
package app.zalnotro;

public interface ZalnoTroViewCallbacks {

    void onDismiss();

    void onShowCovered();

    void onAddToCart();

    void onNotAvailable();

    void onRetry();

    void onShowTerms();

    void onShowDetails();

    void onShowPrices();

    void onClose();

    void onBackPressed();

    void onPrescriptionSelected();

    void onShowAlternatives();

    void onOpenSearch();
}

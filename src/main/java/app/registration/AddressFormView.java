/*
 * View callbacks for an address form: button and lifecycle events, paired show and hide calls for
 * content, loading and spinner, and a territory picker.
 */
package app.registration;

import com.fentero.core.data.local.UnitedStatesTerritory;

public interface AddressFormView {
    void clearErrors();

    void onBack();

    void onClear();

    void onClose();

    void onDone();

    void onRefresh();

    void onRetry();

    void onSubmit();

    void onSkip();

    void onCancel();

    void hideContent();

    void hideLoading();

    void hideSpinner();

    void showContent();

    void showError();

    void showLoading();

    void showSpinner();

    /**
     * Fills every address field in one call, with validity passed alongside as a flag.
     */
    void fillAddress(String street, String city, UnitedStatesTerritory territory, String postalCode, boolean isValid);

    void hideTerritoryPicker();

    void showTerritoryPicker();

    void showForm();
}

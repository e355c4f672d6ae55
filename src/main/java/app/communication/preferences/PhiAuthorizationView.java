/*
 * Contract for the PHI authorization screen: show the current PhiAuthorizationIndicator, an info
 * bottom sheet and errors, disable saving, close the screen, and handle retry, back, done and
 * cancel.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.Preferences;

public interface PhiAuthorizationView {
    void setPhiAuthorization(Preferences.PhiAuthorizationIndicator phiAuthorizationIndicator);

    void showPersonalHealthDataInfoBottomSheet();

    void showError();

    void closeScreen();

    void disableSaveButton();

    void showNetworkError();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

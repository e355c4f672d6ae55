package app.communication.preferences;

import com.fentero.core.data.remote.profile.Preferences;

/**
 * View contract for showing and changing the health-data authorization indicator.
 */
public interface PhiAuthorizationView {
    void setPhiAuthorization(Preferences.PhiAuthorizationIndicator phiAuthorizationIndicator);

    void showPhiDialog();

    void showError();

    void onDestroyView();

    void onPause();

    void onResume();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

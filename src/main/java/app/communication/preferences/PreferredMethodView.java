/*
 * Besides display calls it receives the user's retry, back, done and cancel events, and it covers
 * loading, the selected channel, errors, alerts, a disabled save state and leaving.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.Preferences;

/**
 * Interface for changing the views on preferred communication methods screen.
 */
public interface PreferredMethodView {
    void showLoading();

    void hideLoading();

    void setPreferredChannel(Preferences.PreferredCommunicationChannelOptions preferredChannel);

    void showError();

    void leaveScreen();

    void disableSaveButton();

    void showAlert();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

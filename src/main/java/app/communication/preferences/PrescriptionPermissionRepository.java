/*
 * Holds the current and default prescription permission options, lets setPermissions replace the
 * current one, and submits a CommunicationPreferencesRequest whose result is delivered through a
 * ResultCallback.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest;
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse;
import com.fentero.core.data.remote.profile.Preferences;

import app.callbacks.ResultCallback;

public interface PrescriptionPermissionRepository {
    void submitPermissions(CommunicationPreferencesRequest request, ResultCallback<CommunicationPreferencesResponse> callback);

    Preferences.PrescriptionPermissionOptions getPermissions();

    Preferences.PrescriptionPermissionOptions getDefaultPermissions();

    void setPermissions(Preferences.PrescriptionPermissionOptions permissions);
}

/*
 * Read-only view of one set of communication settings: contact details, opt-in and enabled flags,
 * a raw language list with a preferred language, and PHI authorization, prescription permission
 * and preferred channel values.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.Preferences;

import java.util.List;

public interface CommunicationPreferencesState {
    String getEmailAddress();

    String getPhoneNumber();

    boolean isOptedIn();

    List getLanguages();

    boolean isEnabled();

    Preferences.PhiAuthorizationIndicator getPhiAuthorizationIndicator();

    String getPreferredLanguage();

    Preferences.PrescriptionPermissionOptions getPrescriptionPermission();

    Preferences.PreferredCommunicationChannelOptions getPreferredChannel();
}

/*
 * Contract for the presenter of the communication preferences screen. It gives the screen the
 * default and current Preferences, the default selection for each channel, the
 * explanation-of-benefits option and the paperless flag, and it takes changes to each through
 * paired setters. It sends a CommunicationPreferencesRequest whose outcome comes back through a
 * ResultCallback, not through a return value.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest;
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse;
import com.fentero.core.data.remote.profile.Preferences;

import app.callbacks.ResultCallback;

import java.util.List;

public interface CommunicationPreferencesPresenter {

    /**
     * Returns nothing, and success or failure arrives only through callback, so any follow-up work
     * belongs in the callback.
     */
    void submitPreferences(CommunicationPreferencesRequest request, ResultCallback<CommunicationPreferencesResponse> callback);

    String getPhoneNumber();

    Preferences getDefaultPreferences();

    Preferences getCurrentPreferences();

    Preferences.DefaultCommunicationOptionSelection getDefaultEmailSelection();

    Preferences.DefaultCommunicationOptionSelection getDefaultPhoneSelection();

    Preferences.DefaultCommunicationOptionSelection getDefaultSmsSelection();

    Preferences.DefaultCommunicationOptionSelection getDefaultMailSelection();

    Preferences.ExplanationOfBenefitsOption getExplanationOfBenefits();

    void setPaperless(boolean enabled);

    boolean isPaperless();

    void setDefaultEmailSelection(Preferences.DefaultCommunicationOptionSelection defaultCommunicationOptionSelection);

    void setDefaultSmsSelection(Preferences.DefaultCommunicationOptionSelection defaultCommunicationOptionSelection);

    void setDefaultMailSelection(Preferences.DefaultCommunicationOptionSelection defaultCommunicationOptionSelection);

    void setExplanationOfBenefits(Preferences.ExplanationOfBenefitsOption explanationOfBenefitsOption);

    void setDefaultPhoneSelection(Preferences.DefaultCommunicationOptionSelection defaultCommunicationOptionSelection);

    boolean isEmailEnabled();

    boolean isPhoneEnabled();

    boolean isSmsEnabled();

    boolean isMailEnabled();

    boolean isFaxEnabled();

    boolean isAuthorizationEnabled();

    /**
     * The language list uses ExplanationOfBenefitsOption as its element type, the same type that
     * getExplanationOfBenefits returns.
     */
    List<Preferences.ExplanationOfBenefitsOption> getLanguages();
}

/*
 * Second display contract for the preferences screen that also receives lifecycle and button
 * events, so one implementer renders sections, defaults, benefit options and outcomes and also
 * reacts to resume, pause, retry, back, done and cancel.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.Preferences;

import java.util.List;

public interface CommunicationPreferencesView2 {

    void showEmailSection();

    void showPhoneSection();

    void showLanguageSection();

    void showSmsSection();
    void showMailSection();
    void showAuthorization();
    void showEmptyLanguages();

    void showError();

    void showLoading();

    void showPaperlessToggle();

    void showDefaultsSection();
    void setDefaultEmailOption(Preferences.DefaultCommunicationOptionSelection defaultEmail);
    void setDefaultPhoneOption(Preferences.DefaultCommunicationOptionSelection defaultPhone);
    void setDefaultSmsOption(Preferences.DefaultCommunicationOptionSelection defaultSMS);
    void setDefaultMailOption(Preferences.DefaultCommunicationOptionSelection defaultMail);
    /**
     * benefits is a raw List, so its element type is not checked at compile time.
     */
    void showBenefitOptions(List benefits, Preferences.ExplanationOfBenefitsOption explanationOfBenefitsOption);
    void showPrescriptionPermission();

    void showSaveSuccess();

    void onDestroyView();

    void onResume();

    void onPause();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

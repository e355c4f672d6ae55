/*
 * Preferred language screen contract: show the language list with the preferred entry, disable
 * saving, show a resume dialog, and handle user events.
 */
package app.communication.preferences;

import java.util.List;

public interface LanguagePreferencesView {
    void showLanguages(List<String> languages, String preferredLanguage);

    void navigateBack();

    void showResumeDialog();

    void disableSaveButton();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

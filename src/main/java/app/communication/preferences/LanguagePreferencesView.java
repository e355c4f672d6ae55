package app.communication.preferences;

import java.util.List;

/**
 * preferredLanguage is passed next to the list so the view can mark it.
 */
public interface LanguagePreferencesView {
    void showLanguages(List languages, String preferredLanguage);

    void onDestroyView();

    void onResume();

    void onPause();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}

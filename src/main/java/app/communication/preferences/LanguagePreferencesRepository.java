/*
 * Declares what the language preferences screen reads and sends: the preferred language, the list
 * of selectable languages, and a submit of a preferences request.
 */
package app.communication.preferences;

import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest;
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse;

import app.callbacks.ResultCallback;

import java.util.List;

/**
 * The submit result arrives through the callback.
 */
public interface LanguagePreferencesRepository {
    String getPreferredLanguage();

    void submitPreferences(CommunicationPreferencesRequest communicationPreferencesRequest, ResultCallback<CommunicationPreferencesResponse> callback);

    List<String> getLanguages();
}

/*
 * Contract for an edit presenter that exposes its template, checks that it is valid, and on save
 * reports a ReminderTemplate through a callback.
 */
package app.reminder.ui;

import app.callbacks.ResultCallback;
import com.fentero.garraro.model.ReminderTemplate;

public interface ReminderEditPresenterContract {
    ReminderTemplate getTemplate();

    boolean isValid();

    void onSave(ResultCallback<ReminderTemplate> callback);
}

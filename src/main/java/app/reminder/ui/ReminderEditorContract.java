/*
 * Contract for a reminder editor that can be turned on or off, exposes its template, takes a plain
 * listener and reports changes as ReminderTemplate results.
 */
package app.reminder.ui;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;
import com.fentero.garraro.model.ReminderTemplate;

public interface ReminderEditorContract {
    ReminderTemplate getTemplate();

    void setListener(EmptyCallback cb);

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void onChange(ResultCallback<ReminderTemplate> cb);
}

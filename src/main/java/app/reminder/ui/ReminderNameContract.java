/*
 * Contract for a naming step: set or clear the name, check that it is valid, and go back or next.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

public interface ReminderNameContract {
    ReminderTemplate getTemplate();

    boolean isValid();

    void clearName();

    void onBack();

    void onNext();

    void setName(String name);
}

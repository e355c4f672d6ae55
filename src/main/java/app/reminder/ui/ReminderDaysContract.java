/*
 * Contract for a step that holds a ReminderTemplate, checks that it is valid and moves on.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

import java.time.LocalTime;
import java.util.List;

public interface ReminderDaysContract {
    ReminderTemplate getTemplate();

    boolean isValid();

    void onNext();

    /**
     * The list elements are LocalTime values.
     */
    void setDays(List<LocalTime> selectedDays);
}

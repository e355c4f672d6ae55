/*
 * Contract for the setup step that sets a template's frequency, day of week, start date and end
 * date, checks that it is valid and moves on.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

import java.time.DayOfWeek;
import java.time.LocalDate;

public interface ReminderSetupPresenterContract {
    ReminderTemplate getTemplate();

    boolean isValid();

    void onNext();

    void setDay(DayOfWeek dayOfWeek);

    void setEndDate(LocalDate date);

    void setFrequency(ReminderTemplate.FrequencyType frequency);

    void setStartDate(LocalDate date);
}

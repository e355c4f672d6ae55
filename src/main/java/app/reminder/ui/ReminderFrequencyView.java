/*
 * Screen contract for choosing how often a reminder repeats: daily, weekly, a day of the week,
 * custom or a date range. It also covers start and end date pickers, showing or hiding options,
 * loading, refresh and closing.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

import java.time.DayOfWeek;
import java.time.LocalDate;

public interface ReminderFrequencyView {
    void showCustom();

    void showDay(DayOfWeek dayOfWeek);

    void showDaily();

    void showDateRange(LocalDate fromDate, LocalDate toDate);

    void showTemplate(ReminderTemplate template);

    void refresh();

    void showLoading();

    void pickDate(LocalDate date);

    void hideOptions();

    void showEndDate(LocalDate date);

    void showFrequency(ReminderTemplate.FrequencyType frequency);

    void showStartDate(LocalDate date);

    void showWeekly();

    void showOptions();

    void close();
}

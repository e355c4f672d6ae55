/*
 * View for the reminder setup flow that switches between name, frequency, days, times, options,
 * summary and review sections. It also shows name errors and loading, and binds or shows a
 * template.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

public interface ReminderSetupView {
    void hideNameError();

    void showDays();

    void showLoading();

    void hideReview();

    void hideSummary();

    void showReview();

    void showSummary();

    void close();

    void refresh();

    void showDaily();

    void showName(String name);

    void showTemplate(ReminderTemplate template);

    void showFrequency();

    void showNameError();

    void showOptions();

    void showTimes();

    void bindTemplate(ReminderTemplate template);
}

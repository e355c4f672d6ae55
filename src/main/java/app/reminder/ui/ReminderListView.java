/*
 * View contract for a list of reminder templates: show the whole list or single entries, remove
 * one, toggle the empty state, and show loading or an ApiError.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;
import app.core.error.ApiError;

import java.util.List;

public interface ReminderListView {
    void hideEmptyList();

    void removeReminder(ReminderTemplate reminderTemplate);

    void refresh();

    void showEmptyList();

    void showLoading();

    void showError(ApiError error);

    void showReminder(ReminderTemplate reminderTemplate);

    void showReminders(List<ReminderTemplate> reminderTemplates);
}

/*
 * Operations a details presenter exposes: template show, edit, update and delete, progress and
 * loading control, the delete dialog, and error display.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;
import app.core.error.ApiError;

public interface ReminderDetailsPresenterContract {
    void deleteTemplate(ReminderTemplate template);

    void editTemplate(ReminderTemplate template);

    void hideDeleteDialog();

    void showProgress();

    void hideProgress();

    void refresh();

    void showDeleteDialog();

    void showEditScreen();

    /**
     * The one method here that takes an ApiError rather than a template or nothing.
     */
    void showError(ApiError error);

    void showLoading();

    void showReminder(ReminderTemplate template);

    void showTemplate(ReminderTemplate template);

    void updateTemplate(ReminderTemplate template);
}

/*
 * Contract for a reminder details screen. It covers loading and progress indicators, a delete
 * confirmation dialog, an editor, and actions that show, update and delete a template.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;

public interface ReminderDetailsContract {
    /**
     * Only deleteTemplate, showEditor, showReminder, showTemplate and updateTemplate receive the
     * template, and the rest take no arguments.
     */
    void deleteTemplate(ReminderTemplate template);

    void hideDeleteDialog();

    void hideEditor();

    void hideLoading();

    void onBack();

    void onDelete();

    void showProgress();

    void hideProgress();

    void refresh();

    void showDeleteDialog();

    void showDetails();

    void showEditScreen();

    void showEditor(ReminderTemplate template);

    void showLoading();

    void showReminder(ReminderTemplate template);

    void showSaved();

    void showTemplate(ReminderTemplate template);

    void updateTemplate(ReminderTemplate template);
}

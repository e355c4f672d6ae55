/*
 * View that a details presenter drives: it shows the details or dismisses itself.
 */
package app.reminder.ui;

public interface ReminderDetailsView {
    void showDetails();

    void dismiss();
}

/*
 * View that reports a denied permission or dismisses itself.
 */
package app.reminder.ui;

public interface ReminderPermissionView {
    void showPermissionDenied();

    void dismiss();
}

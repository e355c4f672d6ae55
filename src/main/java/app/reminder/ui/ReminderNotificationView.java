/*
 * View that can show or hide a notification and ask for permission.
 */
package app.reminder.ui;

public interface ReminderNotificationView {
    void showPermissionRequest();

    void hideNotification();

    void showNotification();
}

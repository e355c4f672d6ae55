/*
 * Single-method callback, onClose, for code that must react to closing.
 */
package app.reminder.ui;

public interface ReminderCloseListener {
    void onClose();
}

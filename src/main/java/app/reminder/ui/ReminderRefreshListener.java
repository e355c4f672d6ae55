/*
 * Single-method callback that asks its implementer to refresh.
 */
package app.reminder.ui;

public interface ReminderRefreshListener {
    void onRefresh();
}

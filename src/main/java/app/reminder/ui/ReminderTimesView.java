/*
 * View for a list of reminder times with empty, error, loading and content states. It also has a
 * time picker, display of a single time or a range, messages, refresh and close.
 */
package app.reminder.ui;

import java.time.LocalTime;
import java.util.List;

/**
 * showTimes takes the whole list, while addTime and removeTime each take one LocalTime.
 */
public interface ReminderTimesView {
    void hideEmptyView();

    void showContentView();

    void showErrorView();

    void hideErrorView();

    void showLoadingView();

    void showTimes(List<LocalTime> times);

    void addTime(LocalTime time);

    void removeTime(LocalTime time);

    void showPicker();

    /**
     * Shows a start and end pair, while showTime shows a single value.
     */
    void showTimeRange(LocalTime start, LocalTime end);

    void showTime(LocalTime time);

    void hidePicker();

    void showEmptyView();

    void refresh();

    void close();

    void showMessage(String title, String message);
}

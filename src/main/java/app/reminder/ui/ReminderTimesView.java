package app.reminder.ui;

import java.time.LocalTime;
import java.util.List;

/**
 * showTimes takes a raw List, while addTime and removeTime each take one LocalTime.
 */
public interface ReminderTimesView {
    void hideEmptyView();

    void showContentView();

    void showErrorView();

    void hideErrorView();

    void showLoadingView();

    void showTimes(List times);

    void addTime(LocalTime time);

    void removeTime(LocalTime time);

    void showPicker();

    void showTimeRange(LocalTime start, LocalTime end);

    void showTime(LocalTime time);

    void hidePicker();

    void showEmptyView();

    void refresh();

    void close();

    void showMessage(String title, String message);
}

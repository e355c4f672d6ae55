package app.reminder.ui;

import java.time.LocalTime;
import java.util.List;

public interface ReminderTimesListener {
    void onAddTime();

    /**
     * times is a raw List, so the compiler does not check its element type.
     */
    void onTimeChanged(List times, LocalTime time);

    void onRemoveTime();

    void onCancel();

    void onTimesSaved();

    void onTimesCleared();

    void onDismiss();
}

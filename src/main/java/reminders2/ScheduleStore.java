/*
 * Storage contract for ReminderResult entries keyed by a String id, where insert reports its
 * outcome as a boolean and delete returns nothing.
 */
package reminders2;

import java.util.List;

import app.reminder2.ReminderResult;

public interface ScheduleStore {
    void delete(ReminderResult reminderResult);

    boolean exists(String id);

    ReminderResult findItem(String id);

    boolean insert(ReminderResult reminderResult);

    List<ReminderResult> listFor(String id);
}

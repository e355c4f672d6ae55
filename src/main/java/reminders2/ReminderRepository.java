/*
 * Storage contract for ReminderAlarm objects that are found, listed and deleted by a String id,
 * plus save and emptiness checks.
 */
package reminders2;

import java.util.List;

import app.reminder2.ReminderAlarm;

public interface ReminderRepository {
    boolean contains(String id);

    void deleteAllFor(String id);

    ReminderAlarm find(String id);

    List<ReminderAlarm> findAllFor(String id);

    boolean isEmpty();

    void save(ReminderAlarm reminderAlarm);
}

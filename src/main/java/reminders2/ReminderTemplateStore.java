/*
 * Storage contract for ReminderTemplate objects, where membership and deletion take the template
 * itself, lookup takes a name, and getAll returns a list of stored templates.
 */
package reminders2;

import com.fentero.garraro.model.ReminderTemplate;

import java.util.List;

public interface ReminderTemplateStore {
    boolean contains(ReminderTemplate reminderTemplate);

    void delete(ReminderTemplate reminderTemplate);

    ReminderTemplate findByName(String name);

    List<ReminderTemplate> getAll();

    boolean isEmpty();

    void save(ReminderTemplate reminderTemplate);
}

/*
 * Abstract state holder for any view type that shows, saves or cancels a ReminderTemplate, with
 * defaultFlags taken from StateHolder.SIZE_LIMIT.
 */
package app.reminder.ui;

import com.fentero.garraro.model.ReminderTemplate;
import app.core.mvp.StateHolder;

public abstract class ReminderTemplateBaseActivity<V> extends StateHolder<V> {

    public static final int defaultFlags = StateHolder.SIZE_LIMIT;

    public abstract void cancelTemplate();

    public abstract void saveTemplate(ReminderTemplate t);

    public abstract void showTemplate(ReminderTemplate t);
}

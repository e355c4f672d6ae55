/*
 * Keeps the reminder template being edited in a shared cache and passes it to the repository.
 * Every read of template goes through getTemplate, which returns a fresh copy of the cached
 * template. Because of this, edits reach other readers only after they are written back with
 * reminderCache.set. onChange updates the cache before calling updateTemplate, setEnabled only
 * updates the cache, and setListener only hands the current template to loadReminder.
 */
package app.reminder.ui

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import reminders.ReminderRepository

/**
 * An [ReminderEditorContract] implementation.
 *
 * @property reminderCache Used to fetch the the local cache.
 * @property reminderRepository Used to save the reminder.
 * @property initialReminderTemplate The initial [ReminderTemplate].
 */
class ReminderEditorInteractor(

    private val reminderCache: Cache<ReminderCacheData>,
    private val reminderRepository: ReminderRepository,
    private val initialReminderTemplate: ReminderTemplate

) : ReminderEditorContract {

    override fun setListener(callback: EmptyCallback) {
        reminderRepository.loadReminder(template, callback)
    }

    override fun onChange(callback: ResultCallback<ReminderTemplate>) {
        reminderCache.get().let { cacheData: ReminderCacheData ->
            cacheData.copy(template).also {
                reminderCache.set(it)
            }
        }

        reminderRepository.updateTemplate(template, callback)
    }

    override fun setEnabled(enabled: Boolean) {
        // active is set on a fresh copy of the template, so the change only takes effect because
        // that copy is written back to the cache below.
        reminderCache.get().let { cacheData: ReminderCacheData ->
            cacheData
                .copy(
                    reminderTemplate = template.also { it.active = enabled }
                )
                .also {
                    reminderCache.set(it)
                }
        }
    }

    /**
     * Uses equals to compare the cached copy with the initial template, so this turns true once
     * any edit makes the two differ.
     */
    override fun isEnabled(): Boolean = template != initialReminderTemplate

    /**
     * A copy of the cached [ReminderTemplate].
     */
    override fun getTemplate(): ReminderTemplate {
        val data: ReminderCacheData = reminderCache.get()
        return data.reminderTemplate.copy()
    }

}

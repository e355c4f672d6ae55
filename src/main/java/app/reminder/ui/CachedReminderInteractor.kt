/*
 * Holds the reminder template for the name step: in edit mode a private copy taken at construction
 * is changed, otherwise the template held inside the cache is changed in place. setName, clearName
 * and onBack all go through getTemplate, and onNext stores whatever getTemplate returns back into
 * the cache.
 */
package app.reminder.ui

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate

class CachedReminderInteractor(
    private val reminderCache: Cache<ReminderCacheData>,
    private val editMode: Boolean
) : ReminderNameContract {
    // In edit mode, changes go to this copy until onNext() writes it back to the cache
    private val template = reminderCache.get().reminderTemplate.copy()

    override fun isValid(): Boolean {
        return editMode
    }

    override fun getTemplate(): ReminderTemplate {
        return if (isValid()) {
            template
        } else {
            reminderCache.get().reminderTemplate
        }
    }

    override fun onNext() {
        val current = reminderCache.get()
        // Outside edit mode this writes back the same cached template object that the setters
        // already changed.
        val updated = current.copy(reminderTemplate = getTemplate())
        reminderCache.set(updated)
    }

    override fun onBack() {
        getTemplate().medicationNickname = getTemplate().medicationName
    }

    override fun setName(nickname: String) {
        getTemplate().medicationNickname = nickname
    }

    override fun clearName() {
        getTemplate().medicationNickname = ""
    }
}

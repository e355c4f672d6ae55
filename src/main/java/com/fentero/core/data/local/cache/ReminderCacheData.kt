/*
 * Wraps one required ReminderTemplate as an immutable cached value.
 */
package com.fentero.core.data.local.cache

import com.fentero.garraro.model.ReminderTemplate

data class ReminderCacheData(
    val reminderTemplate: ReminderTemplate,
)

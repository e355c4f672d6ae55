/*
 * Holds a single reminder template as a cached data object.
 */
package com.fentero.patient.data.local.cache

import com.fentero.garraro.model.ReminderTemplate

data class ReminderCacheData(
    val reminderTemplate: ReminderTemplate
)

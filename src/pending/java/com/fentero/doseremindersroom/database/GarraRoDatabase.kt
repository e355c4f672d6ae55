package com.fentero.doseremindersroom.database

import app.coroutine2.BaseDatabase
import app.reminder.dao.AlarmsDao
import app.reminder.dao.ReminderTemplateRepository
import app.reminder.dao.ResultsDao

/**
 * The generated subclass builds each DAO lazily, once per database instance.
 */
abstract class GarraRoDatabase : BaseDatabase() {
    abstract fun alarmDao(): AlarmsDao
    abstract fun templateDao(): ResultsDao
    abstract fun resultDao(): ReminderTemplateRepository


    companion object {
    }
}

/*
 * Declares the abstract Room database with three DAO accessors, which GarraRoDatabase_Impl
 * implements by building one lazily created DAO for each.
 */
package com.fentero.doseremindersroom.database

import androidx.room.RoomDatabase
import app.reminder.dao.AlarmsDao
import app.reminder.dao.ReminderTemplateRepository
import app.reminder.dao.ResultsDao

abstract class GarraRoDatabase : RoomDatabase() {
    abstract fun alarmDao(): AlarmsDao
    abstract fun templateDao(): ResultsDao
    abstract fun resultDao(): ReminderTemplateRepository


    companion object {
    }
}

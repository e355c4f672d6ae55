/*
 * Builds a dose-reminders Room database and returns a GarraRo builder with three repositories
 * already set.
 */
package app.reminders

import android.content.Context
import androidx.room.Room
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import com.fentero.doseremindersroom.database.GarraRoDatabase
import garraRo.GarraRo

/**
 * Builds the Room database and wires its DAOs into the repositories that GarraRo is given.
 */
object DatabaseModule {
    /**
     * Each call builds a separate database instance over the same file name. The returned
     * GarraRo.Builder is not built here; the caller finishes it.
     */
    fun provideReminderScheduler(context: Context): GarraRo.Builder {
        val db = Room.databaseBuilder(context, GarraRoDatabase::class.java, "dose-reminders.db").build()
        val templateRepository = ReminderTemplateRepository(db.resultDao())
        val alarmRepository = ReminderAlarmRepository(db.alarmDao())
        val resultRepository = ReminderResultRepository(db.templateDao())
        // Only the three repository setters are applied; any further builder configuration is left
        // to the caller.
        return GarraRo.Builder(context)
                .setTemplateRepository(templateRepository)
                .setAlarmRepository(alarmRepository)
                .setResultRepository(resultRepository)
    }
}

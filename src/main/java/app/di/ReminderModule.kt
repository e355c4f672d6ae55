package app.di

import android.content.Context
import app.reminders.DatabaseModule
import com.fentero.patient.notification.ReminderNotificationReceiver
import garraRo.GarraRo

/**
 * Dose reminders: the GarraRo module over the Room store, with the receiver that shows the
 * reminder notifications (without a receiver class GarraRo schedules nothing).
 */
class ReminderModule {

    fun provideReminderNotifier(context: Context): GarraRo =
        DatabaseModule.provideReminderScheduler(context)
            .setNotificationReceiverClass(ReminderNotificationReceiver::class.java)
            .build()
}

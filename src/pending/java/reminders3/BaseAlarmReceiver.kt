package reminders3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder2.ReminderAlarm
import com.fentero.garraro.model.ReminderTemplate
import garraRo.GarraRo
import du.a0_2
import du.e1_2
import du.e2_2
import du.i_2
import du.o0_2
import kotlin.coroutines.CoroutineContext

/**
 * Base receiver for scheduled dose alarms; subclasses supply the data source and decide how a
 * reminder is shown.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {

    /**
     * Each broadcast gets a fresh scope with its own job.
     */
    inner class ReceiverScope : o0_2 {
        val job: a0_2 = e2_2.b()

        override val coroutineContext: CoroutineContext
            get() = e1_2.b() + job
    }

    abstract val doseReminder: GarraRo

    abstract fun clearNotifications(context: Context)

    abstract fun showReminder(context: Context, template: ReminderTemplate, reminder: ReminderAlarm)

    var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        // Notifications are cleared only on the first broadcast this receiver instance handles.
        if (registered == false) {
            clearNotifications(context)
            registered = true
        }

        i_2.d(ReceiverScope()) {
            // A missing alarm id extra, stored alarm or template ends the work quietly with
            // nothing shown.
            val alarmId = intent.extras?.getString("KEY_ALARM_ID") ?: return@d
            val alarm = doseReminder.alarmRepository.getAlarm(alarmId) ?: return@d
            val template = doseReminder.getTemplate(alarm.medicationNdc) ?: return@d
            showReminder(context, template, alarm)
        }
    }

}

/*
 * Broadcast receiver base that turns an alarm broadcast into a reminder. On the first broadcast an
 * instance receives, it clears notifications. It then goes async and, on an IO coroutine, looks up
 * the alarm id, the stored alarm and its medication template, calling showReminder only if all
 * three are found. The pending result is finished when the coroutine completes, whether it showed
 * a reminder or returned early.
 */
package reminders3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder2.ReminderAlarm
import com.fentero.garraro.model.ReminderTemplate
import garraRo.GarraRo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseAlarmReceiver : BroadcastReceiver() {

    inner class ReceiverScope : CoroutineScope {
        val job: CompletableJob = SupervisorJob()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO + job
    }

    abstract val doseReminder: GarraRo

    abstract fun clearNotifications(context: Context)

    abstract fun showReminder(context: Context, template: ReminderTemplate, reminder: ReminderAlarm)

    var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        if (registered == false) {
            clearNotifications(context)
            registered = true
        }

        // goAsync keeps the broadcast alive past onReceive until finish is called.
        val pendingResult = goAsync()
        ReceiverScope().launch {
            val alarmId = intent.extras?.getString("KEY_ALARM_ID") ?: return@launch
            val alarm = doseReminder.getAlarmRepository().find(alarmId) ?: return@launch
            val template = doseReminder.getTemplate(alarm.getMedicationNdc()) ?: return@launch
            showReminder(context, template, alarm)
        }.invokeOnCompletion { pendingResult?.finish() }
    }

}

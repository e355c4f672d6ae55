/*
 * Reschedules every stored reminder after the device boots. On its first broadcast, the receiver
 * gets its ReminderRepository from the application's component. It then calls scheduleAll only for
 * the boot-completed action; any other action just triggers that one-time injection.
 */
package com.fentero.patient.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fentero.patient.BaseApplication
import javax.inject.Inject
import reminders.ReminderRepository

class ExpressScriptsBootReceiver : BroadcastReceiver() {
    private var bootReceiverRegistered: Boolean = false

    @Inject
    lateinit var reminderRepository: ReminderRepository

    fun registerBootReceiver(context: Context) {
        (context.applicationContext as? BaseApplication)
            ?.appComponent
            ?.injectBootReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs once per receiver instance and must come before scheduleReminders,
        // because reading the lateinit reminderRepository before it is set throws.
        if (!bootReceiverRegistered) {
            registerBootReceiver(context)
            bootReceiverRegistered = true
        }
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            scheduleReminders()
        }
    }

    fun scheduleReminders() {
        reminderRepository.scheduleAll()
    }

    companion object
}

/*
 * Schedules and cancels dose-reminder alarms for a list of reminder templates. scheduleAlarms
 * works out one date and one time per time of day. For each time before the end date it stores a
 * ReminderAlarm through GarraRo and sets a wake-up alarm whose PendingIntent targets the receiver
 * class with the alarm id as an extra. Cancelling rebuilds those PendingIntents from the stored
 * request codes, and notifications are cancelled by the alarm id's hash. The schedule calculator
 * is built from the same template list and anchored to construction time.
 */
package reminders3

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.reminder2.ReminderAlarm
import com.fentero.garraro.model.ReminderTemplate
import garraRo.GarraRo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import reminders.scheduling.ReminderSchedule

class ReminderScheduler(
    private val doseReminder: GarraRo,
    templates: List<ReminderTemplate>?,
    private val notificationReceiverClass: Class<*>
) {

    private val templates = templates?.toMutableList() ?: mutableListOf()
    private val scheduleCalculator = ReminderSchedule(this.templates)

    constructor(
        doseReminder: GarraRo,
        reminderTemplate: ReminderTemplate,
        notificationReceiverClass: Class<*>
    ) : this(doseReminder, listOf(reminderTemplate), notificationReceiverClass)

    init {
        scheduleCalculator.setReferenceTime(LocalDateTime.now())
    }

    /**
     * Moves a time that falls before the template's start date onto the calculator's start date,
     * keeping the time of day, then pushes a past time forward by one interval, and only once.
     * Example: 08:00 today with now at 09:00 and a 2-day interval gives 08:00 two days from today.
     */
    fun nextAlarmTime(template: ReminderTemplate, time: LocalDateTime): LocalDateTime {
        var nextAlarmTime = LocalDateTime.from(time)
        if (nextAlarmTime.isBefore(LocalDateTime.of(template.startDate, LocalTime.MIDNIGHT))) {
            val startDate = scheduleCalculator.getStartDate(template)
            nextAlarmTime = nextAlarmTime
                .withYear(startDate.year)
                .withMonth(startDate.monthValue)
                .withDayOfMonth(startDate.dayOfMonth)
        }
        if (nextAlarmTime.isBefore(LocalDateTime.now())) {
            nextAlarmTime = nextAlarmTime.plusDays(scheduleCalculator.getIntervalDays(template).toLong())
        }
        return nextAlarmTime
    }

    fun nextAlarmDate(template: ReminderTemplate): LocalDate {
        return LocalDate.now()
            .plusDays(scheduleCalculator.daysUntilNextDose(template))
    }

    fun cancelNotifications(context: Context, reminderTemplate: ReminderTemplate) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val alarms = doseReminder.getAlarmsFor(reminderTemplate.medicationNdc)
        for (alarm in alarms) {
            // Uses the same hash of the alarm id that scheduleAlarms uses as the request code.
            nm.cancel(alarm.getAlarmId().hashCode())
        }
    }

    fun cancelAllNotifications(context: Context) {
        templates.forEach { cancelNotifications(context, it) }
    }

    fun scheduleAlarms(context: Context, template: ReminderTemplate) {
        val intent = Intent(context, notificationReceiverClass)

        val alarmTimes = mutableListOf<LocalDateTime>()
        val alarmDate = nextAlarmDate(template)
        // All times of day share one date; nextAlarmTime then adjusts each of them separately.
        template.timesOfDay.map { time ->
            val alarmTime = LocalDateTime.of(alarmDate, time)
            alarmTimes.add(nextAlarmTime(template, alarmTime))
        }

        alarmTimes.forEach { nextAlarmTime ->
            // Don't schedule any Notification if end date is set, and next scheduled time is not before the end of that date
            val endDateTime = template.endDate?.atTime(LocalTime.MAX)
            if (endDateTime == null || endDateTime.isAfter(nextAlarmTime)) {
                // alarmId is used to store the alarm and to look it up again when it fires.
                val alarmId = buildAlarmId(template, nextAlarmTime)

                // Request code taken from the alarm id so that each alarm gets its own PendingIntent
                // (alarms set within the same millisecond would share a time-based code and replace
                // each other).
                val pendingIntentId = alarmId.hashCode()

                val alarm = ReminderAlarm(
                    alarmId = alarmId,
                    medicationNdc = template.medicationNdc,
                    pendingIntentId = pendingIntentId,
                    reminderDateTime = nextAlarmTime
                )
                doseReminder.saveAlarm(alarm)
                // The same Intent is reused for every time; its extra is overwritten just before
                // each PendingIntent is made.
                intent.putExtra("KEY_ALARM_ID", alarm.getAlarmId())

                val timeMillis = nextAlarmTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // FLAG_UPDATE_CURRENT lets a rescheduled alarm id replace the extras of its
                // existing PendingIntent.
                val pintent = PendingIntent.getBroadcast(
                    context,
                    pendingIntentId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                scheduleExactAlarm(context, timeMillis, pintent)
            }
        }
    }

    fun scheduleExactAlarm(context: Context, timeMillis: Long, pendingIntent: PendingIntent) {
        val alarm = (
            context.getSystemService(Context.ALARM_SERVICE)
            as AlarmManager
        )
        // RTC_WAKEUP takes wall-clock epoch millis and wakes the device; setAndAllowWhileIdle lets
        // the alarm go off while the device is idle.
        alarm.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            timeMillis,
            pendingIntent
        )
    }

    fun scheduleAll(context: Context) {
        // Inactive templates are skipped here, not cancelled.
        val activeReminders = templates.filter(ReminderTemplate::active)
        activeReminders.forEach { scheduleAlarms(context, it) }
    }

    fun cancelAlarms(context: Context, template: ReminderTemplate) {
        val alarmManager = (
            context.getSystemService(Context.ALARM_SERVICE)
                as AlarmManager
        )
        val intent = Intent(context, notificationReceiverClass)
        val alarms = doseReminder.getAlarmsFor(template.medicationNdc)
        val n = alarms.size
        for (i in 0 until n) {
            // Matching relies on the request code and an intent to the same receiver class; extras
            // are not compared, so the bare intent finds each alarm.
            alarmManager.cancel(
                PendingIntent.getBroadcast(context, alarms[i].getPendingIntentId(), intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // Stored alarms are removed only after their system alarms are cancelled.
        doseReminder.getAlarmRepository().deleteAllFor(template.medicationNdc)
    }

    fun cancelAllAlarms(context: Context) {
        templates.forEach { cancelAlarms(context, it) }
    }

    companion object {
        private fun buildAlarmId(
            template: ReminderTemplate,
            nextAlarmTime: LocalDateTime
        ): String {
            // Plain concatenation; a missing end date adds the text null, and the time part makes
            // the id differ for each time of day.
            return template.medicationNdc +
                template.frequency +
                template.endDate +
                nextAlarmTime.toString()
        }
    }
}

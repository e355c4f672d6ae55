/*
 * Extension functions copy reminder records field by field between the Room storage classes and
 * the reminder2 and model types. Arguments are passed by position, so each call's order must match
 * the target constructor. The template frequency type is stored as its enum name string and
 * restored on the way back. Weekdays are wrapped in RoomDaysOfWeek for storage and unwrapped when
 * read.
 */
package app.reminder

import app.reminder2.ReminderAlarm
import app.reminder2.ReminderResult
import com.fentero.garraro.model.ReminderTemplate

fun RoomReminderAlarm.toReminderAlarm(): ReminderAlarm {
    return ReminderAlarm(
        alarmId,
        medicationNdc,
        pendingIntentId,
        reminderDateTime
    )
}

fun RoomReminderResult.toReminderResult(): ReminderResult {
    return ReminderResult(
        id,
        templateId,
        templateRevisionId,
        patientId,
        reminderDate,
        resultType,
        reminderDateTime
    )
}

/**
 * Any stored frequencyType string that names no enum constant maps to NONE instead of failing. For
 * example, "WEEKLY" only maps to a constant if FrequencyType declares exactly that name.
 */
fun RoomReminderTemplate.toReminderTemplate(): ReminderTemplate {
    val frequencyType =
        ReminderTemplate.FrequencyType.values().firstOrNull { it.name == this.frequencyType }
            ?: ReminderTemplate.FrequencyType.NONE
    return ReminderTemplate(
        patientId,
        templateId,
        templateRevisionId,
        medicationNdc,
        medicationName,
        medicationNickname,
        medicationStrength,
        startDate,
        endDate,
        timesOfDay,
        roomDaysOfWeek.daysOfWeek,
        frequencyType,
        frequency,
        active
    )
}

/**
 * The argument order matches RoomReminderAlarm's declared order: alarmId, then pendingIntentId,
 * then medicationNdc, then reminderDateTime.
 */
fun ReminderAlarm.toRoomReminderAlarm(): RoomReminderAlarm {
    return RoomReminderAlarm(
        getAlarmId(),
        getPendingIntentId(),
        getMedicationNdc(),
        getReminderDateTime()
    )
}

fun ReminderResult.toRoomReminderResult(): RoomReminderResult {
    return RoomReminderResult(
        id,
        patientId,
        templateId,
        templateRevisionId,
        reminderDate,
        resultType,
        reminderDateTime
    )
}

/**
 * The enum is stored by its name, so toReminderTemplate can look it up again.
 */
fun ReminderTemplate.toRoomReminderTemplate(): RoomReminderTemplate {
    return RoomReminderTemplate(
        patientId,
        templateId,
        templateRevisionId,
        medicationNdc,
        medicationName,
        medicationNickname,
        medicationStrength,
        startDate,
        endDate,
        timesOfDay,
        RoomReminderTemplate.RoomDaysOfWeek(daysOfWeek),
        frequencyType.name,
        frequency,
        active
    )
}

package app.reminder.dao

import app.reminder.ReminderFormats
import app.reminder.RoomReminderTemplate
import f7.d_2
import java.time.LocalDate
import app.coroutine2.f_2
import app.coroutine2.h_2
import app.coroutine2.u_2
import z6.b_2
import z6.i_2
import z6.j_2

/**
 * Reads and writes rows of room_reminder_templates for ReminderTemplateRepository, converting
 * dates, times and days of week through a single ReminderFormats instance shared by every adapter
 * and query.
 */
class ReminderTemplateDao(__db: u_2) : ReminderTemplateRepository {

    private val db: u_2 = __db

    private val converters = ReminderFormats()

    private val insertAdapter = object : h_2<RoomReminderTemplate>() {
        // On a constraint conflict SQLite replaces the existing row instead of failing, so
        // inserting a template that clashes with a stored row overwrites that row.
        override fun b() =
            "INSERT OR REPLACE INTO `room_reminder_templates` (`patientId`,`templateId`,`templateRevisionId`,`medicationNdc`,`medicationName`,`medicationNickname`,`medicationStrength`,`startDate`,`endDate`,`timesOfDay`,`roomDaysOfWeek`,`frequencyType`,`frequency`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The bind positions must match the column order in the INSERT list above: 14
        // placeholders, patientId at 1 through active at 14.
        override fun a(statement: d_2, entity: RoomReminderTemplate) {
            statement.E(1, entity.patientId)
            statement.E(2, entity.templateId)
            statement.E(3, entity.templateRevisionId)
            statement.E(4, entity.medicationNdc)
            statement.E(5, entity.medicationName)
            statement.E(6, entity.medicationNickname)
            statement.E(7, entity.medicationStrength)
            // A date that formats to null takes a separate branch from a formatted date, so either
            // one can be written to the date columns.
            val startDateText = converters.formatDate(entity.startDate)
            if (startDateText == null) statement.i(8) else statement.E(8, startDateText)
            val endDateText = converters.formatDate(entity.endDate)
            if (endDateText == null) statement.i(9) else statement.E(9, endDateText)
            statement.E(10, converters.formatTimes(entity.timesOfDay))
            statement.E(11, converters.formatDaysOfWeek(entity.roomDaysOfWeek))
            statement.E(12, entity.frequencyType)
            // frequency is widened from Int to Long on write and narrowed back with toInt() on
            // read. For example, 3 is stored as 3 and read as 3.
            statement.h(13, entity.frequency.toLong())
            // Booleans are stored as 1 or 0. On read, any nonzero value counts as true.
            statement.h(14, if (entity.active) 1L else 0L)
        }
    }

    private val deleteAdapter = object : f_2<RoomReminderTemplate>() {
        override fun b() =
            "DELETE FROM `room_reminder_templates` WHERE `templateId` = ?"

        // Rows match on templateId alone. The other fields of the passed entity are ignored.
        override fun a(statement: d_2, entity: RoomReminderTemplate) {
            statement.E(1, entity.templateId)
        }
    }

    private val updateAdapter = object : f_2<RoomReminderTemplate>() {
        // OR ABORT makes a constraint violation fail the statement rather than skip or replace the
        // row.
        override fun b() =
            "UPDATE OR ABORT `room_reminder_templates` SET `patientId` = ?,`templateId` = ?,`templateRevisionId` = ?,`medicationNdc` = ?,`medicationName` = ?,`medicationNickname` = ?,`medicationStrength` = ?,`startDate` = ?,`endDate` = ?,`timesOfDay` = ?,`roomDaysOfWeek` = ?,`frequencyType` = ?,`frequency` = ?,`active` = ? WHERE `templateId` = ?"

        // Positions 1 to 14 follow the SET list in the same order as the insert binding.
        // templateId is also rewritten with its own value, so this update never moves a row to a
        // new key.
        override fun a(statement: d_2, entity: RoomReminderTemplate) {
            statement.E(1, entity.patientId)
            statement.E(2, entity.templateId)
            statement.E(3, entity.templateRevisionId)
            statement.E(4, entity.medicationNdc)
            statement.E(5, entity.medicationName)
            statement.E(6, entity.medicationNickname)
            statement.E(7, entity.medicationStrength)
            val startDateText = converters.formatDate(entity.startDate)
            if (startDateText == null) statement.i(8) else statement.E(8, startDateText)
            val endDateText = converters.formatDate(entity.endDate)
            if (endDateText == null) statement.i(9) else statement.E(9, endDateText)
            statement.E(10, converters.formatTimes(entity.timesOfDay))
            statement.E(11, converters.formatDaysOfWeek(entity.roomDaysOfWeek))
            statement.E(12, entity.frequencyType)
            statement.h(13, entity.frequency.toLong())
            statement.h(14, if (entity.active) 1L else 0L)
            // The last placeholder is the WHERE key
            statement.E(15, entity.templateId)
        }
    }

    override fun deleteAll(): Int {
        return b_2.e(db, false, true) { connection ->
            val statement = connection.g1("DELETE FROM room_reminder_templates")
            try {
                statement.f1()
                i_2.a(connection)
            } finally {
                statement.close()
            }
        }
    }

    override fun insert(vararg templates: RoomReminderTemplate) {
        b_2.e(db, false, true) { connection ->
            insertAdapter.d(connection, templates)
        }
    }

    /**
     * Returns null when no row has this NDC. With LIMIT 1 and no ORDER BY, SQL does not fix which
     * row comes back when several rows share the NDC.
     */
    override fun findByMedicationNdc(medicationNdc: String): RoomReminderTemplate? {
        return b_2.e(db, true, false) { connection ->
            val statement = connection.g1("SELECT * FROM room_reminder_templates WHERE medicationNdc = ? LIMIT 1")
            try {
                statement.E(1, medicationNdc)
                val mappedStatement = this
                val _cursorIndexOfPatientId = j_2.c(statement, "patientId")
                val _cursorIndexOfTemplateId = j_2.c(statement, "templateId")
                val _cursorIndexOfTemplateRevisionId = j_2.c(statement, "templateRevisionId")
                val _cursorIndexOfMedicationNdc = j_2.c(statement, "medicationNdc")
                val _cursorIndexOfMedicationName = j_2.c(statement, "medicationName")
                val _cursorIndexOfMedicationNickname = j_2.c(statement, "medicationNickname")
                val _cursorIndexOfMedicationStrength = j_2.c(statement, "medicationStrength")
                val _cursorIndexOfStartDate = j_2.c(statement, "startDate")
                val _cursorIndexOfEndDate = j_2.c(statement, "endDate")
                val _cursorIndexOfTimesOfDay = j_2.c(statement, "timesOfDay")
                val _cursorIndexOfRoomDaysOfWeek = j_2.c(statement, "roomDaysOfWeek")
                val _cursorIndexOfFrequencyType = j_2.c(statement, "frequencyType")
                val _cursorIndexOfFrequency = j_2.c(statement, "frequency")
                val _cursorIndexOfActive = j_2.c(statement, "active")
                var _item: RoomReminderTemplate? = null
                if (statement.f1()) {
                    val _tmpPatientId: String = statement.G0(_cursorIndexOfPatientId)
                    val _tmpTemplateId: String = statement.G0(_cursorIndexOfTemplateId)
                    val _tmpTemplateRevisionId: String = statement.G0(_cursorIndexOfTemplateRevisionId)
                    val _tmpMedicationNdc: String = statement.G0(_cursorIndexOfMedicationNdc)
                    val _tmpMedicationName: String = statement.G0(_cursorIndexOfMedicationName)
                    val _tmpMedicationNickname: String = statement.G0(_cursorIndexOfMedicationNickname)
                    val _tmpMedicationStrength: String = statement.G0(_cursorIndexOfMedicationStrength)
                    // startDate is required. A NULL column, or a value that parseDate turns into
                    // null, throws IllegalStateException, and the finally block still closes the
                    // statement.
                    val _tmpStartDate: LocalDate = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfStartDate)) null else statement.G0(_cursorIndexOfStartDate))
                        ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    // endDate may be absent, so a NULL column yields a null end date instead of an
                    // error.
                    val _tmpEndDate: LocalDate? = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfEndDate)) null else statement.G0(_cursorIndexOfEndDate))
                    val _tmpTimesOfDay = mappedStatement.converters.parseTimes(statement.G0(_cursorIndexOfTimesOfDay))
                    val _tmpRoomDaysOfWeek = mappedStatement.converters.parseDaysOfWeek(statement.G0(_cursorIndexOfRoomDaysOfWeek))
                    val _tmpFrequencyType: String = statement.G0(_cursorIndexOfFrequencyType)
                    val _tmpFrequency: Int = statement.getLong(_cursorIndexOfFrequency).toInt()
                    val _tmpActive: Boolean = statement.getLong(_cursorIndexOfActive).toInt() != 0
                    _item = RoomReminderTemplate(_tmpPatientId, _tmpTemplateId, _tmpTemplateRevisionId, _tmpMedicationNdc, _tmpMedicationName, _tmpMedicationNickname, _tmpMedicationStrength, _tmpStartDate, _tmpEndDate, _tmpTimesOfDay, _tmpRoomDaysOfWeek, _tmpFrequencyType, _tmpFrequency, _tmpActive)
                }
                _item
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Returns the Int produced by the delete adapter for the passed templates.
     */
    override fun delete(vararg roomReminderTemplate: RoomReminderTemplate): Int {
        return b_2.e(db, false, true) { connection ->
            deleteAdapter.c(connection, roomReminderTemplate)
        }
    }

    override fun update(vararg roomReminderTemplate: RoomReminderTemplate) {
        b_2.e(db, false, true) { connection ->
            updateAdapter.c(connection, roomReminderTemplate)
            // The count from the adapter is dropped, so update returns nothing to the caller.
            Unit
        }
    }

    /**
     * An empty table gives an empty list. Row order follows SQLite because the query has no ORDER
     * BY.
     */
    override fun getAll(): List<RoomReminderTemplate> {
        return b_2.e(db, true, false) { connection ->
            val statement = connection.g1("SELECT * FROM room_reminder_templates")
            try {
                val mappedStatement = this
                val _cursorIndexOfPatientId = j_2.c(statement, "patientId")
                val _cursorIndexOfTemplateId = j_2.c(statement, "templateId")
                val _cursorIndexOfTemplateRevisionId = j_2.c(statement, "templateRevisionId")
                val _cursorIndexOfMedicationNdc = j_2.c(statement, "medicationNdc")
                val _cursorIndexOfMedicationName = j_2.c(statement, "medicationName")
                val _cursorIndexOfMedicationNickname = j_2.c(statement, "medicationNickname")
                val _cursorIndexOfMedicationStrength = j_2.c(statement, "medicationStrength")
                val _cursorIndexOfStartDate = j_2.c(statement, "startDate")
                val _cursorIndexOfEndDate = j_2.c(statement, "endDate")
                val _cursorIndexOfTimesOfDay = j_2.c(statement, "timesOfDay")
                val _cursorIndexOfRoomDaysOfWeek = j_2.c(statement, "roomDaysOfWeek")
                val _cursorIndexOfFrequencyType = j_2.c(statement, "frequencyType")
                val _cursorIndexOfFrequency = j_2.c(statement, "frequency")
                val _cursorIndexOfActive = j_2.c(statement, "active")
                val _result = mutableListOf<RoomReminderTemplate>()
                while (statement.f1()) {
                    val _item: RoomReminderTemplate
                    val _tmpPatientId: String = statement.G0(_cursorIndexOfPatientId)
                    val _tmpTemplateId: String = statement.G0(_cursorIndexOfTemplateId)
                    val _tmpTemplateRevisionId: String = statement.G0(_cursorIndexOfTemplateRevisionId)
                    val _tmpMedicationNdc: String = statement.G0(_cursorIndexOfMedicationNdc)
                    val _tmpMedicationName: String = statement.G0(_cursorIndexOfMedicationName)
                    val _tmpMedicationNickname: String = statement.G0(_cursorIndexOfMedicationNickname)
                    val _tmpMedicationStrength: String = statement.G0(_cursorIndexOfMedicationStrength)
                    // Same rule as the single-row lookup: one row with a missing or unparseable
                    // startDate makes the whole call throw, and no partial list is returned.
                    val _tmpStartDate: LocalDate = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfStartDate)) null else statement.G0(_cursorIndexOfStartDate))
                        ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    val _tmpEndDate: LocalDate? = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfEndDate)) null else statement.G0(_cursorIndexOfEndDate))
                    val _tmpTimesOfDay = mappedStatement.converters.parseTimes(statement.G0(_cursorIndexOfTimesOfDay))
                    val _tmpRoomDaysOfWeek = mappedStatement.converters.parseDaysOfWeek(statement.G0(_cursorIndexOfRoomDaysOfWeek))
                    val _tmpFrequencyType: String = statement.G0(_cursorIndexOfFrequencyType)
                    val _tmpFrequency: Int = statement.getLong(_cursorIndexOfFrequency).toInt()
                    val _tmpActive: Boolean = statement.getLong(_cursorIndexOfActive).toInt() != 0
                    _item = RoomReminderTemplate(_tmpPatientId, _tmpTemplateId, _tmpTemplateRevisionId, _tmpMedicationNdc, _tmpMedicationName, _tmpMedicationNickname, _tmpMedicationStrength, _tmpStartDate, _tmpEndDate, _tmpTimesOfDay, _tmpRoomDaysOfWeek, _tmpFrequencyType, _tmpFrequency, _tmpActive)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        fun emptyList(): List<*> = kq.u_2.n()
    }
}

/*
 * Persists reminder templates in the room_reminder_templates table and reads them back, using the
 * Room library's connection and statement API. Writes go through three adapters that bind an
 * entity's fourteen fields in the same order; the update adapter adds the template id as a
 * fifteenth value for its WHERE clause. Reads resolve every column index once, then step rows and
 * rebuild each entity, sending dates, times and days of the week through one shared
 * ReminderFormats instance. Write methods run through performBlocking inside a transaction; the
 * two queries run read-only without one.
 */
package app.reminder.dao

import app.reminder.ReminderFormats
import app.reminder.RoomReminderTemplate
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import kotlin.reflect.KClass

/**
 * Implements ReminderTemplateRepository over the RoomDatabase it is handed, which every method
 * uses to obtain its connection.
 */
class ReminderTemplateDao(__db: RoomDatabase) : ReminderTemplateRepository {

    /**
     * Passed to every performBlocking call, so all reads and writes share this database's
     * connection handling.
     */
    private val db: RoomDatabase = __db

    /**
     * Shared by the three adapters and both queries, so a value is parsed back in the same format
     * that was used to write it.
     */
    private val converters = ReminderFormats()

    /**
     * Writes one row per template; the placeholder order must match the column list in
     * createQuery.
     */
    private val insertAdapter = object : EntityInsertAdapter<RoomReminderTemplate>() {
        // OR REPLACE makes a row that clashes on a unique or primary key get replaced instead of
        // failing the insert.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `room_reminder_templates` (`patientId`,`templateId`,`templateRevisionId`,`medicationNdc`,`medicationName`,`medicationNickname`,`medicationStrength`,`startDate`,`endDate`,`timesOfDay`,`roomDaysOfWeek`,`frequencyType`,`frequency`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds positions 1 to 14 in column order, so a new column needs a change in both the
        // query and this method, and also in the update adapter.
        override fun bind(statement: SQLiteStatement, entity: RoomReminderTemplate) {
            statement.bindText(1, entity.patientId)
            statement.bindText(2, entity.templateId)
            statement.bindText(3, entity.templateRevisionId)
            statement.bindText(4, entity.medicationNdc)
            statement.bindText(5, entity.medicationName)
            statement.bindText(6, entity.medicationNickname)
            statement.bindText(7, entity.medicationStrength)
            // If formatDate returns null the column is bound as SQL NULL; the readers reject a
            // NULL startDate but accept a NULL endDate.
            val startDateText = converters.formatDate(entity.startDate)
            if (startDateText == null) statement.bindNull(8) else statement.bindText(8, startDateText)
            val endDateText = converters.formatDate(entity.endDate)
            if (endDateText == null) statement.bindNull(9) else statement.bindText(9, endDateText)
            // Times of day and days of week are stored as single text columns, and the readers
            // rebuild them with parseTimes and parseDaysOfWeek.
            statement.bindText(10, converters.formatTimes(entity.timesOfDay))
            statement.bindText(11, converters.formatDaysOfWeek(entity.roomDaysOfWeek))
            statement.bindText(12, entity.frequencyType)
            // Frequency is stored as a 64-bit integer, and the readers turn it back into an Int
            // with toInt.
            statement.bindLong(13, entity.frequency.toLong())
            // Booleans are stored as integers; the readers treat any nonzero value as true, so 1
            // and 2 both read back as active.
            statement.bindLong(14, if (entity.active) 1L else 0L)
        }
    }

    /**
     * Matches rows on templateId only, so the entity's other fields do not affect which row is
     * deleted.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<RoomReminderTemplate>() {
        override fun createQuery() =
            "DELETE FROM `room_reminder_templates` WHERE `templateId` = ?"

        // Only the key is bound; a template whose id has no row deletes nothing and counts zero.
        override fun bind(statement: SQLiteStatement, entity: RoomReminderTemplate) {
            statement.bindText(1, entity.templateId)
        }
    }

    /**
     * Rewrites every column of the row whose templateId matches the entity's id; an entity with no
     * matching row changes nothing.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<RoomReminderTemplate>() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing or
        // skipping the row.
        override fun createQuery() =
            "UPDATE OR ABORT `room_reminder_templates` SET `patientId` = ?,`templateId` = ?,`templateRevisionId` = ?,`medicationNdc` = ?,`medicationName` = ?,`medicationNickname` = ?,`medicationStrength` = ?,`startDate` = ?,`endDate` = ?,`timesOfDay` = ?,`roomDaysOfWeek` = ?,`frequencyType` = ?,`frequency` = ?,`active` = ? WHERE `templateId` = ?"

        // Positions 1 to 14 repeat the insert adapter's binding order exactly.
        override fun bind(statement: SQLiteStatement, entity: RoomReminderTemplate) {
            statement.bindText(1, entity.patientId)
            statement.bindText(2, entity.templateId)
            statement.bindText(3, entity.templateRevisionId)
            statement.bindText(4, entity.medicationNdc)
            statement.bindText(5, entity.medicationName)
            statement.bindText(6, entity.medicationNickname)
            statement.bindText(7, entity.medicationStrength)
            val startDateText = converters.formatDate(entity.startDate)
            if (startDateText == null) statement.bindNull(8) else statement.bindText(8, startDateText)
            val endDateText = converters.formatDate(entity.endDate)
            if (endDateText == null) statement.bindNull(9) else statement.bindText(9, endDateText)
            statement.bindText(10, converters.formatTimes(entity.timesOfDay))
            statement.bindText(11, converters.formatDaysOfWeek(entity.roomDaysOfWeek))
            statement.bindText(12, entity.frequencyType)
            statement.bindLong(13, entity.frequency.toLong())
            statement.bindLong(14, if (entity.active) 1L else 0L)
            // The last placeholder is the WHERE key
            statement.bindText(15, entity.templateId)
        }
    }

    /**
     * Removes every row without a WHERE clause and returns how many went, which is 0 for an empty
     * table.
     */
    override fun deleteAll(): Int {
        // The flags request a writable connection inside a transaction.
        return performBlocking(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM room_reminder_templates")
            try {
                statement.step()
                // The change count is read after step and before close, so it reflects this
                // DELETE; it is the block's result and so the return value.
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
    }

    /**
     * All templates are inserted in one transaction; calling with no arguments inserts nothing.
     */
    override fun insert(vararg templates: RoomReminderTemplate) {
        performBlocking(db, false, true) { connection ->
            insertAdapter.insert(connection, templates)
        }
    }

    /**
     * Returns the first row whose medicationNdc equals the argument, or null when none matches;
     * with no ORDER BY, which row comes back when several match is not fixed.
     */
    override fun findByMedicationNdc(medicationNdc: String): RoomReminderTemplate? {
        // The flags request a read-only connection with no transaction.
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM room_reminder_templates WHERE medicationNdc = ? LIMIT 1")
            try {
                statement.bindText(1, medicationNdc)
                // Here this is the enclosing DAO, which lets the row mapping below reach its
                // converters.
                val mappedStatement = this
                // Indices are looked up by name once before stepping, and a missing column throws
                // before any row is read.
                val _cursorIndexOfPatientId = getColumnIndexOrThrow(statement, "patientId")
                val _cursorIndexOfTemplateId = getColumnIndexOrThrow(statement, "templateId")
                val _cursorIndexOfTemplateRevisionId = getColumnIndexOrThrow(statement, "templateRevisionId")
                val _cursorIndexOfMedicationNdc = getColumnIndexOrThrow(statement, "medicationNdc")
                val _cursorIndexOfMedicationName = getColumnIndexOrThrow(statement, "medicationName")
                val _cursorIndexOfMedicationNickname = getColumnIndexOrThrow(statement, "medicationNickname")
                val _cursorIndexOfMedicationStrength = getColumnIndexOrThrow(statement, "medicationStrength")
                val _cursorIndexOfStartDate = getColumnIndexOrThrow(statement, "startDate")
                val _cursorIndexOfEndDate = getColumnIndexOrThrow(statement, "endDate")
                val _cursorIndexOfTimesOfDay = getColumnIndexOrThrow(statement, "timesOfDay")
                val _cursorIndexOfRoomDaysOfWeek = getColumnIndexOrThrow(statement, "roomDaysOfWeek")
                val _cursorIndexOfFrequencyType = getColumnIndexOrThrow(statement, "frequencyType")
                val _cursorIndexOfFrequency = getColumnIndexOrThrow(statement, "frequency")
                val _cursorIndexOfActive = getColumnIndexOrThrow(statement, "active")
                // Stays null unless step yields a row, which is how an empty result becomes a null
                // return.
                var _item: RoomReminderTemplate? = null
                // Steps only once, so even without LIMIT 1 no more than one row would be read.
                if (statement.step()) {
                    val _tmpPatientId: String = statement.getText(_cursorIndexOfPatientId)
                    val _tmpTemplateId: String = statement.getText(_cursorIndexOfTemplateId)
                    val _tmpTemplateRevisionId: String = statement.getText(_cursorIndexOfTemplateRevisionId)
                    val _tmpMedicationNdc: String = statement.getText(_cursorIndexOfMedicationNdc)
                    val _tmpMedicationName: String = statement.getText(_cursorIndexOfMedicationName)
                    val _tmpMedicationNickname: String = statement.getText(_cursorIndexOfMedicationNickname)
                    val _tmpMedicationStrength: String = statement.getText(_cursorIndexOfMedicationStrength)
                    // A NULL startDate, or text that parseDate turns into null, throws an
                    // IllegalStateException instead of producing an entity.
                    val _tmpStartDate: LocalDate = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfStartDate)) null else statement.getText(_cursorIndexOfStartDate))
                        ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    // endDate is nullable, so a NULL column is passed through as a null date.
                    val _tmpEndDate: LocalDate? = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfEndDate)) null else statement.getText(_cursorIndexOfEndDate))
                    val _tmpTimesOfDay = mappedStatement.converters.parseTimes(statement.getText(_cursorIndexOfTimesOfDay))
                    val _tmpRoomDaysOfWeek = mappedStatement.converters.parseDaysOfWeek(statement.getText(_cursorIndexOfRoomDaysOfWeek))
                    val _tmpFrequencyType: String = statement.getText(_cursorIndexOfFrequencyType)
                    // The stored Long is narrowed with toInt, so a value outside the Int range
                    // would not come back unchanged.
                    val _tmpFrequency: Int = statement.getLong(_cursorIndexOfFrequency).toInt()
                    // Same rule as the insert side: 0 reads as false and any other value as true.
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
     * Deletes each template by templateId in one transaction and returns the total rows removed;
     * with three templates of which two exist, it returns 2.
     */
    override fun delete(vararg roomReminderTemplate: RoomReminderTemplate): Int {
        return performBlocking(db, false, true) { connection ->
            deleteAdapter.handleMultiple(connection, roomReminderTemplate)
        }
    }

    /**
     * Updates all given templates in one transaction; the row count from handleMultiple is
     * dropped.
     */
    override fun update(vararg roomReminderTemplate: RoomReminderTemplate) {
        performBlocking(db, false, true) { connection ->
            updateAdapter.handleMultiple(connection, roomReminderTemplate)
            // Makes the block return Unit, so the count from handleMultiple is not passed on to
            // the caller.
            Unit
        }
    }

    /**
     * Reads every row in table order as SQLite returns it and returns an empty list when the table
     * is empty.
     */
    override fun getAll(): List<RoomReminderTemplate> {
        // Read-only, with no transaction, like findByMedicationNdc.
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM room_reminder_templates")
            try {
                // As in findByMedicationNdc, this is the DAO, giving the row mapping access to
                // converters.
                val mappedStatement = this
                val _cursorIndexOfPatientId = getColumnIndexOrThrow(statement, "patientId")
                val _cursorIndexOfTemplateId = getColumnIndexOrThrow(statement, "templateId")
                val _cursorIndexOfTemplateRevisionId = getColumnIndexOrThrow(statement, "templateRevisionId")
                val _cursorIndexOfMedicationNdc = getColumnIndexOrThrow(statement, "medicationNdc")
                val _cursorIndexOfMedicationName = getColumnIndexOrThrow(statement, "medicationName")
                val _cursorIndexOfMedicationNickname = getColumnIndexOrThrow(statement, "medicationNickname")
                val _cursorIndexOfMedicationStrength = getColumnIndexOrThrow(statement, "medicationStrength")
                val _cursorIndexOfStartDate = getColumnIndexOrThrow(statement, "startDate")
                val _cursorIndexOfEndDate = getColumnIndexOrThrow(statement, "endDate")
                val _cursorIndexOfTimesOfDay = getColumnIndexOrThrow(statement, "timesOfDay")
                val _cursorIndexOfRoomDaysOfWeek = getColumnIndexOrThrow(statement, "roomDaysOfWeek")
                val _cursorIndexOfFrequencyType = getColumnIndexOrThrow(statement, "frequencyType")
                val _cursorIndexOfFrequency = getColumnIndexOrThrow(statement, "frequency")
                val _cursorIndexOfActive = getColumnIndexOrThrow(statement, "active")
                // Rows are appended in the order step yields them.
                val _result = mutableListOf<RoomReminderTemplate>()
                // Each loop pass builds one entity; a bad startDate in any row throws and discards
                // the rows read so far.
                while (statement.step()) {
                    val _item: RoomReminderTemplate
                    val _tmpPatientId: String = statement.getText(_cursorIndexOfPatientId)
                    val _tmpTemplateId: String = statement.getText(_cursorIndexOfTemplateId)
                    val _tmpTemplateRevisionId: String = statement.getText(_cursorIndexOfTemplateRevisionId)
                    val _tmpMedicationNdc: String = statement.getText(_cursorIndexOfMedicationNdc)
                    val _tmpMedicationName: String = statement.getText(_cursorIndexOfMedicationName)
                    val _tmpMedicationNickname: String = statement.getText(_cursorIndexOfMedicationNickname)
                    val _tmpMedicationStrength: String = statement.getText(_cursorIndexOfMedicationStrength)
                    // Same NULL rule as findByMedicationNdc: a missing startDate stops the whole
                    // read.
                    val _tmpStartDate: LocalDate = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfStartDate)) null else statement.getText(_cursorIndexOfStartDate))
                        ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    val _tmpEndDate: LocalDate? = mappedStatement.converters.parseDate(if (statement.isNull(_cursorIndexOfEndDate)) null else statement.getText(_cursorIndexOfEndDate))
                    val _tmpTimesOfDay = mappedStatement.converters.parseTimes(statement.getText(_cursorIndexOfTimesOfDay))
                    val _tmpRoomDaysOfWeek = mappedStatement.converters.parseDaysOfWeek(statement.getText(_cursorIndexOfRoomDaysOfWeek))
                    val _tmpFrequencyType: String = statement.getText(_cursorIndexOfFrequencyType)
                    val _tmpFrequency: Int = statement.getLong(_cursorIndexOfFrequency).toInt()
                    val _tmpActive: Boolean = statement.getLong(_cursorIndexOfActive).toInt() != 0
                    _item = RoomReminderTemplate(_tmpPatientId, _tmpTemplateId, _tmpTemplateRevisionId, _tmpMedicationNdc, _tmpMedicationName, _tmpMedicationNickname, _tmpMedicationStrength, _tmpStartDate, _tmpEndDate, _tmpTimesOfDay, _tmpRoomDaysOfWeek, _tmpFrequencyType, _tmpFrequency, _tmpActive)
                    _result.add(_item)
                }
                // The list is built inside the try, so it is returned only after the finally has
                // closed the statement.
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Holds no state; it only reports which converter classes must be supplied from outside.
     */
    companion object {
        /**
         * Returns an empty list because this DAO builds its own ReminderFormats instead of having
         * one supplied.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

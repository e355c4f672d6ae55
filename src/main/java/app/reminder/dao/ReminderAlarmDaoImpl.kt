/*
 * Stores and reads reminder alarm rows in the room_reminder_alarms table through a RoomDatabase.
 * Writes go through an insert adapter whose bind step turns each RoomReminderAlarm into four
 * statement parameters. Reads rebuild alarms column by column, so both sides must keep the same
 * column set and the same date-time text format from ReminderFormats. Each method runs one
 * statement inside performBlocking, read-only for queries and in a transaction for writes. Each
 * one closes its prepared statement in a finally block, even when binding or parsing throws.
 */
package app.reminder.dao

import app.reminder.ReminderFormats
import app.reminder.RoomReminderAlarm
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import kotlin.reflect.KClass

@Suppress("ktlint")
class ReminderAlarmDaoImpl(
    private val db: RoomDatabase
) : AlarmsDao {

    /**
     * One ReminderFormats instance is shared by the insert adapter and every query. It turns
     * reminderDateTime into stored text and back, so formatDateTime and parseDateTime have to
     * round-trip.
     */
    private val converters = ReminderFormats()

    private val insertionAdapter = object : EntityInsertAdapter<RoomReminderAlarm>() {
        // INSERT OR REPLACE makes a row that clashes on a primary or unique key replace the stored
        // one instead of failing, so inserting an alarm again overwrites it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `room_reminder_alarms` (`alarmId`,`pendingIntentId`,`medicationNdc`,`reminderDateTime`) VALUES (?,?,?,?)"

        // Parameter positions 1 to 4 follow the column order in createQuery. Reordering either
        // side without the other writes values into the wrong columns.
        override fun bind(s: SQLiteStatement, entity: RoomReminderAlarm) {
            s.bindText(1, entity.alarmId)
            // pendingIntentId is written as an integer, which is why reads fetch it with getLong
            // and narrow it back to Int.
            s.bindLong(2, entity.pendingIntentId.toLong())
            s.bindText(3, entity.medicationNdc)
            s.bindText(4, converters.formatDateTime(entity.reminderDateTime))
        }
    }
    override fun insert(reminderAlarm: RoomReminderAlarm) {
        // The flags are read-only false and in-transaction true, so the insert commits or rolls
        // back as one unit.
        performBlocking(db, false, true) { _connection ->
            insertionAdapter.insert(_connection, reminderAlarm)
        }
    }

    override fun findByMedicationNdc(medicationNdc: String): List<RoomReminderAlarm> {
            val _sql: String = "SELECT * FROM room_reminder_alarms WHERE medicationNdc = ?"
            return performBlocking(db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, medicationNdc)
                    // Column positions are resolved once from the SELECT * result before stepping.
                    // getColumnIndexOrThrow fails the call if the result lacks one of the four
                    // names.
                    val _columnIndexOfAlarmId: Int = getColumnIndexOrThrow(_stmt, "alarmId")
                    val _columnIndexOfPendingIntentId: Int = getColumnIndexOrThrow(_stmt, "pendingIntentId")
                    val _columnIndexOfMedicationNdc: Int = getColumnIndexOrThrow(_stmt, "medicationNdc")
                    val _columnIndexOfReminderDateTime: Int = getColumnIndexOrThrow(_stmt, "reminderDateTime")
                    val _result: MutableList<RoomReminderAlarm> = ArrayList<RoomReminderAlarm>()
                    // Each step yields one matching row. With no match the loop never runs and an
                    // empty list is returned.
                    while (_stmt.step()) {
                        val _item: RoomReminderAlarm
                        val _tmpAlarmId: String
                        _tmpAlarmId = _stmt.getText(_columnIndexOfAlarmId)
                        val _tmpPendingIntentId: Int
                        _tmpPendingIntentId = _stmt.getLong(_columnIndexOfPendingIntentId).toInt()
                        val _tmpMedicationNdc: String
                        _tmpMedicationNdc = _stmt.getText(_columnIndexOfMedicationNdc)
                        val _tmpReminderDateTime: LocalDateTime
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfReminderDateTime)
                        // Any exception from parseDateTime ends the whole query with no partial
                        // list, and the finally block still closes the statement.
                        _tmpReminderDateTime = converters.parseDateTime(_tmp)
                        _item = RoomReminderAlarm(_tmpAlarmId, _tmpPendingIntentId, _tmpMedicationNdc, _tmpReminderDateTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    override fun findByAlarmId(alarmId: String): RoomReminderAlarm? {
            val _sql: String = "SELECT * FROM room_reminder_alarms WHERE alarmId = ?"
            return performBlocking(db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, alarmId)
                    val _columnIndexOfAlarmId: Int = getColumnIndexOrThrow(_stmt, "alarmId")
                    val _columnIndexOfPendingIntentId: Int = getColumnIndexOrThrow(_stmt, "pendingIntentId")
                    val _columnIndexOfMedicationNdc: Int = getColumnIndexOrThrow(_stmt, "medicationNdc")
                    val _columnIndexOfReminderDateTime: Int = getColumnIndexOrThrow(_stmt, "reminderDateTime")
                    val _result: RoomReminderAlarm?
                    if (_stmt.step()) {
                        val _tmpAlarmId: String
                        _tmpAlarmId = _stmt.getText(_columnIndexOfAlarmId)
                        val _tmpPendingIntentId: Int
                        _tmpPendingIntentId = _stmt.getLong(_columnIndexOfPendingIntentId).toInt()
                        val _tmpMedicationNdc: String
                        _tmpMedicationNdc = _stmt.getText(_columnIndexOfMedicationNdc)
                        val _tmpReminderDateTime: LocalDateTime
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfReminderDateTime)
                        _tmpReminderDateTime = converters.parseDateTime(_tmp)
                        _result = RoomReminderAlarm(_tmpAlarmId, _tmpPendingIntentId, _tmpMedicationNdc, _tmpReminderDateTime)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    override fun deleteByMedicationNdc(medicationNdc: String): Int {
            val _sql: String = "DELETE FROM room_reminder_alarms WHERE medicationNdc = ?"
            return performBlocking(db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, medicationNdc)
                    // A single step runs the DELETE. getTotalChangedRows then reads how many rows
                    // that last statement on this connection removed: three alarms for the same
                    // medicationNdc give 3, and no match gives 0.
                    _stmt.step()
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    override fun deleteAll(): Int {
            val _sql: String = "DELETE FROM room_reminder_alarms"
            return performBlocking(db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    override fun count(): Int {
            val _sql: String = "SELECT COUNT(*) FROM room_reminder_alarms"
            return performBlocking(db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // COUNT(*) returns exactly one row even for an empty table, so one step is
                    // enough. Column 0 holds the count, which is 0 when the table is empty.
                    _stmt.step()
                    _stmt.getLong(0).toInt()
                } finally {
                    _stmt.close()
                }
            }
    }

    companion object {
        /**
         * Reports no type converters for the database to supply; date-time conversion comes from
         * the converters field instead.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

package app.reminder.dao

import app.reminder.ReminderFormats
import app.reminder.RoomReminderAlarm
import f7.d_2
import java.time.LocalDateTime
import app.coroutine2.h_2
import app.coroutine2.u_2

/**
 * Every query binds arguments by 1-based position and maps rows by column name, so the column
 * order of room_reminder_alarms does not matter.
 */
@Suppress("ktlint")
class ReminderAlarmDaoImpl(
    private val db: u_2
) : AlarmsDao {

    /**
     * The same formatter writes and parses reminderDateTime, so the stored text always round-trips
     * through one format.
     */
    private val converters = ReminderFormats()

    private val insertionAdapter = object : h_2<RoomReminderAlarm>() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique key replaces
        // it instead of failing the insert.
        override fun b(): String =
            "INSERT OR REPLACE INTO `room_reminder_alarms` (`alarmId`,`pendingIntentId`,`medicationNdc`,`reminderDateTime`) VALUES (?,?,?,?)"

        override fun a(s: d_2, entity: RoomReminderAlarm) {
            s.E(1, entity.alarmId)
            // Stored as a 64-bit integer; the read path narrows it back with toInt, which is exact
            // for any value written here since it started as an Int.
            s.h(2, entity.pendingIntentId.toLong())
            s.E(3, entity.medicationNdc)
            s.E(4, converters.formatDateTime(entity.reminderDateTime))
        }
    }
    override fun insert(reminderAlarm: RoomReminderAlarm) {
        z6.b_2.e(db, false, true) { _connection ->
            insertionAdapter.c(_connection, reminderAlarm)
        }
    }

    override fun findByMedicationNdc(medicationNdc: String): List<RoomReminderAlarm> {
            val _sql: String = "SELECT * FROM room_reminder_alarms WHERE medicationNdc = ?"
            return z6.b_2.e(db, true, false) { _connection ->
                val _stmt: d_2 = _connection.g1(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.E(_argIndex, medicationNdc)
                    // Column positions are resolved once before the loop rather than per row.
                    val _columnIndexOfAlarmId: Int = z6.j_2.c(_stmt, "alarmId")
                    val _columnIndexOfPendingIntentId: Int = z6.j_2.c(_stmt, "pendingIntentId")
                    val _columnIndexOfMedicationNdc: Int = z6.j_2.c(_stmt, "medicationNdc")
                    val _columnIndexOfReminderDateTime: Int = z6.j_2.c(_stmt, "reminderDateTime")
                    val _result: MutableList<RoomReminderAlarm> = ArrayList<RoomReminderAlarm>()
                    // There is no ORDER BY, so rows come back in whatever order SQLite yields; an
                    // unknown medicationNdc gives an empty list.
                    while (_stmt.f1()) {
                        val _item: RoomReminderAlarm
                        val _tmpAlarmId: String
                        _tmpAlarmId = _stmt.G0(_columnIndexOfAlarmId)
                        val _tmpPendingIntentId: Int
                        _tmpPendingIntentId = _stmt.getLong(_columnIndexOfPendingIntentId).toInt()
                        val _tmpMedicationNdc: String
                        _tmpMedicationNdc = _stmt.G0(_columnIndexOfMedicationNdc)
                        val _tmpReminderDateTime: LocalDateTime
                        val _tmp: String
                        _tmp = _stmt.G0(_columnIndexOfReminderDateTime)
                        _tmpReminderDateTime = converters.parseDateTime(_tmp)
                        _item = RoomReminderAlarm(_tmpAlarmId, _tmpPendingIntentId, _tmpMedicationNdc, _tmpReminderDateTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs even when parsing a row throws, so the statement is never left open.
                    _stmt.close()
                }
            }
    }

    override fun findByAlarmId(alarmId: String): RoomReminderAlarm? {
            val _sql: String = "SELECT * FROM room_reminder_alarms WHERE alarmId = ?"
            return z6.b_2.e(db, true, false) { _connection ->
                val _stmt: d_2 = _connection.g1(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.E(_argIndex, alarmId)
                    val _columnIndexOfAlarmId: Int = z6.j_2.c(_stmt, "alarmId")
                    val _columnIndexOfPendingIntentId: Int = z6.j_2.c(_stmt, "pendingIntentId")
                    val _columnIndexOfMedicationNdc: Int = z6.j_2.c(_stmt, "medicationNdc")
                    val _columnIndexOfReminderDateTime: Int = z6.j_2.c(_stmt, "reminderDateTime")
                    val _result: RoomReminderAlarm?
                    if (_stmt.f1()) {
                        val _tmpAlarmId: String
                        _tmpAlarmId = _stmt.G0(_columnIndexOfAlarmId)
                        val _tmpPendingIntentId: Int
                        _tmpPendingIntentId = _stmt.getLong(_columnIndexOfPendingIntentId).toInt()
                        val _tmpMedicationNdc: String
                        _tmpMedicationNdc = _stmt.G0(_columnIndexOfMedicationNdc)
                        val _tmpReminderDateTime: LocalDateTime
                        val _tmp: String
                        _tmp = _stmt.G0(_columnIndexOfReminderDateTime)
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
            return z6.b_2.e(db, false, true) { _connection ->
                val _stmt: d_2 = _connection.g1(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.E(_argIndex, medicationNdc)
                    // A single step executes the delete; it produces no rows.
                    _stmt.f1()
                    val _result: Int = z6.i_2.a(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    override fun deleteAll(): Int {
            // No WHERE clause, so every alarm row is removed.
            val _sql: String = "DELETE FROM room_reminder_alarms"
            return z6.b_2.e(db, false, true) { _connection ->
                val _stmt: d_2 = _connection.g1(_sql)
                try {
                    _stmt.f1()
                    val _result: Int = z6.i_2.a(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            }
    }

    companion object {
        /**
         * Empty because the formatter is created directly in this class rather than supplied.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

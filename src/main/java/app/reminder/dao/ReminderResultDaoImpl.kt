/*
 * Persists reminder results in room_reminder_results and reads them back either by patient and
 * date or by a list of ids. An insert adapter binds seven values per entity. The two queries
 * rebuild each RoomReminderResult column by column, using the shared ReminderFormats instance for
 * the date, the date-time and the ReminderResultStatus, so stored text and parsed values match.
 * Deletes work either by patient before a date through a bound statement, or by entity through
 * ReminderResultDeleteAdapter, which matches on id only. Each call runs inside performBlocking,
 * read-only for queries and in a transaction for writes, and closes its statement in a finally
 * block.
 */
package app.reminder.dao

import app.reminder.ReminderFormats
import app.reminder.RoomReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import java.time.LocalDateTime
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import kotlin.reflect.KClass

@Suppress("ktlint")
class ReminderResultDaoImpl(
  private val db: RoomDatabase
) : ResultsDao {

    /**
     * Converts reminderDate, reminderDateTime and resultType to and from stored text. The insert
     * binding and every read depend on these conversions round-tripping.
     */
    private val converters = ReminderFormats()

    private val insertionAdapter = object : EntityInsertAdapter<RoomReminderResult>() {
        // A row that clashes on a primary or unique key is replaced rather than rejected, so
        // re-inserting a result with the same key overwrites all seven columns.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `room_reminder_results` (`id`,`patientId`,`templateId`,`templateRevisionId`,`reminderDate`,`resultType`,`reminderDateTime`) VALUES (?,?,?,?,?,?,?)"

        // Positions 1 to 7 follow the column list in createQuery, so the two must change together.
        override fun bind(s: SQLiteStatement, entity: RoomReminderResult) {
            s.bindText(1, entity.id)
            s.bindText(2, entity.patientId)
            s.bindText(3, entity.templateId)
            s.bindText(4, entity.templateRevisionId)
            // formatDate may return null, and the column then gets SQL NULL. Reads later pass that
            // NULL to parseDate and throw if it yields null.
            val date = converters.formatDate(entity.reminderDate)
            if (date == null) {
                s.bindNull(5)
            } else {
                s.bindText(5, date)
            }
            // resultType is stored as the text produced by formatResultType and restored with
            // parseResultType.
            s.bindText(6, converters.formatResultType(entity.resultType))
            s.bindText(7, converters.formatDateTime(entity.reminderDateTime))
        }
    }

    /**
     * Deletes by the id column alone; other fields of the passed entities are not compared.
     */
    private val deleteAdapter: ReminderResultDeleteAdapter =
        ReminderResultDeleteAdapter()

    override fun insert(vararg results: RoomReminderResult) {
        // All the varargs are written inside one transaction, so a failure on any entity rolls
        // back the whole batch. An empty call inserts nothing.
        performBlocking(db, false, true) { _connection ->
            insertionAdapter.insert(_connection, results)
        }
    }

    override fun findByPatientIdBefore(
        patientId: String,
        date: LocalDate
    ): List<RoomReminderResult> {
            // reminderDate < ? compares the stored text, so the cut-off is exclusive and the
            // ordering is however the text from formatDate sorts. A result dated on the given date
            // itself is not returned.
            val _sql: String = "SELECT * FROM room_reminder_results WHERE patientId = ? AND reminderDate < ?"
            return performBlocking(db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, patientId)
                    _argIndex = 2
                    val _tmp: String? = converters.formatDate(date)
                    // If formatDate gives null, the parameter is bound as NULL. A comparison with
                    // NULL is never true in SQL, so the query then returns no rows.
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    // Column positions are looked up once per call, and getColumnIndexOrThrow
                    // throws if the result lacks any of the seven names.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPatientId: Int = getColumnIndexOrThrow(_stmt, "patientId")
                    val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfTemplateRevisionId: Int = getColumnIndexOrThrow(_stmt, "templateRevisionId")
                    val _columnIndexOfReminderDate: Int = getColumnIndexOrThrow(_stmt, "reminderDate")
                    val _columnIndexOfResultType: Int = getColumnIndexOrThrow(_stmt, "resultType")
                    val _columnIndexOfReminderDateTime: Int = getColumnIndexOrThrow(_stmt, "reminderDateTime")
                    val _result: MutableList<RoomReminderResult> = ArrayList<RoomReminderResult>()
                    while (_stmt.step()) {
                        val _item: RoomReminderResult
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpPatientId: String
                        _tmpPatientId = _stmt.getText(_columnIndexOfPatientId)
                        val _tmpTemplateId: String
                        _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                        val _tmpTemplateRevisionId: String
                        _tmpTemplateRevisionId = _stmt.getText(_columnIndexOfTemplateRevisionId)
                        val _tmpReminderDate: LocalDate
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfReminderDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfReminderDate)
                        }
                        val _tmp_2: LocalDate? = converters.parseDate(_tmp_1)
                        // A row whose date parses to null aborts the whole call with
                        // IllegalStateException, so no partial list is returned. The statement is
                        // still closed in finally.
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        } else {
                            _tmpReminderDate = _tmp_2
                        }
                        val _tmpResultType: ReminderResultStatus
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfResultType)
                        _tmpResultType = converters.parseResultType(_tmp_3)
                        val _tmpReminderDateTime: LocalDateTime
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfReminderDateTime)
                        _tmpReminderDateTime = converters.parseDateTime(_tmp_4)
                        _item = RoomReminderResult(
                            _tmpId,
                            _tmpPatientId,
                            _tmpTemplateId,
                            _tmpTemplateRevisionId,
                            _tmpReminderDate,
                            _tmpResultType,
                            _tmpReminderDateTime
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

    override fun findByIds(ids: List<String>): List<RoomReminderResult> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The IN list is built per call with one placeholder per id. For example, three ids give
        // IN (?,?,?), bound at positions 1 to 3.
        _stringBuilder.append("SELECT * FROM room_reminder_results WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Positions start at 1 and follow list order. A duplicate id binds twice, but its
                // row is still returned once, since IN only tests membership.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPatientId: Int = getColumnIndexOrThrow(_stmt, "patientId")
                val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
                val _columnIndexOfTemplateRevisionId: Int = getColumnIndexOrThrow(_stmt, "templateRevisionId")
                val _columnIndexOfReminderDate: Int = getColumnIndexOrThrow(_stmt, "reminderDate")
                val _columnIndexOfResultType: Int = getColumnIndexOrThrow(_stmt, "resultType")
                val _columnIndexOfReminderDateTime: Int = getColumnIndexOrThrow(_stmt, "reminderDateTime")
                val _result: MutableList<RoomReminderResult> = ArrayList<RoomReminderResult>()
                // Without ORDER BY, rows come back in whatever order SQLite yields them, not the
                // order of ids. Ids with no row are simply absent.
                while (_stmt.step()) {
                    val _item_1: RoomReminderResult
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPatientId: String
                    _tmpPatientId = _stmt.getText(_columnIndexOfPatientId)
                    val _tmpTemplateId: String
                    _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                    val _tmpTemplateRevisionId: String
                    _tmpTemplateRevisionId = _stmt.getText(_columnIndexOfTemplateRevisionId)
                    val _tmpReminderDate: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfReminderDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfReminderDate)
                    }
                    val _tmp_1: LocalDate? = converters.parseDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    } else {
                        _tmpReminderDate = _tmp_1
                    }
                    val _tmpResultType: ReminderResultStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfResultType)
                    _tmpResultType = converters.parseResultType(_tmp_2)
                    val _tmpReminderDateTime: LocalDateTime
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfReminderDateTime)
                    _tmpReminderDateTime = converters.parseDateTime(_tmp_3)
                    _item_1 = RoomReminderResult(
                        _tmpId,
                        _tmpPatientId,
                        _tmpTemplateId,
                        _tmpTemplateRevisionId,
                        _tmpReminderDate,
                        _tmpResultType,
                        _tmpReminderDateTime
                    )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun deleteByPatientIdBefore(
        patientId: String,
        date: LocalDate
    ): Int {
            // This uses the same exclusive textual cut-off as findByPatientIdBefore, so a query
            // and a delete with the same arguments cover the same rows.
            val _sql: String = "DELETE FROM room_reminder_results WHERE patientId = ? AND reminderDate < ?"
            return performBlocking(db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, patientId)
                    _argIndex = 2
                    val _tmp: String? = converters.formatDate(date)
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    // One step executes the DELETE. getTotalChangedRows then reports how many rows
                    // it removed: four older results for the patient give 4, and none give 0.
                    _stmt.step()
                    val _result: Int = getTotalChangedRows(_connection)
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

    /**
     * handleMultiple runs the id-bound DELETE once per entity in the same transaction and returns
     * the summed count. An entity whose id is not stored adds 0.
     */
    override fun delete(vararg roomReminderResult: RoomReminderResult): Int = performBlocking(db, false, true) { _connection ->
            deleteAdapter.handleMultiple(_connection, roomReminderResult)
        }

    companion object {
        /**
         * Reports no type converters for the database to supply; conversions come from the
         * converters field.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

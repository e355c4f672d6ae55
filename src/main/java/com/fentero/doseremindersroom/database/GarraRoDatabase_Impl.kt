/*
 * Implements the reminder database: it creates, drops, validates and clears three tables and hands
 * out one shared DAO instance per accessor. When Room opens the database it uses the delegate from
 * createOpenDelegate to build the tables, write the identity hash and check the live schema
 * against the expected columns. It then starts the invalidation tracker for the same three table
 * names. The DAO accessors share this database instance, and each DAO is built on first use. The
 * table names, column lists and nullability are repeated in createAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker, so a change to one must be made in all of them.
 */
package com.fentero.doseremindersroom.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.reminder.dao.AlarmsDao
import app.reminder.dao.ReminderAlarmDaoImpl
import app.reminder.dao.ReminderResultDaoImpl
import app.reminder.dao.ReminderTemplateDao
import app.reminder.dao.ReminderTemplateRepository
import app.reminder.dao.ResultsDao
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import kotlin.reflect.KClass

/**
 * The unchecked-cast warning is suppressed for the whole class.
 */
@Suppress(names = ["UNCHECKED_CAST"])
public class GarraRoDatabase_Impl : GarraRoDatabase() {
  /**
   * With Kotlin's default synchronized lazy, the DAO is built on the first call to alarmDao() and
   * every later call returns that same instance, even when the first calls come from several
   * threads.
   */
  private val _alarmDao: Lazy<AlarmsDao> = lazy {
    this@GarraRoDatabase_Impl.createAlarmDao()
  }

  /**
   * This backs templateDao(). It holds a ResultsDao whose value is the ReminderResultDaoImpl built
   * by createTemplateDao.
   */
  private val _templateDao: Lazy<ResultsDao> = lazy {
    this@GarraRoDatabase_Impl.createTemplateDao()
  }

  /**
   * This backs resultDao(). It holds a ReminderTemplateRepository whose value is the
   * ReminderTemplateDao built by createResultDao.
   */
  private val _resultDao: Lazy<ReminderTemplateRepository> = lazy {
    this@GarraRoDatabase_Impl.createResultDao()
  }

  /**
   * The delegate is given schema version 1 and two hash strings. The first hash string is the same
   * one that createAllTables writes into room_master_table.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "9fed89d8cda1441351ad045e3dccecbf", "cc6a1b4ab844d8347240c03fcfd8fae9") {
      // Every statement uses IF NOT EXISTS, so running it against a database that already has the
      // tables does not fail. Each table has a single TEXT primary key, and endDate is the only
      // nullable column in any of them.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_reminder_alarms` (`alarmId` TEXT NOT NULL, `pendingIntentId` INTEGER NOT NULL, `medicationNdc` TEXT NOT NULL, `reminderDateTime` TEXT NOT NULL, PRIMARY KEY(`alarmId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_reminder_templates` (`patientId` TEXT NOT NULL, `templateId` TEXT NOT NULL, `templateRevisionId` TEXT NOT NULL, `medicationNdc` TEXT NOT NULL, `medicationName` TEXT NOT NULL, `medicationNickname` TEXT NOT NULL, `medicationStrength` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `timesOfDay` TEXT NOT NULL, `roomDaysOfWeek` TEXT NOT NULL, `frequencyType` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`templateId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_reminder_results` (`id` TEXT NOT NULL, `patientId` TEXT NOT NULL, `templateId` TEXT NOT NULL, `templateRevisionId` TEXT NOT NULL, `reminderDate` TEXT NOT NULL, `resultType` TEXT NOT NULL, `reminderDateTime` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The master table keeps the identity hash in the fixed row with id 42. INSERT OR REPLACE
        // overwrites that row, so repeated runs still leave exactly one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fed89d8cda1441351ad045e3dccecbf')")
      }

      // Only the three reminder tables are dropped; room_master_table and its hash row stay in
      // place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `room_reminder_alarms`")
        connection.execSQL("DROP TABLE IF EXISTS `room_reminder_templates`")
        connection.execSQL("DROP TABLE IF EXISTS `room_reminder_results`")
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      }

      // Passing the open connection to the invalidation tracker lets writes to the three tables be
      // reported to observers.
      public override fun onOpen(connection: SQLiteConnection) {
        this@GarraRoDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // Once migrations have run, this removes any FTS sync triggers left on the connection.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // The three tables are checked in order: alarms, then templates, then results. For each one,
      // an expected TableInfo is built and compared with the table read from the connection. The
      // first mismatch returns a failing result straight away, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRoomReminderAlarms: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Primary key position 1 makes alarmId the only key column. A position of 0 on every other
        // column keeps them out of the key.
        _columnsRoomReminderAlarms.put("alarmId", TableInfo.Column("alarmId", "TEXT", true, 1, null, 1))
        _columnsRoomReminderAlarms.put("pendingIntentId", TableInfo.Column("pendingIntentId", "INTEGER", true, 0,
            null, 1))
        _columnsRoomReminderAlarms.put("medicationNdc", TableInfo.Column("medicationNdc", "TEXT", true, 0, null,
            1))
        _columnsRoomReminderAlarms.put("reminderDateTime", TableInfo.Column("reminderDateTime", "TEXT", true, 0,
            null, 1))
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysRoomReminderAlarms: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomReminderAlarms: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRoomReminderAlarms: TableInfo = TableInfo("room_reminder_alarms", _columnsRoomReminderAlarms,
            _foreignKeysRoomReminderAlarms, _indicesRoomReminderAlarms)
        val _existingRoomReminderAlarms: TableInfo = TableInfo.read(connection, "room_reminder_alarms")
        // TableInfo equality compares the table name, the columns (including type, notNull and key
        // position), the foreign keys and the indices. Any difference fails validation.
        if (!_infoRoomReminderAlarms.equals(_existingRoomReminderAlarms)) {
          // trimMargin strips everything up to each leading '|'. The message is therefore the
          // table and model name, then 'Expected:' with the built TableInfo, then 'Found:' with
          // the TableInfo read from the database.
          return RoomOpenDelegate.ValidationResult(false, """
              |room_reminder_alarms(com.fentero.doseremindersroom.model.RoomReminderAlarm).
              | Expected:
              |$_infoRoomReminderAlarms
              | Found:
              |$_existingRoomReminderAlarms
              """.trimMargin())
        }
        // The template columns must match the CREATE TABLE statement for room_reminder_templates
        // in name, SQL type and nullability. Otherwise validation fails.
        val _columnsRoomReminderTemplates: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsRoomReminderTemplates.put("patientId", TableInfo.Column("patientId", "TEXT", true, 0, null, 1))
        // Only templateId carries key position 1, so one patient can own many template rows, but a
        // templateId appears at most once.
        _columnsRoomReminderTemplates.put("templateId", TableInfo.Column("templateId", "TEXT", true, 1, null, 1))
        _columnsRoomReminderTemplates.put("templateRevisionId", TableInfo.Column("templateRevisionId", "TEXT",
            true, 0, null, 1))
        _columnsRoomReminderTemplates.put("medicationNdc", TableInfo.Column("medicationNdc", "TEXT", true, 0,
            null, 1))
        _columnsRoomReminderTemplates.put("medicationName", TableInfo.Column("medicationName", "TEXT", true, 0,
            null, 1))
        _columnsRoomReminderTemplates.put("medicationNickname", TableInfo.Column("medicationNickname", "TEXT",
            true, 0, null, 1))
        _columnsRoomReminderTemplates.put("medicationStrength", TableInfo.Column("medicationStrength", "TEXT",
            true, 0, null, 1))
        _columnsRoomReminderTemplates.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null, 1))
        // notNull is false here, matching the one column in CREATE TABLE that has no NOT NULL.
        _columnsRoomReminderTemplates.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, 1))
        _columnsRoomReminderTemplates.put("timesOfDay", TableInfo.Column("timesOfDay", "TEXT", true, 0, null, 1))
        _columnsRoomReminderTemplates.put("roomDaysOfWeek", TableInfo.Column("roomDaysOfWeek", "TEXT", true, 0,
            null, 1))
        _columnsRoomReminderTemplates.put("frequencyType", TableInfo.Column("frequencyType", "TEXT", true, 0,
            null, 1))
        _columnsRoomReminderTemplates.put("frequency", TableInfo.Column("frequency", "INTEGER", true, 0, null, 1))
        _columnsRoomReminderTemplates.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
        val _foreignKeysRoomReminderTemplates: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomReminderTemplates: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRoomReminderTemplates: TableInfo = TableInfo("room_reminder_templates",
            _columnsRoomReminderTemplates, _foreignKeysRoomReminderTemplates,
            _indicesRoomReminderTemplates)
        val _existingRoomReminderTemplates: TableInfo = TableInfo.read(connection, "room_reminder_templates")
        if (!_infoRoomReminderTemplates.equals(_existingRoomReminderTemplates)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |room_reminder_templates(com.fentero.doseremindersroom.model.RoomReminderTemplate).
              | Expected:
              |$_infoRoomReminderTemplates
              | Found:
              |$_existingRoomReminderTemplates
              """.trimMargin())
        }
        // The result rows are keyed by their own id, so several results can share a templateId and
        // templateRevisionId.
        val _columnsRoomReminderResults: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsRoomReminderResults.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsRoomReminderResults.put("patientId", TableInfo.Column("patientId", "TEXT", true, 0, null, 1))
        _columnsRoomReminderResults.put("templateId", TableInfo.Column("templateId", "TEXT", true, 0, null, 1))
        _columnsRoomReminderResults.put("templateRevisionId", TableInfo.Column("templateRevisionId", "TEXT",
            true, 0, null, 1))
        _columnsRoomReminderResults.put("reminderDate", TableInfo.Column("reminderDate", "TEXT", true, 0, null, 1))
        _columnsRoomReminderResults.put("resultType", TableInfo.Column("resultType", "TEXT", true, 0, null, 1))
        _columnsRoomReminderResults.put("reminderDateTime", TableInfo.Column("reminderDateTime", "TEXT", true, 0,
            null, 1))
        val _foreignKeysRoomReminderResults: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomReminderResults: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRoomReminderResults: TableInfo = TableInfo("room_reminder_results",
            _columnsRoomReminderResults, _foreignKeysRoomReminderResults,
            _indicesRoomReminderResults)
        val _existingRoomReminderResults: TableInfo = TableInfo.read(connection, "room_reminder_results")
        if (!_infoRoomReminderResults.equals(_existingRoomReminderResults)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |room_reminder_results(com.fentero.doseremindersroom.model.RoomReminderResult).
              | Expected:
              |$_infoRoomReminderResults
              | Found:
              |$_existingRoomReminderResults
              """.trimMargin())
        }
        // This is reached only when all three tables matched, so it reports success with no
        // message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * This deletes the rows of the three reminder tables. room_master_table is not in the list, so
   * the identity hash survives.
   */
  public override fun clearAllTables() {
    super.performClear(false, "room_reminder_alarms", "room_reminder_templates", "room_reminder_results")
  }

  /**
   * The empty maps mean no shadow tables and no views are tracked. Only the three named tables,
   * which must match the names in createAllTables, produce invalidations.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String, MutableSet<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_reminder_alarms", "room_reminder_templates",
        "room_reminder_results")
  }

  /**
   * Each DAO type is mapped to the converter classes that its implementation reports.
   * ReminderTemplateRepository takes its list from ReminderTemplateDao, which is the same class
   * that createResultDao builds.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
    _typeConvertersMap.put(ReminderTemplateRepository::class,
            ReminderTemplateDao.getRequiredConverters())
    _typeConvertersMap.put(AlarmsDao::class,
            ReminderAlarmDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ResultsDao::class,
            ReminderResultDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The returned set is empty, so no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The returned list is empty, so no automatic migrations are registered here.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
      {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * This returns the instance held by _alarmDao; the first call builds it through createAlarmDao.
   */
  public override fun alarmDao(): AlarmsDao {
    return _alarmDao.value
  }

  /**
   * The DAO is given this database instance. It is called only from the _alarmDao initializer.
   */
  private fun createAlarmDao(): ReminderAlarmDaoImpl = ReminderAlarmDaoImpl(this)

  /**
   * This returns the lazily built ReminderResultDaoImpl as a ResultsDao; every call gets the same
   * instance.
   */
  public override fun templateDao(): ResultsDao {
    return _templateDao.value
  }

  private fun createTemplateDao(): ReminderResultDaoImpl = ReminderResultDaoImpl(this)

  /**
   * This returns the lazily built ReminderTemplateDao as a ReminderTemplateRepository; every call
   * gets the same instance.
   */
  public override fun resultDao(): ReminderTemplateRepository {
    return _resultDao.value
  }

  private fun createResultDao(): ReminderTemplateDao = ReminderTemplateDao(this)
}

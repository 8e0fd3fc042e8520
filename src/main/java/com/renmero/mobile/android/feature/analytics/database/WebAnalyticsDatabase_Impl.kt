/*
 * Room's concrete database for WebAnalyticsDatabase, which creates, checks and clears the Event
 * table and hands out one shared AnalyticsDaoImpl. Room calls createOpenDelegate when it opens the
 * file. On the first open the delegate creates the tables and stores the identity hash. On later
 * opens it compares the on-disk Event table with the expected shape before use. The invalidation
 * tracker and clearAllTables both act on the Event table only.
 */
package com.renmero.mobile.android.feature.analytics.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class WebAnalyticsDatabase_Impl : WebAnalyticsDatabase() {
  /**
   * The DAO is created on the first analyticsDao call, and that same instance is returned on every
   * later call.
   */
  private val analyticsDao: Lazy<AnalyticsDaoImpl> = lazy {
    AnalyticsDaoImpl(this)
  }

  override fun analyticsDao(): AnalyticsDao = analyticsDao.value

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the one written to room_master_table below; Room compares the stored value
    // on open to detect a schema change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "79e8edecee101cc932d7fc26fd6391c2", "ee41011edaa0957a93c23e6775d8305d") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, and OR REPLACE keeps it as a single row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79e8edecee101cc932d7fc26fd6391c2')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only Event and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `Event`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking for this connection each time the database opens.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary-key position and default. id is the only
        // key column, at position 1; data has position 0, meaning it is not part of the key.
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = read(connection, "Event")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // lists both the expected and the found shapes.
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Event(com.renmero.mobile.android.feature.analytics.database.EventEntity).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so only writes to Event trigger invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event")
  }

  override fun clearAllTables() {
    super.performClear(false, "Event")
  }

  override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // The DAO needs no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(AnalyticsDao::class, AnalyticsDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }
}

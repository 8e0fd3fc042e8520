/*
 * Implements ExperimentDatabase for Room around the single experiments table and hands out one
 * lazily built ExperimentDaoImpl. Room opens the database through the delegate from
 * createOpenDelegate. That delegate creates the tables on a fresh file and drops FTS sync triggers
 * before migrating. It also checks the stored table against the expected columns and starts
 * invalidation tracking on open. No auto migrations are declared, and the only type converters
 * registered are those ExperimentDaoImpl reports.
 */
package com.renmero.mobile.android.feature.experiment.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDaoImpl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ExperimentDatabase_Impl : ExperimentDatabase() {
  /**
   * Built on the first getExperimentDao call and reused afterward, so all callers share one DAO
   * bound to this database.
   */
  private val experimentDao: Lazy<ExperimentDao> = lazy {
    ExperimentDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 matches the @Database annotation. The first hash is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "656cb18c5e3a024ece8cd3b49862e47c", "e31abdea1c1c48c4f3b6d9c2a43e5b04") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // key is the primary key, so two rows can never share a key. variation is the only
        // nullable column, and enabled is stored as an INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `experiments` (`key` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `variation` TEXT, `variablesJson` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '656cb18c5e3a024ece8cd3b49862e47c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `experiments`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs before any migration so that leftover FTS triggers cannot interfere with schema
      // changes.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected shape of experiments and compares it with what TableInfo.read finds on
      // disk. Any difference yields a failed result that carries both descriptions; foreign keys
      // and indices are expected to be empty.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsExperiments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments start with name, type, a not-null flag and the primary-key position. Only
        // key has position 1, and variation is the single column with the not-null flag false.
        _columnsExperiments.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsExperiments.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
        _columnsExperiments.put("variation", TableInfo.Column("variation", "TEXT", false, 0, null, 1))
        _columnsExperiments.put("variablesJson", TableInfo.Column("variablesJson", "TEXT", true, 0, null, 1))
        val _foreignKeysExperiments: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesExperiments: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoExperiments: TableInfo = TableInfo("experiments", _columnsExperiments, _foreignKeysExperiments, _indicesExperiments)
        val _existingExperiments: TableInfo = TableInfo.read(connection, "experiments")
        if (!_infoExperiments.equals(_existingExperiments)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |experiments(com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity).
              | Expected:
              |""".trimMargin() + _infoExperiments + """
              |
              | Found:
              |""".trimMargin() + _existingExperiments)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no shadow or view tables, so the tracker watches only experiments.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "experiments")
  }

  /**
   * Empties the experiments table, the only table this database lists.
   */
  public override fun clearAllTables() {
    super.performClear(false, "experiments")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Converters required by the DAO are registered under the DAO class.
    _typeConvertersMap.put(ExperimentDao::class, ExperimentDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list; this database defines no auto migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getExperimentDao(): ExperimentDao = experimentDao.value
}

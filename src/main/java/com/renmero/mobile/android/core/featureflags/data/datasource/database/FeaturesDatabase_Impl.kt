/*
 * Builds and checks the SQLite schema for FeaturesDatabase and hands out its two DAOs. Room calls
 * the open delegate to create tables on first open and to validate them against the expected
 * column layout on later opens. The delegate also sets up invalidation tracking once a connection
 * is open. Each DAO is created lazily on first request and reused for the life of the database
 * object. There are no migrations, auto-migration specs or type converters.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class FeaturesDatabase_Impl : FeaturesDatabase() {
  /**
   * lazy gives one DAO instance per database object, built only when featureServerDao() is first
   * called.
   */
  private val _featureServerDao: Lazy<FeatureServerDao> = lazy {
    FeatureServerDaoImpl(this)
  }

  private val _featureUserDao: Lazy<FeatureFlagsStorageDao> = lazy {
    FeatureUserDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first string is the same value that createAllTables stores as identity_hash in
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "6e1f456383b50d2f3095a6b78988625f", "7b1118fff1b1eca884d182569ff5f329") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run against a file that already has the tables. featureId as
        // primary key is what lets INSERT OR REPLACE overwrite by id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeatureServer` (`featureId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`featureId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeatureUser` (`featureId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`featureId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e1f456383b50d2f3095a6b78988625f')")
      }

      // Only the two feature tables are dropped, and room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `FeatureServer`")
        connection.execSQL("DROP TABLE IF EXISTS `FeatureUser`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Needed so that table changes made through this connection notify observers registered on
        // the invalidation tracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Compares the expected layout of each table with what TableInfo.read finds in the file.
      // FeatureServer is checked first, and the first mismatch returns false with an
      // Expected/Found message without checking the remaining table.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFeatureServer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments give name, type, not-null and primary-key position. featureId is key
        // position 1, and enabled uses 0 because it is not part of the key.
        _columnsFeatureServer.put("featureId", TableInfo.Column("featureId", "TEXT", true, 1, null, 1))
        _columnsFeatureServer.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
        val _foreignKeysFeatureServer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureServer: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureServer: TableInfo = TableInfo("FeatureServer", _columnsFeatureServer, _foreignKeysFeatureServer, _indicesFeatureServer)
        val _existingFeatureServer: TableInfo = TableInfo.read(connection, "FeatureServer")
        if (!_infoFeatureServer.equals(_existingFeatureServer)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FeatureServer(com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServer).
              | Expected:
              |""".trimMargin() + _infoFeatureServer + """
              |
              | Found:
              |""".trimMargin() + _existingFeatureServer)
        }
        val _columnsFeatureUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeatureUser.put("featureId", TableInfo.Column("featureId", "TEXT", true, 1, null, 1))
        _columnsFeatureUser.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
        val _foreignKeysFeatureUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureUser: TableInfo = TableInfo("FeatureUser", _columnsFeatureUser, _foreignKeysFeatureUser, _indicesFeatureUser)
        val _existingFeatureUser: TableInfo = TableInfo.read(connection, "FeatureUser")
        if (!_infoFeatureUser.equals(_existingFeatureUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FeatureUser(com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureUser).
              | Expected:
              |""".trimMargin() + _infoFeatureUser + """
              |
              | Found:
              |""".trimMargin() + _existingFeatureUser)
        }
        // Both tables matched, so the schema is accepted with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only changes to these two tables are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FeatureServer", "FeatureUser")
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle, which matches the empty
    // foreign-key sets used in validation.
    super.performClear(false, "FeatureServer", "FeatureUser")
  }

  /**
   * The empty set here and the empty list below mean no auto-migration specs or auto-migrations
   * exist.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Both DAOs report empty converter lists because their columns are only String and Boolean.
    _typeConvertersMap.put(FeatureServerDao::class, FeatureServerDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FeatureFlagsStorageDao::class, FeatureUserDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun featureServerDao(): FeatureServerDao = _featureServerDao.value

  override fun featureUserDao(): FeatureFlagsStorageDao = _featureUserDao.value
}

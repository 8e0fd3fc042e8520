package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length")
@Generated("androidx.room.RoomProcessor")
internal class ConfigCacheDatabase_Impl : ConfigCacheDatabase() {
  private val propertyDaoLazy: Lazy<PropertyDao> = lazy {
    PropertyDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "8a9c7d16b154ef6ce014493062613c1b", "0ff94c7cbd090652759fafefefb798a9") {
      public override fun createAllTables(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `properties` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a9c7d16b154ef6ce014493062613c1b')")
      }

      public override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `properties`")
      }

      public override fun onCreate(db: SQLiteConnection) {
      }

      public override fun onOpen(db: SQLiteConnection) {
        internalInitInvalidationTracker(db)
      }

      public override fun onPostMigrate(db: SQLiteConnection) {
      }

      public override fun onPreMigrate(db: SQLiteConnection) {
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsProperties: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProperties.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProperties.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProperties: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProperties: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProperties: TableInfo = TableInfo("properties", _columnsProperties, _foreignKeysProperties, _indicesProperties)
        val _existingProperties: TableInfo = TableInfo.read(db, "properties")
        if (!_infoProperties.equals(_existingProperties)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |properties(com.renmero.mobile.android.feature.config.data.cache.ConfigCacheProperty).
              | Expected:
              |""".trimMargin() + _infoProperties + """
              |
              | Found:
              |""".trimMargin() + _existingProperties)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "properties")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _result: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _result
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PropertyDao::class, PropertyDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    super.performClear(false, "properties")
  }

  public override fun getPropertyDao(): PropertyDao = propertyDaoLazy.value
}

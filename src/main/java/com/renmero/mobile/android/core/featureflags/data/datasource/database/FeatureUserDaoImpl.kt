/*
 * Implements FeatureFlagsStorageDao over the FeatureUser table, running SQL statements through
 * performSuspending. saveFeatureFlags writes one row in a write transaction using INSERT OR
 * REPLACE, so saving an id that already exists overwrites its enabled value. loadFeatures reads
 * every row read-only, and clearFeatures deletes them all. No method filters by id.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class FeatureUserDaoImpl(
  __db: RoomDatabase,
) : FeatureFlagsStorageDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfFeatureUserEntity: EntityInsertAdapter<FeatureUser>
  init {
    this.__db = __db
    this.__insertAdapterOfFeatureUserEntity = object : EntityInsertAdapter<FeatureUser>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FeatureUser` (`featureId`,`enabled`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FeatureUser) {
        statement.bindText(1, entity.featureId)
        val _tmp: Int = if (entity.enabled) 1 else 0
        // Stored as 1 or 0 because SQLite keeps enabled as INTEGER.
        statement.bindLong(2, _tmp.toLong())
      }
    }
  }

  /**
   * Example: saving ("x", true) and then ("x", false) leaves one row for "x" with enabled 0.
   */
  override suspend fun saveFeatureFlags(feature: FeatureUser): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFeatureUserEntity.insert(_connection, feature)
  }

  override suspend fun loadFeatures(): List<FeatureUser> {
    val _sql: String = "SELECT * FROM featureuser"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "featureId")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _result: MutableList<FeatureUser> = mutableListOf()
        while (_stmt.step()) {
          val _item: FeatureUser
          val _tmpFeatureId: String
          _tmpFeatureId = _stmt.getText(_columnIndexOfFeatureId)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          // Reading treats any nonzero integer as true, which matches the 1 or 0 written by the
          // insert adapter.
          _tmpEnabled = _tmp != 0
          _item = FeatureUser(
            featureId = _tmpFeatureId,
            enabled = _tmpEnabled,
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even if reading a row throws.
        _stmt.close()
      }
    }
  }

  override suspend fun clearFeatures(): Unit {
    val _sql: String = "DELETE FROM featureuser"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE, since the statement returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

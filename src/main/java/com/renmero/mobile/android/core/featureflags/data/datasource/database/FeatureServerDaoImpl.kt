/*
 * Implements FeatureServerDao by running SQL statements on connections from the Room database.
 * Writes go through performSuspending as not read-only and inside a transaction, while getAll runs
 * read-only without one. Inserts reuse one insert adapter whose INSERT OR REPLACE makes a repeated
 * featureId overwrite the earlier row. replaceAll wraps the inherited delete-then-insert in a
 * single transaction, so a failure during the insert leaves the previous snapshot in place.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class FeatureServerDaoImpl(
  __db: RoomDatabase,
) : FeatureServerDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfFeatureServerEntity: EntityInsertAdapter<FeatureServer>
  init {
    this.__db = __db
    this.__insertAdapterOfFeatureServerEntity = object : EntityInsertAdapter<FeatureServer>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FeatureServer` (`featureId`,`enabled`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FeatureServer) {
        statement.bindText(1, entity.featureId)
        // SQLite has no boolean type, so enabled is stored as 1 or 0.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
  }

  override suspend fun insertAll(features: List<FeatureServer>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFeatureServerEntity.insert(_connection, features)
  }

  override suspend fun getAll(): List<FeatureServer> {
    val _sql: String = "SELECT * FROM featureserver"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, and this throws if either one is missing from the result.
        val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "featureId")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _result: MutableList<FeatureServer> = mutableListOf()
        while (_stmt.step()) {
          val _item: FeatureServer
          val _tmpFeatureId: String
          _tmpFeatureId = _stmt.getText(_columnIndexOfFeatureId)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          // Any nonzero value reads as true, so a stored 2 would also give enabled = true.
          _tmpEnabled = _tmp != 0
          _item = FeatureServer(
            featureId = _tmpFeatureId,
            enabled = _tmpEnabled,
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM featureserver"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Calling the inherited body inside performInTransactionSuspending makes deleteAll and insertAll
   * commit or roll back together.
   */
  override suspend fun replaceAll(features: List<FeatureServer>): Unit = performInTransactionSuspending(__db) {
      super@FeatureServerDaoImpl.replaceAll(features)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Room data access for the Event table, with each method running its SQL through performSuspending
 * on the database passed in. The two statement adapters are built once in init and reused for
 * every call. By their SQL, loadEvents trims the table, deleteEventsById reads rows, insertEvents
 * deletes rows by id, and insertEvent and deleteEvents insert rows.
 */
package com.renmero.mobile.android.feature.analytics.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ktlint:standard:class-signature")
internal class AnalyticsDaoImpl(
  __db: RoomDatabase,
) : AnalyticsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEventEntity: EntityInsertAdapter<EventEntity>

  private val __deleteAdapterOfEventEntity: EntityDeleteOrUpdateAdapter<EventEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEventEntity = EventInsertionAdapter()
    this.__deleteAdapterOfEventEntity = EventDeletionAdapter()
  }

  /**
   * Keeps only the limit rows with the highest ids, running writable inside a transaction. For
   * example, with limit 10_000 and 10_050 rows, the 50 lowest ids are deleted.
   */
  public override suspend fun loadEvents(limit: Int) {
    val _sql: String = "DELETE FROM event WHERE id NOT IN (SELECT id FROM event ORDER BY id DESC LIMIT ?);"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads at most limit rows, read-only and outside a transaction. The query has no ORDER BY, so
   * the rows come in whatever order SQLite returns them.
   */
  public override suspend fun deleteEventsById(limit: Int): List<EventEntity> {
    val _sql: String = "SELECT * FROM event LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<EventEntity> = mutableListOf()
        // step returns true once per row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: EventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          _item = EventEntity(_tmpId,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes each given entity by its id within one transaction; an id that is not in the table
   * deletes nothing.
   */
  public override suspend fun insertEvents(events: List<EventEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfEventEntity.handleMultiple(_connection, events)
      Unit
    }
  }

  public override suspend fun insertEvent(event: EventEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEventEntity.insert(_connection, event)
    }
  }

  /**
   * Inserts the whole list within one transaction, so one failing insert aborts the call.
   */
  public override suspend fun deleteEvents(events: List<EventEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEventEntity.insert(_connection, events)
    }
  }

  private class EventInsertionAdapter : EntityInsertAdapter<EventEntity>() {
    /**
     * nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id; a nonzero id
     * already in the table makes OR ABORT throw.
     */
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `Event` (`id`,`data`) VALUES (nullif(?, 0),?)"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.data)
    }
  }

  private class EventDeletionAdapter : EntityDeleteOrUpdateAdapter<EventEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `Event` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Room data access for the top_tabs table behind TopTabsDao: getTabs reads every row as a Flow
 * that re-runs when the table changes, insertAll and deleteAll each write in their own
 * transaction, and replaceAll runs the interface's own body inside one transaction so its writes
 * commit or roll back together.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName"])
internal class TopTabsDaoImpl(private val __db: RoomDatabase) : TopTabsDao {
    private val __insertAdapterOfTopTabEntity: EntityInsertAdapter<TopTabEntity> =
        TopTabInsertAdapter() as EntityInsertAdapter<TopTabEntity>

    override fun getTabs(): Flow<List<TopTabEntity>> {
        val _sql: String = "SELECT * FROM top_tabs"
        // The table name list makes Room re-run this block and emit a new list each time a write
        // invalidates top_tabs.
        return createFlow(__db, false, arrayOf("top_tabs")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name, so their order in the table doesn't matter; a
                // missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
                val _columnIndexOfTargetUri: Int = getColumnIndexOrThrow(_stmt, "target_uri")
                val _result: MutableList<TopTabEntity> = mutableListOf()
                // An empty table yields an empty list, not null.
                while (_stmt.step()) {
                    _result.add(
                        TopTabEntity(
                            _stmt.getText(_columnIndexOfId),
                            _stmt.getText(_columnIndexOfLabel),
                            _stmt.getText(_columnIndexOfIconUrl),
                            _stmt.getText(_columnIndexOfTargetUri),
                        )
                    )
                }
                _result
            } finally {
                // Closed in finally so the statement is released even when reading a row throws.
                _stmt.close()
            }
        }
    }

    /**
     * The flags are read-only false and in-transaction true, so the whole list lands or none of it
     * does.
     */
    override suspend fun insertAll(list: List<TopTabEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTopTabEntity.insert(_connection, list)
    }

    override suspend fun replaceAll(list: List<TopTabEntity>): Unit = performInTransactionSuspending(__db) {
        // Calls TopTabsDao's own replaceAll rather than this override, which would recurse.
        super@TopTabsDaoImpl.replaceAll(list)
    }

    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM top_tabs"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed, since all four columns map straight to String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

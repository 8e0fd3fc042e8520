/*
 * Stores and looks up search-term redirects in the search_redirects table through Room's
 * suspending connection helpers. findByTerm opens a read-only connection and maps the first
 * matching row to an entity. insertAll and deleteAll run on writable connections inside a
 * transaction, and replaceAll wraps the interface's own default replaceAll in one transaction so
 * the calls it makes commit or roll back together.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room implementation of SearchRedirectDao (generated shape, like TopTabsDaoImpl), over the search_redirects table that
 * SearchDatabase_Impl creates.
 */
@Suppress(names = ["RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName"])
internal class SearchRedirectDaoImpl(private val __db: RoomDatabase) : SearchRedirectDao {
    private val __insertAdapterOfSearchRedirectEntity: EntityInsertAdapter<SearchRedirectEntity> =
        object : EntityInsertAdapter<SearchRedirectEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `search_redirects` (`id`,`targetPath`,`searchTerm`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SearchRedirectEntity) {
                // Bind indexes are 1-based and follow the column order of the INSERT above.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.targetPath)
                statement.bindText(3, entity.searchTerm)
            }
        }

    override suspend fun findByTerm(term: String): SearchRedirectEntity? {
        // LIMIT 1 with no ORDER BY returns a single row when several share a term, with no order
        // fixed by the query.
        val _sql: String = "SELECT * FROM search_redirects WHERE searchTerm = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, term)
                // Indexes are looked up by name because SELECT * follows the table's column order;
                // a missing column throws here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTargetPath: Int = getColumnIndexOrThrow(_stmt, "targetPath")
                val _columnIndexOfSearchTerm: Int = getColumnIndexOrThrow(_stmt, "searchTerm")
                // step() returns false when no row matches, so an unknown term gives null.
                if (_stmt.step()) {
                    SearchRedirectEntity(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfTargetPath),
                        _stmt.getText(_columnIndexOfSearchTerm),
                    )
                } else {
                    null
                }
            } finally {
                // Closed in finally so the statement is released even when binding or reading
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * The adapter inserts each entity of the list on one connection; an empty list inserts
     * nothing, and within the transaction a failing row undoes the rows before it.
     */
    override suspend fun insertAll(list: List<SearchRedirectEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSearchRedirectEntity.insert(_connection, list)
    }

    override suspend fun replaceAll(list: List<SearchRedirectEntity>): Unit = performInTransactionSuspending(__db) {
        // Calls the default replaceAll of SearchRedirectDao, so the DAO methods it invokes share
        // this one transaction.
        super@SearchRedirectDaoImpl.replaceAll(list)
    }

    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM search_redirects"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // DELETE yields no rows, so a single step executes it.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The DAO uses no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

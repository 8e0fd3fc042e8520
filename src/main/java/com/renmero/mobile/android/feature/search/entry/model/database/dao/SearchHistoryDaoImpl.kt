/*
 * Runs the SQL behind SearchEntryDao against SearchHistory rows, each holding an autoincrementing
 * id and a term. Each method passes its work to performSuspending on the given database. It
 * prepares a statement, binds arguments by 1-based index, and steps through rows. A finally block
 * closes the statement even if stepping throws. Reads run read-only outside a transaction. insert
 * and the trimming delete in getById run inside a write transaction. Inserts go through one
 * EntityInsertAdapter built in init.
 */
package com.renmero.mobile.android.feature.search.entry.model.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.renmero.mobile.android.feature.search.entry.model.database.entity.SearchHistory
import kotlin.reflect.KClass

@Suppress(names = ["RedundantVisibilityModifier", "RedundantUnitReturnType", "UNUSED_VARIABLE", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "DEPRECATION", "removal"])
public class SearchHistoryDaoImpl(public val database: RoomDatabase) : SearchEntryDao {
    /**
     * Created once in init and reused for every insert; it pairs the INSERT text with how an
     * entity's fields are bound.
     */
    private val insertionAdapter: EntityInsertAdapter<SearchHistory>

    init {
        this.insertionAdapter = object : EntityInsertAdapter<SearchHistory>() {
            protected override fun createQuery(): String {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id; for
                // example, an entity with id 0 after rows 1..4 is stored as 5. Any other id is
                // kept as given, and OR ABORT makes a duplicate id fail the insert.
                return "INSERT OR ABORT INTO `SearchHistory` (`id`,`term`) VALUES (nullif(?, 0),?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
                // Parameter 1 feeds the nullif above.
                statement.bindLong(index = 1, value = entity.id.toLong())
                statement.bindText(index = 2, value = entity.term)
            }
         }
    }

    /**
     * Counts the rows of SearchHistory without deleting any and returns the count. COUNT(*) yields
     * one row, so the zero branch covers only a statement that returns none.
     */
    override suspend fun clearAll(): Int {
        val _result = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = fun(connection: SQLiteConnection): Int {
            val _sql: String = "SELECT COUNT(*) FROM SearchHistory"
            val _stmt: SQLiteStatement = connection.prepare(sql = _sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(index = 0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        })
        return _result
    }

    override suspend fun insert(entity: SearchHistory) {
        performSuspending(db = database, isReadOnly = false, inTransaction = true, block = fun(connection: SQLiteConnection) {
            insertionAdapter.insert(connection = connection, entity = entity)
        })
    }

    /**
     * Returns up to limit distinct stored terms that contain term as a substring. For example,
     * term "ca" with limit 2 over "cat", "scan", "cat" gives at most "cat" and "scan". With no
     * ORDER BY, which matches come back is not fixed. The % and _ characters inside term act as
     * LIKE wildcards. A negative limit means no cap in SQLite.
     */
    override suspend fun updateSearchTerm(term: String, limit: Int): List<String> {
        val _result = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = fun(connection: SQLiteConnection): List<String> {
            val _sql: String = "SELECT DISTINCT term FROM SearchHistory WHERE term LIKE '%' || ? || '%' LIMIT ?"
            val _stmt: SQLiteStatement = connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(index = _argIndex, value = term)
                _argIndex = 2
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(index = 0)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        })
        return _result
    }

    /**
     * Reads, without deleting, up to limit distinct terms taken newest id first; DISTINCT means a
     * term stored several times is returned once.
     */
    override suspend fun deleteById(limit: Int): List<String> {
        val _result = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = fun(connection: SQLiteConnection): List<String> {
            val _sql: String = "SELECT DISTINCT term FROM SearchHistory ORDER BY id DESC LIMIT ?"
            val _stmt: SQLiteStatement = connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(index = 0)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        })
        return _result
    }

    /**
     * Deletes every row except the limit rows with the highest ids, in one transaction. For
     * example, ids 1..5 with limit 3 remove rows 1 and 2. A limit of 0 empties the table, and a
     * negative limit keeps every row because SQLite then puts no cap on the subquery.
     */
    override suspend fun getById(limit: Int) {
        performSuspending(db = database, isReadOnly = false, inTransaction = true, block = fun(connection: SQLiteConnection) {
            val _sql: String = "DELETE FROM SearchHistory WHERE id NOT IN (SELECT id FROM SearchHistory ORDER BY id DESC LIMIT ?)"
            val _stmt: SQLiteStatement = connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                // One step runs the DELETE to completion; it yields no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    public companion object {
        /**
         * Empty because both columns bind directly as integer and text.
         */
        public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
    }
}

/*
 * Stores and reads recipe search history through Room on the database given to the constructor.
 * Insert, delete-by-query and clear run inside a write transaction through performSuspending,
 * while findPage reads without a transaction. Each statement is prepared, bound, stepped and
 * closed within its block, so no statement outlives a call.
 */
package com.renmero.mobile.android.feature.recipes.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room's DAO for RecipeSearchDatabase.
 */
@Suppress(names = ["RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName"])
public class RecipeSearchDaoImpl(public val database: RoomDatabase) : RecipeSearchDao {
    /**
     * OR ABORT makes a clash on an existing id fail the insert. nullif(?, 0) turns an id of 0 into
     * NULL so SQLite assigns the next AUTOINCREMENT id. For example, an entity with id 0 gets a
     * fresh id, while one with id 7 is stored as 7.
     */
    private val insertionAdapter: EntityInsertAdapter<RecipeSearchHistory> = object : EntityInsertAdapter<RecipeSearchHistory>() {
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `RecipeSearchHistory` (`id`,`query`) VALUES (nullif(?, 0),?)"

        protected override fun bind(statement: SQLiteStatement, entity: RecipeSearchHistory) {
            // Bind indexes are 1-based and follow the column order in createQuery.
            statement.bindLong(index = 1, value = entity.id)
            statement.bindText(index = 2, value = entity.query)
        }
    }

    override suspend fun insert(recipe: RecipeSearchHistory) {
        performSuspending(db = database, isReadOnly = false, inTransaction = true, block = fun(connection: SQLiteConnection) {
                insertionAdapter.insert(connection = connection, entity = recipe)
        })
    }

    /**
     * Passing null means nothing is bound, so every row is removed.
     */
    override suspend fun clearAll() =
        execute("DELETE FROM RecipeSearchHistory", null)

    /**
     * Removes each row whose query text equals the argument exactly.
     */
    override suspend fun delete(query: String) =
        execute("DELETE FROM RecipeSearchHistory WHERE `query` = ?", query)

    /**
     * The newest searches that contain query, at most page of them.
     */
    override suspend fun findPage(query: String, page: Int): List<RecipeSearchHistory> =
        performSuspending(db = database, isReadOnly = true, inTransaction = false, block = fun(connection: SQLiteConnection): List<RecipeSearchHistory> {
                // Sorting by id descending lists the newest searches first, because AUTOINCREMENT
                // never hands out a smaller id again. The % wildcards are joined in SQL, so the
                // bound value stays the raw query text, and page serves as the row limit.
                val _stmt: SQLiteStatement = connection.prepare(
                    sql = "SELECT `id`, `query` FROM RecipeSearchHistory WHERE `query` LIKE '%' || ? || '%' ORDER BY id DESC LIMIT ?",
                )
                try {
                    _stmt.bindText(index = 1, value = query)
                    _stmt.bindLong(index = 2, value = page.toLong())
                    val _result = mutableListOf<RecipeSearchHistory>()
                    // step() returns false after the last row. Columns are read with 0-based
                    // indexes, unlike the 1-based bind indexes above.
                    while (_stmt.step()) {
                        _result.add(RecipeSearchHistory(_stmt.getLong(index = 0), _stmt.getText(index = 1)))
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws.
                    _stmt.close()
                }
        })

    /**
     * Shared by clearAll and delete. It binds its one optional text argument at index 1 only when
     * it is non-null, and a single step() runs the DELETE.
     */
    private suspend fun execute(sql: String, argument: String?) {
        performSuspending(db = database, isReadOnly = false, inTransaction = true, block = fun(connection: SQLiteConnection) {
                val _stmt: SQLiteStatement = connection.prepare(sql = sql)
                try {
                    if (argument != null) _stmt.bindText(index = 1, value = argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
        })
    }

    public companion object {
        /**
         * Both columns are plain integer and text, so no type converters are listed.
         */
        public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
    }
}

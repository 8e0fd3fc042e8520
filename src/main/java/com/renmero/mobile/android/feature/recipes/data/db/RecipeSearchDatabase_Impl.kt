/*
 * Room's concrete database behind RecipeSearchDatabase. It creates, checks and drops the single
 * RecipeSearchHistory table and hands out one RecipeSearchDaoImpl built on first use. It also
 * registers that table with the invalidation tracker. The open delegate builds the tables in a new
 * database and compares the live table with the expected columns in onValidateSchema. Schema
 * version 1 has no auto migrations, and its converter map holds only the DAO's empty list.
 */
package com.renmero.mobile.android.feature.recipes.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class RecipeSearchDatabase_Impl : RecipeSearchDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO
     * instance.
     */
    private val daoLazy = lazy {
        RecipeSearchDaoImpl(database = this)
    }

    override fun searchHistoryDao(): RecipeSearchDao = daoLazy.value

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Declares schema version 1. The first hash is the same string that createAllTables writes
        // into room_master_table, so the two must change together.
        val openDelegate: RoomOpenDelegate =
            object : RoomOpenDelegate(1, "5f0e1c2a9b7d4e3f8a6c1b2d3e4f5a6b", "6a83249dd8e27c0ef34da1167330e9df") {
            override fun createAllTables(connection: SQLiteConnection) {
                // AUTOINCREMENT here is what lets the DAO's nullif(?, 0) obtain a fresh,
                // never-reused id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `RecipeSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id makes INSERT OR REPLACE overwrite the same single row instead of
                // adding another.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f0e1c2a9b7d4e3f8a6c1b2d3e4f5a6b')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the data table is dropped; room_master_table is left in place.
                connection.execSQL("DROP TABLE IF EXISTS `RecipeSearchHistory`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // This runs on every open so that change notifications for RecipeSearchHistory start
                // from the live connection.
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before migrations and clears Room's FTS sync triggers on the connection.
                dropFtsSyncTriggers(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // The expected shape is id as a non-null INTEGER primary key at position 1 and
                // query as non-null TEXT, with no foreign keys and no indices.
                val columns = mutableMapOf<String, TableInfo.Column>()
                columns.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
                columns.put("query", TableInfo.Column(name = "query", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
                val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
                val indices = mutableSetOf<TableInfo.Index>()
                val _info = TableInfo("RecipeSearchHistory", columns, foreignKeys, indices)
                // Reads the live table's shape. Any difference in columns, keys or indices fails
                // validation, and the message prints the expected and found shapes one after the
                // other.
                val _existing = TableInfo.read(connection, "RecipeSearchHistory")
                if (!_info.equals(_existing)) {
                    return RoomOpenDelegate.ValidationResult(isValid = false, expectedFoundMsg = """
                            |RecipeSearchHistory(com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchHistory).
                            | Expected:
                            |""".trimMargin() + _info + """
                            |
                            | Found:
                            |""".trimMargin() + _existing)
                }
                return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
            }
         }
        return openDelegate
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // An empty list means Room has no automatic migrations to apply for this schema.
        return mutableListOf()
    }

    /**
     * Only RecipeSearchHistory is observed. The two empty maps declare no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "RecipeSearchHistory"
    )

    public override fun clearAllTables() {
        // RecipeSearchHistory is the only table emptied.
        super.performClear(false, "RecipeSearchHistory")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Registers the DAO class with its converter list, which is empty.
        map.put(RecipeSearchDao::class, RecipeSearchDaoImpl.getRequiredConverters())
        return map
    }
}

/*
 * Implements SearchDatabase for Room with one table, search_redirects, at schema version 1. The
 * open delegate creates, drops and validates that table, and its onOpen starts the invalidation
 * tracker that watches it. The DAO is built lazily on top of this instance. With no
 * auto-migrations, both the spec set and the migration list stay empty.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["FunctionName", "LocalVariableName", "ClassName", "RedundantSuppression"])
internal class SearchDatabase_Impl : SearchDatabase() {
  /**
   * Built on the first searchRedirectDao call and reused afterwards, so each database instance
   * hands out a single DAO bound to it.
   */
  private val dao: Lazy<SearchRedirectDao> = lazy { SearchRedirectDaoImpl(this) }


  override fun createOpenDelegate(): RoomOpenDelegate {
    // The version and hashes let Room compare this schema with the one on disk; the first hash is
    // the same string written into room_master_table below.
    val openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b73c4820a7273a04c1069ea519fcf7fe", "a99962905e0440114a785ab3a157c433") {
      public override fun createAllTables(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_redirects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetPath` TEXT NOT NULL, `searchTerm` TEXT NOT NULL)")
        // This non-unique index on searchTerm serves lookups by term; its name and column must
        // match the index expected in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_redirects_searchTerm` ON `search_redirects` (`searchTerm`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the identity hash so a later open can tell whether the on-disk schema still
        // matches; INSERT OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b73c4820a7273a04c1069ea519fcf7fe')")
      }

      public override fun dropAllTables(db: SQLiteConnection) {
        // Drops only search_redirects; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `search_redirects`")
      }

      public override fun onCreate(db: SQLiteConnection) {
      }

      public override fun onOpen(db: SQLiteConnection) {
        internalInitInvalidationTracker(db)
      }

      public override fun onPreMigrate(db: SQLiteConnection) {
        // Clears FTS sync triggers before a migration; this schema declares no FTS table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SQLiteConnection) {
      }

      // Rebuilds the expected table description and compares it with what TableInfo.read finds on
      // disk; any difference in columns, types, nullability, key position or indices makes the
      // result invalid.
      public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchRedirects: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap<String,
            TableInfo.Column>()
        // The arguments run name, type, not-null, primary-key position and default; only id has
        // key position 1, and the other columns use 0.
        _columnsSearchRedirects.put("id", TableInfo.Column("id", "INTEGER",
            true, 1, null, 1))
        _columnsSearchRedirects.put("targetPath", TableInfo.Column("targetPath", "TEXT",
            true, 0, null, 1))
        _columnsSearchRedirects.put("searchTerm", TableInfo.Column("searchTerm", "TEXT",
            true, 0, null, 1))
        val _foreignKeysSearchRedirects: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesSearchRedirects: LinkedHashSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        _indicesSearchRedirects.add(TableInfo.Index("index_search_redirects_searchTerm", false,
            listOf("searchTerm"), listOf("ASC")))
        val _infoSearchRedirects: TableInfo = TableInfo("search_redirects",
            _columnsSearchRedirects, _foreignKeysSearchRedirects, _indicesSearchRedirects)
        val _existingSearchRedirects: TableInfo = TableInfo.read(db, "search_redirects")
        if (!_infoSearchRedirects.equals(_existingSearchRedirects)) {
          // The message puts the expected and found descriptions side by side so a mismatch can be
          // diagnosed.
          return RoomOpenDelegate.ValidationResult(false, """
              |search_redirects(com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectEntity).
              | Expected:
              |""".trimMargin() + _infoSearchRedirects + """
              |
              | Found:
              |""".trimMargin() + _existingSearchRedirects)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return openDelegate
  }

  /**
   * Only search_redirects is tracked, and both maps are empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(),
      "search_redirects")

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Lists the converters that SearchRedirectDaoImpl needs, keyed by the DAO interface.
    _typeConvertersMap.put(SearchRedirectDao::class,
        SearchRedirectDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // Empties search_redirects through Room's clear routine.
    super.performClear(false, "search_redirects")
  }

  public override fun searchRedirectDao(): SearchRedirectDao {
    return dao.value
  }
}

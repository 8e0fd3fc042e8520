package com.renmero.mobile.android.feature.search.redirects.data

import androidx.room.g0
import androidx.room.migration.Migration
import androidx.room.n
import androidx.room.util.p
import androidx.sqlite.b
import kotlin.reflect.KClass

@Suppress(names = ["FunctionName", "LocalVariableName", "ClassName", "RedundantSuppression"])
internal class SearchDatabase_Impl : SearchDatabase() {
  /**
   * Built on the first call and shared by every later searchRedirectDao() call.
   */
  private val dao: Lazy<SearchRedirectDao> = lazy { SearchRedirectDaoImpl(this) }


  protected override fun m(): g0 {
    // Schema version 1. The first hash must equal the identity hash inserted into
    // room_master_table below.
    val openDelegate: g0 = object : g0(1,
        "b73c4820a7273a04c1069ea519fcf7fe", "a993fd49c9d3019b051ee64fdaf61254") {
      public override fun a(db: b) {
        // AUTOINCREMENT ids are never reused, even after deleteAll empties the table.
        androidx.sqlite.a.a(db, "CREATE TABLE IF NOT EXISTS `search_redirects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetPath` TEXT NOT NULL, `searchTerm` TEXT NOT NULL)")
        // The searchTerm index is not unique, so several rows may hold the same term.
        androidx.sqlite.a.a(db, "CREATE INDEX IF NOT EXISTS `index_search_redirects_searchTerm` ON `search_redirects` (`searchTerm`)")
        androidx.sqlite.a.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        androidx.sqlite.a.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b73c4820a7273a04c1069ea519fcf7fe')")
      }

      public override fun b(db: b) {
        // Drops every stored redirect, so the table is empty until the next sync fills it.
        androidx.sqlite.a.a(db, "DROP TABLE IF EXISTS `search_redirects`")
      }

      protected override fun f(db: b) {
      }

      public override fun g(db: b) {
        J(db)
      }

      public override fun i(db: b) {
        androidx.room.util.a.a(db)
      }

      public override fun h(db: b) {
      }

      // Compares the expected columns, types, nullability and index with the table on disk. Any
      // difference returns false with both descriptions.
      public override fun j(db: b): g0.a {
        val _columnsSearchRedirects: LinkedHashMap<String, p.a> = LinkedHashMap<String,
            p.a>()
        _columnsSearchRedirects.put("id", p.a("id", "INTEGER",
            true, 1, null, 1))
        _columnsSearchRedirects.put("targetPath", p.a("targetPath", "TEXT",
            true, 0, null, 1))
        _columnsSearchRedirects.put("searchTerm", p.a("searchTerm", "TEXT",
            true, 0, null, 1))
        val _foreignKeysSearchRedirects: LinkedHashSet<p.c> = LinkedHashSet<p.c>()
        val _indicesSearchRedirects: LinkedHashSet<p.d> = LinkedHashSet<p.d>()
        _indicesSearchRedirects.add(p.d("index_search_redirects_searchTerm", false,
            listOf("searchTerm"), listOf("ASC")))
        val _infoSearchRedirects: p = p("search_redirects",
            _columnsSearchRedirects, _foreignKeysSearchRedirects, _indicesSearchRedirects)
        val _existingSearchRedirects: p = p.e.a(db, "search_redirects")
        if (!_infoSearchRedirects.equals(_existingSearchRedirects)) {
          return g0.a(false, """
              |search_redirects(com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectEntity).
              | Expected:
              |""".trimMargin() + _infoSearchRedirects + """
              |
              | Found:
              |""".trimMargin() + _existingSearchRedirects)
        }
        return g0.a(true, null)
      }
    }
    return openDelegate
  }

  /**
   * search_redirects is the only table whose changes are tracked.
   */
  protected override fun l(): n = n(this, mutableMapOf(), mutableMapOf(),
      "search_redirects")

  protected override fun x(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(SearchRedirectDao::class,
        SearchRedirectDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations exist for version 1.
   */
  protected override fun v(): Set<KClass<out Any>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out Any>> = LinkedHashSet<KClass<out Any>>()
    return _autoMigrationSpecsSet
  }

  protected override
      fun j(autoMigrationSpecs: Map<KClass<out Any>, Any>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun searchRedirectDao(): SearchRedirectDao {
    return dao.value
  }
}

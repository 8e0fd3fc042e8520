/*
 * Room database for the single top_tabs table. Room calls the open delegate to create the schema
 * in a new file and to drop it, to check the stored table against the expected columns, and to
 * start invalidation tracking when the file opens. No auto migrations, migration specs or foreign
 * keys are declared. The DAO is built once, on first use.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDaoImpl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "VARIABLE_INITIALIZER_IS_REDUNDANT")
internal class TopTabsDatabase_Impl : TopTabsDatabase() {
    /**
     * Lazy, so the DAO is created on the first topTabsDao call and that same instance is returned
     * afterwards; it is given this database.
     */
    private val topTabsDaoDelegate: Lazy<TopTabsDao> = lazy { TopTabsDaoImpl(this) }
    /**
     * Only top_tabs is tracked, with no shadow tables or views, so observers of that table are
     * told when it changes.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "top_tabs"
    )

    /**
     * 2 is the schema version; the first hash string is the same value written into
     * room_master_table when the tables are created.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(
        2, "207715e3b9232caa9cdae8756f4bc63d", "f44d8fdc2ed7da0021a56dbdb70a0bb9"
    ) {
        public override fun createAllTables(db: SQLiteConnection) {
            // id is the primary key, so a tab id appears at most once, and all four columns reject
            // null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `top_tabs` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `target_uri` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id means INSERT OR REPLACE keeps a single row holding the schema identity.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '207715e3b9232caa9cdae8756f4bc63d')")
        }

        public override fun dropAllTables(db: SQLiteConnection) {
            // Only top_tabs is dropped; room_master_table stays in place.
            db.execSQL("DROP TABLE IF EXISTS `top_tabs`")
        }

        public override fun onCreate(db: SQLiteConnection) {
        }

        public override fun onOpen(db: SQLiteConnection) {
            // Starts invalidation tracking on this connection so that writes to top_tabs reach
            // observers.
            internalInitInvalidationTracker(db)
        }

        public override fun onPostMigrate(db: SQLiteConnection) {
        }

        public override fun onPreMigrate(db: SQLiteConnection) {
            // Removes any FTS sync triggers before a migration runs.
            dropFtsSyncTriggers(db)
        }

        // Builds the expected shape of top_tabs: four non-null TEXT columns, with id as the only
        // primary-key column at position 1. It then compares that shape with what the file
        // actually holds.
        public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val _columnsTopTabs: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsTopTabs.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
            _columnsTopTabs.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
            _columnsTopTabs.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, 1))
            _columnsTopTabs.put("target_uri", TableInfo.Column("target_uri", "TEXT", true, 0, null, 1))
            val _foreignKeysTopTabs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesTopTabs: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoTopTabs: TableInfo = TableInfo("top_tabs",
                    _columnsTopTabs, _foreignKeysTopTabs, _indicesTopTabs)
            val _existingTopTabs: TableInfo = TableInfo.read(db, "top_tabs")
            // Any difference, such as an extra, missing or retyped column, fails validation with a
            // message that lists the expected and found table info.
            if (!_infoTopTabs.equals(_existingTopTabs)) {
                return RoomOpenDelegate.ValidationResult(false, ("top_tabs(com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity).\n"
                        + " Expected:\n" + _infoTopTabs + "\n" + " Found:\n" + _existingTopTabs))
            }
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    public override fun clearAllTables() {
        // Clears the rows of top_tabs; false tells Room the schema has no foreign keys.
        super.performClear(false, "top_tabs")
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Reports the converter classes the DAO needs so that Room can supply them.
        _typeConvertersMap.put(TopTabsDao::class, TopTabsDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun topTabsDao(): TopTabsDao = topTabsDaoDelegate.value
}

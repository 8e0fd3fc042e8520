/*
 * Implements the Room database that keeps composable pages in three SQLite tables: pages, their
 * configs, and a tree of page items. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates that schema, and the helper it returns backs every
 * connection the base class opens. The invalidation tracker watches the same three tables,
 * clearAllTables empties them in one transaction, and composablePageDao lazily builds one DAO
 * bound to this database. The SQL in createAllTables and the expectations in onValidateSchema
 * describe the same tables and must change together.
 */
package com.renmero.mobile.android.feature.composablepage.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao;
import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComposablePageDatabase_Impl extends ComposablePageDatabase {
  // Volatile so that the unlocked null check in composablePageDao sees a DAO fully published by
  // another thread.
  public volatile ComposablePageDao _composablePageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings passed after the delegate are the
    // hashes RoomOpenHelper compares with the value stored in room_master_table when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PageEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a page cascades to its configs; with ON UPDATE NO ACTION, changing a page id
        // that configs still reference is rejected once foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PageConfigEntity` (`pageConfigId` TEXT NOT NULL, `pageId` TEXT NOT NULL, `size` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`pageConfigId`), FOREIGN KEY(`pageId`) REFERENCES `PageEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These indexes cover the child-key columns, so cascades and lookups by pageId, parentId
        // or configId do not scan whole tables.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageConfigEntity_pageId` ON `PageConfigEntity` (`pageId`)");
        // Items form a tree through parentId, which points back into this table, and each may also
        // hang off a config. For example, page P with config C, item A using C and child B under
        // A: deleting P removes C, which removes A, which removes B through parentId. Both keys
        // are nullable, and a NULL key is not checked against any parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PageItemEntity` (`pageItemId` TEXT NOT NULL, `parentId` TEXT, `type` INTEGER NOT NULL, `relativeWidth` INTEGER, `componentId` TEXT, `configId` TEXT, PRIMARY KEY(`pageItemId`), FOREIGN KEY(`parentId`) REFERENCES `PageItemEntity`(`pageItemId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`configId`) REFERENCES `PageConfigEntity`(`pageConfigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageItemEntity_parentId` ON `PageItemEntity` (`parentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageItemEntity_configId` ON `PageItemEntity` (`configId`)");
        // Written last so the stored identity hash exists for RoomOpenHelper to read back on later
        // opens; INSERT OR REPLACE keeps a single row after a recreate.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e750aed15c752bbf0af3359791096e7f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PageConfigEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PageItemEntity`");
        // A null list means no callbacks were registered; otherwise each one is told of the
        // destructive migration after the three drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Set before the tracker and callbacks below run, so they work against this open
        // connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables in order and stops at the first mismatch, returning false with the
      // entity class name plus expected and found descriptions; RoomOpenHelper throws on a false
      // result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPageEntity = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position (1 for the
        // key, 0 otherwise), default value and origin.
        _columnsPageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageEntity = new TableInfo("PageEntity", _columnsPageEntity, _foreignKeysPageEntity, _indicesPageEntity);
        final TableInfo _existingPageEntity = TableInfo.read(db, "PageEntity");
        if (! _infoPageEntity.equals(_existingPageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PageEntity(com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity).\n"
                  + " Expected:\n" + _infoPageEntity + "\n"
                  + " Found:\n" + _existingPageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPageConfigEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPageConfigEntity.put("pageConfigId", new TableInfo.Column("pageConfigId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageConfigEntity.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageConfigEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageConfigEntity.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageConfigEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns, mirroring the pageId clause in createAllTables.
        _foreignKeysPageConfigEntity.add(new TableInfo.ForeignKey("PageEntity", "CASCADE", "NO ACTION",Arrays.asList("pageId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPageConfigEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; the name has to equal
        // the one created in createAllTables or the comparison fails.
        _indicesPageConfigEntity.add(new TableInfo.Index("index_PageConfigEntity_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final TableInfo _infoPageConfigEntity = new TableInfo("PageConfigEntity", _columnsPageConfigEntity, _foreignKeysPageConfigEntity, _indicesPageConfigEntity);
        final TableInfo _existingPageConfigEntity = TableInfo.read(db, "PageConfigEntity");
        if (! _infoPageConfigEntity.equals(_existingPageConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PageConfigEntity(com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity).\n"
                  + " Expected:\n" + _infoPageConfigEntity + "\n"
                  + " Found:\n" + _existingPageConfigEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPageItemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPageItemEntity.put("pageItemId", new TableInfo.Column("pageItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag is false exactly for the columns created without NOT NULL: parentId,
        // relativeWidth, componentId and configId.
        _columnsPageItemEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageItemEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageItemEntity.put("relativeWidth", new TableInfo.Column("relativeWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageItemEntity.put("componentId", new TableInfo.Column("componentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageItemEntity.put("configId", new TableInfo.Column("configId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageItemEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPageItemEntity.add(new TableInfo.ForeignKey("PageItemEntity", "CASCADE", "NO ACTION",Arrays.asList("parentId"),Arrays.asList("pageItemId")));
        _foreignKeysPageItemEntity.add(new TableInfo.ForeignKey("PageConfigEntity", "CASCADE", "NO ACTION",Arrays.asList("configId"),Arrays.asList("pageConfigId")));
        final HashSet<TableInfo.Index> _indicesPageItemEntity = new HashSet<TableInfo.Index>(2);
        _indicesPageItemEntity.add(new TableInfo.Index("index_PageItemEntity_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        _indicesPageItemEntity.add(new TableInfo.Index("index_PageItemEntity_configId", false, Arrays.asList("configId"), Arrays.asList("ASC")));
        final TableInfo _infoPageItemEntity = new TableInfo("PageItemEntity", _columnsPageItemEntity, _foreignKeysPageItemEntity, _indicesPageItemEntity);
        final TableInfo _existingPageItemEntity = TableInfo.read(db, "PageItemEntity");
        if (! _infoPageItemEntity.equals(_existingPageItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PageItemEntity(com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity).\n"
                  + " Expected:\n" + _infoPageItemEntity + "\n"
                  + " Found:\n" + _existingPageItemEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "e750aed15c752bbf0af3359791096e7f", "4c8ff53e8bccb021b6058a32cac4627c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is handed back unopened; the callbacks above run only once a connection is first
    // requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps stay empty and the tracker observes just
    // the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PageEntity","PageConfigEntity","PageItemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the delete order cannot trip a constraint
      // midway; the setting lasts only for this transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this delete already cascades into configs and items; the next two
      // deletes still clear rows tied to no page, such as an item whose configId and parentId are
      // both NULL.
      _db.execSQL("DELETE FROM `PageEntity`");
      _db.execSQL("DELETE FROM `PageConfigEntity`");
      _db.execSQL("DELETE FROM `PageItemEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, rolling back unless setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file so VACUUM can reclaim freed
      // pages; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only ComposablePageDao is listed, paired with the converter classes its implementation
    // reports needing.
    _typeConvertersMap.put(ComposablePageDao.class, ComposablePageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this schema declares no auto-migrations, matching the empty list from
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public ComposablePageDao composablePageDao() {
    // Double-checked locking: the unlocked read skips synchronization once the DAO exists, and the
    // second check under the lock stops two threads that both saw null from creating two DAOs.
    if (_composablePageDao != null) {
      return _composablePageDao;
    } else {
      synchronized(this) {
        if(_composablePageDao == null) {
          _composablePageDao = new ComposablePageDao_Impl(this);
        }
        return _composablePageDao;
      }
    }
  }
}

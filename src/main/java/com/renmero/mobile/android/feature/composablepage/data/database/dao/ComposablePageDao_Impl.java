/*
 * Reads and writes a three-level page structure in a Room database: pages, the configs of each
 * page, and the items attached to each config. Writes go through insert-or-replace adapters, one
 * per table, each run inside its own transaction. A page lookup reads the page row, collects its
 * id into a map, and hands it to fetchConfigs, which loads the page's configs and collects their
 * ids for fetchItems. Each level fills the map passed in by its caller before that caller builds
 * its result objects, so the calls must run in this order. Key sets above 999 are split into
 * chunks through Room's RelationUtil, which calls back into the same fetch methods.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmero.mobile.android.feature.composablepage.data.database.converters.ComposablePageConverters;
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity;
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity;
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity;
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageConfigWithItems;
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageItemWithChildren;
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageWithConfigs;
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigSize;
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigWidth;
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComposablePageDao_Impl extends ComposablePageDao {
    // Converts the enum fields to and from the integer columns; every adapter and reader here uses
    // this one instance, so a value written as an int reads back through the matching inverse
    // method.
    public final ComposablePageConverters __converters = new ComposablePageConverters();

    // The database that every query, transaction and statement below runs against.
    public final RoomDatabase __db;

    // Built once in the constructor and reused by insertPage; it binds a page's single id column.
    public final EntityInsertionAdapter<PageEntity> __insertionAdapterOfPageEntity;

    // Reused by insertConfig; it binds the four config columns, with size and width stored as
    // ints.
    public final EntityInsertionAdapter<PageConfigEntity> __insertionAdapterOfPageConfigEntity;

    // Reused by insertItems; it binds all six item columns, writing SQL NULL for the nullable
    // ones.
    public final EntityInsertionAdapter<PageItemEntity> __insertionAdapterOfPageItemEntity;

    // One compiled DELETE shared across calls; deleteAll must acquire it and hand it back with
    // release on every path.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // All adapters and the delete statement are tied to the given database, so this DAO must only
    // be used with that database.
    public ComposablePageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageEntity = new EntityInsertionAdapter<PageEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key replaces the
                // stored row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `PageEntity` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageEntity entity) {
                // Binding indexes are 1-based and follow the column order in the query text above.
                stmt.bindString(1, entity.getId());
            }
        };
        this.__insertionAdapterOfPageConfigEntity = new EntityInsertionAdapter<PageConfigEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PageConfigEntity` (`pageConfigId`,`pageId`,`size`,`width`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageConfigEntity entity) {
                stmt.bindString(1, entity.getId());
                stmt.bindString(2, entity.getPageId());
                // Both enums are stored through the converters; if a converter's int mapping
                // changes, rows already stored will read back as different values.
                stmt.bindLong(3, __converters.pageConfigSizeToInt(entity.getSize()));
                stmt.bindLong(4, __converters.pageConfigWidthToInt(entity.getWidth()));
            }
        };
        this.__insertionAdapterOfPageItemEntity = new EntityInsertionAdapter<PageItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PageItemEntity` (`pageItemId`,`parentId`,`type`,`relativeWidth`,`componentId`,`configId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageItemEntity entity) {
                stmt.bindString(1, entity.getId());
                // The nullable columns are checked first because bindString and bindLong take
                // non-null values, so a missing value has to be written as an explicit NULL.
                if (entity.getParentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getParentId());
                }
                stmt.bindLong(3, __converters.pageItemTypeToInt(entity.getType()));
                if (entity.getRelativeWidth() == null) {
                    stmt.bindNull(4);
                } else {
                    // relativeWidth is an Integer and is widened to long here; reads turn it back
                    // with getInt.
                    stmt.bindLong(4, entity.getRelativeWidth());
                }
                if (entity.getComponentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getComponentId());
                }
                if (entity.getConfigId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getConfigId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the page table is named here; this statement deletes no config or item rows
                // itself.
                final String _query = "DELETE FROM PageEntity";
                return _query;
            }
        };
    }

    // Returns an empty list, so no converter objects have to be supplied from outside; the
    // converters field is created right here.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public PageWithConfigs queryPageWithConfigs(String id) {
        // LIMIT 1 means at most one page row comes back, even though the loop below is written for
        // many rows.
        final String _sql = "SELECT * FROM PageEntity WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        // Room check that rejects a blocking call made while a coroutine transaction is open on
        // this thread.
        __db.assertNotSuspendingTransaction();
        // The page row and the config and item lookups run in one transaction, so all three reads
        // see the same state of the database.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                // Keys are page ids; each value is the list that fetchConfigs appends that page's
                // configs to.
                final ArrayMap<String, ArrayList<PageConfigWithItems>> _collectionConfigs = new ArrayMap<String, ArrayList<PageConfigWithItems>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (!_collectionConfigs.containsKey(_tmpKey)) {
                        _collectionConfigs.put(_tmpKey, new ArrayList<PageConfigWithItems>());
                    }
                }
                // Rewinds the cursor after the key-gathering pass, because the result is built
                // from the same rows.
                _cursor.moveToPosition(-1);
                // Fills the lists in place; a page with no configs keeps its empty list.
                fetchConfigs(_collectionConfigs);
                final PageWithConfigs _result;
                // When no page has this id, the cursor is empty and the method returns null.
                if (_cursor.moveToFirst()) {
                    final PageEntity _tmpPage;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    _tmpPage = new PageEntity(_tmpId);
                    final ArrayList<PageConfigWithItems> _tmpConfigsCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    // For page "p1" with configs c1 and c2, this returns the list filled by
                    // fetchConfigs holding both configs; with no configs it is the empty list put
                    // in earlier.
                    _tmpConfigsCollection = _collectionConfigs.get(_tmpKey_1);
                    _result = new PageWithConfigs(_tmpPage,_tmpConfigsCollection);
                } else {
                    _result = null;
                }
                // Marks the read transaction as committed; if an exception skips this line,
                // endTransaction rolls back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Returns the query object to Room's pool, so it must not be used after this
                // point.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PageItemEntity> queryChildItems(String parentId) {
        // parentId=? never matches a NULL parentId in SQL, so items with no parent are never
        // returned here.
        final String _sql = "SELECT * FROM PageItemEntity WHERE parentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageItemId");
                final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfRelativeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeWidth");
                final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
                // Sized from the row count up front so the list does not have to grow while rows
                // are added.
                final List<PageItemEntity> _result = new ArrayList<PageItemEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final PageItemEntity _item;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpParentId;
                    if (_cursor.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                    }
                    final PageItemType _tmpType;
                    final int _tmp;
                    // The stored int is turned back into the enum through the same converter
                    // instance the item adapter used for writing.
                    _tmp = _cursor.getInt(_cursorIndexOfType);
                    _tmpType = __converters.intToPageItemType(_tmp);
                    final Integer _tmpRelativeWidth;
                    if (_cursor.isNull(_cursorIndexOfRelativeWidth)) {
                        _tmpRelativeWidth = null;
                    } else {
                        _tmpRelativeWidth = _cursor.getInt(_cursorIndexOfRelativeWidth);
                    }
                    final String _tmpComponentId;
                    if (_cursor.isNull(_cursorIndexOfComponentId)) {
                        _tmpComponentId = null;
                    } else {
                        _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
                    }
                    final String _tmpConfigId;
                    if (_cursor.isNull(_cursorIndexOfConfigId)) {
                        _tmpConfigId = null;
                    } else {
                        _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
                    }
                    _item = new PageItemEntity(_tmpId,_tmpParentId,_tmpType,_tmpRelativeWidth,_tmpComponentId,_tmpConfigId);
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertConfig(PageConfigEntity config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single config is written in its own transaction and replaces any conflicting row.
            __insertionAdapterOfPageConfigEntity.insert(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertItems(PageItemEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items in the array go in under one transaction, so if any insert throws, none of
            // them is kept.
            __insertionAdapterOfPageItemEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, which this method ignores.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertPage(PageEntity page) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageEntity.insert(page);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PageWithConfigs findPageWithConfigs(String id) {
        // Runs the inherited lookup inside one transaction, so its nested queries join this
        // transaction and commit or roll back together.
        __db.beginTransaction();
        try {
            PageWithConfigs _result = super.findPageWithConfigs(id);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<PageWithConfigs> pages) {
        // Wraps the inherited replacement in one transaction; if it throws partway, endTransaction
        // rolls back everything it wrote.
        __db.beginTransaction();
        try {
            super.replaceAll(pages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Keys of the mapping are page ids; each matching config row is appended to its page's list,
    // together with the item loaded for that config.
    public final void fetchConfigs(final ArrayMap<String, ArrayList<PageConfigWithItems>> mapping) {
        final Set<String> keySet = mapping.keySet();
        // With no keys, no query runs and the lists stay as they are.
        if (keySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (mapping.size() > 999) {
            // Passing true marks the map values as collections for RelationUtil; each chunk comes
            // back through fetchConfigsChunk.
            RelationUtil.recursiveFetchArrayMap(mapping, true, (map) -> {
                fetchConfigsChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column order is fixed here; the reads below depend on it, with pageConfigId at index 0
        // and pageId at 1.
        _stringBuilder.append("SELECT `pageConfigId`,`pageId`,`size`,`width` FROM `PageConfigEntity` WHERE `pageId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key, so 3 page ids give IN (?,?,?) with 3 bound strings in key-set
        // order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // The cursor is closed in the finally below, and it is closed there even on the early
        // return.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageId");
            // If the pageId column cannot be found, no rows are attached and the lists stay
            // unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Keys are config ids and values start as null; fetchItems replaces each with the item
            // it finds.
            final ArrayMap<String, PageItemWithChildren> _collectionItems = new ArrayMap<String, PageItemWithChildren>();
            while (_cursor.moveToNext()) {
                // Index 0 is pageConfigId, so this pass gathers config ids, not page ids.
                final String _tmpKey = _cursor.getString(0);
                if (!_collectionItems.containsKey(_tmpKey)) {
                    _collectionItems.put(_tmpKey, null);
                }
            }
            // Rewinds the cursor so the second pass can read the same config rows again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass reads the filled item map.
            fetchItems(_collectionItems);
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfPageId = 1;
            final int _cursorIndexOfSize = 2;
            final int _cursorIndexOfWidth = 3;
            while (_cursor.moveToNext()) {
                // Rows are grouped by their pageId; a page id that is not in the mapping gives
                // null, and that row is skipped.
                final ArrayList<PageConfigWithItems> _tmpRelation = mapping.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final PageConfigEntity _item1;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpPageId;
                    _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
                    final PageConfigSize _tmpSize;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSize);
                    // Size and width come back through the same converter instance the config
                    // adapter used for writing.
                    _tmpSize = __converters.intToPageConfigSize(_tmp);
                    final PageConfigWidth _tmpWidth;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpWidth = __converters.intToPageConfigWidth(_tmp_1);
                    _item1 = new PageConfigEntity(_tmpId,_tmpPageId,_tmpSize,_tmpWidth);
                    final PageItemWithChildren _tmpItemsCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(0);
                    // Null when fetchItems found no item for this config id, so the config is
                    // built with a null item.
                    _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
                    final PageConfigWithItems _item_1 = new PageConfigWithItems(_item1,_tmpItemsCollection);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Keys of the mapping are config ids; for each item row with a matching configId, the wrapped
    // item is stored as that key's value.
    public final void fetchItems(final ArrayMap<String, PageItemWithChildren> mapping) {
        final Set<String> keySet = mapping.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (mapping.size() > 999) {
            // Passing false tells RelationUtil the values are single objects, not collections;
            // chunks are filled through fetchItemsChunk.
            RelationUtil.recursiveFetchArrayMap(mapping, false, (map) -> {
                fetchItemsChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column order is fixed here, and the index constants below (0 to 5) depend on it.
        _stringBuilder.append("SELECT `pageItemId`,`parentId`,`type`,`relativeWidth`,`componentId`,`configId` FROM `PageItemEntity` WHERE `configId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // The cursor is closed in the finally, which also covers the early return when the key
        // column is missing.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "configId");
            // If the configId column cannot be found, every value keeps the null set by the
            // caller.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfParentId = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfRelativeWidth = 3;
            final int _cursorIndexOfComponentId = 4;
            final int _cursorIndexOfConfigId = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // A NULL configId cannot match any key, so the row is skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only rows whose configId is one of the requested keys are turned into items.
                if (_tmpKey != null && mapping.containsKey(_tmpKey)) {
                    final PageItemEntity _tmpItem;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpParentId;
                    if (_cursor.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                    }
                    final PageItemType _tmpType;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfType);
                    _tmpType = __converters.intToPageItemType(_tmp);
                    final Integer _tmpRelativeWidth;
                    if (_cursor.isNull(_cursorIndexOfRelativeWidth)) {
                        _tmpRelativeWidth = null;
                    } else {
                        _tmpRelativeWidth = _cursor.getInt(_cursorIndexOfRelativeWidth);
                    }
                    final String _tmpComponentId;
                    if (_cursor.isNull(_cursorIndexOfComponentId)) {
                        _tmpComponentId = null;
                    } else {
                        _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
                    }
                    final String _tmpConfigId;
                    if (_cursor.isNull(_cursorIndexOfConfigId)) {
                        _tmpConfigId = null;
                    } else {
                        _tmpConfigId = _cursor.getString(_cursorIndexOfConfigId);
                    }
                    _tmpItem = new PageItemEntity(_tmpId,_tmpParentId,_tmpType,_tmpRelativeWidth,_tmpComponentId,_tmpConfigId);
                    final PageItemWithChildren _item_1 = new PageItemWithChildren(_tmpItem);
                    // Stores the wrapped item under its config id, replacing the null placeholder
                    // from fetchConfigs.
                    mapping.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Used as the chunk callback for configs; it runs fetchConfigs on the sub-map it receives and
    // returns Unit as the Kotlin lambda expects.
    public final Unit fetchConfigsChunk(final ArrayMap<String, ArrayList<PageConfigWithItems>> map) {
        fetchConfigs(map);
        return Unit.INSTANCE;
    }

    // Used as the chunk callback for items; it runs fetchItems on the sub-map it receives and
    // returns Unit.
    public final Unit fetchItemsChunk(final ArrayMap<String, PageItemWithChildren> map) {
        fetchItems(map);
        return Unit.INSTANCE;
    }
}

/*
 * Room insert adapter for search_redirects. bind casts the entity to SearchRedirectEntity and
 * fills positions 1 to 3 in the column order of createQuery.
 */
package com.renmero.mobile.android.feature.search.redirects.data;

import androidx.sqlite.SQLiteStatement;

public final class RedirectInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bindEntity(statement, (SearchRedirectEntity) entity);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, and OR ABORT makes a constraint conflict fail
        // the statement.
        return "INSERT OR ABORT INTO `search_redirects` (`id`,`targetPath`,`searchTerm`) VALUES (nullif(?, 0),?,?)";
    }

    public void bindEntity(SQLiteStatement statement, SearchRedirectEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTargetPath());
        statement.bindText(3, entity.getSearchTerm());
    }
}

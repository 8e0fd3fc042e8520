package com.renmero.mobile.android.feature.search.redirects.data;

import androidx.sqlite.d;

public final class RedirectInsertAdapter extends androidx.room.g {
    @Override
    public void a(d statement, Object entity) {
        bindEntity(statement, (SearchRedirectEntity) entity);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 can be inserted. OR ABORT
        // makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `search_redirects` (`id`,`targetPath`,`searchTerm`) VALUES (nullif(?, 0),?,?)";
    }

    /**
     * Indexes 1 to 3 must follow the column order in the insert statement.
     */
    public void bindEntity(d statement, SearchRedirectEntity entity) {
        statement.y(1, entity.getId());
        statement.m0(2, entity.getTargetPath());
        statement.m0(3, entity.getSearchTerm());
    }
}

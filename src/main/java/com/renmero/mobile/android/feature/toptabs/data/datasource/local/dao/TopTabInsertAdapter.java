/*
 * Writes top tab entities into the top_tabs table as four text columns, with INSERT OR REPLACE so
 * a row that conflicts with an existing one replaces it.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity;

public final class TopTabInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (TopTabEntity) entity);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `top_tabs` (`id`,`label`,`icon_url`,`target_uri`) VALUES (?,?,?,?)";
    }

    /**
     * Values are bound by 1-based position in the same order as the column list in createQuery, so
     * reordering either side would store values in the wrong columns.
     */
    public void bind(SQLiteStatement statement, TopTabEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getLabel());
        statement.bindText(3, entity.getIconUrl());
        statement.bindText(4, entity.getTargetUri());
    }
}

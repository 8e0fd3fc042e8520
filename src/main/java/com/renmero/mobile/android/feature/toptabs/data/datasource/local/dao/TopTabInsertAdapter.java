package com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao;

import androidx.room.g;
import androidx.sqlite.d;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity;

public final class TopTabInsertAdapter extends g {
    @Override
    public void a(d statement, Object entity) {
        bind(statement, (TopTabEntity) entity);
    }

    @Override
    public String b() {
        // On a key conflict, OR REPLACE removes the existing row and inserts this one instead of
        // failing.
        return "INSERT OR REPLACE INTO `top_tabs` (`id`,`label`,`icon_url`,`target_uri`) VALUES (?,?,?,?)";
    }

    /**
     * Placeholder positions are 1-based and follow the column order in the INSERT text, so keep
     * the two in step.
     */
    public void bind(d statement, TopTabEntity entity) {
        statement.m0(1, entity.getId());
        statement.m0(2, entity.getLabel());
        statement.m0(3, entity.getIconUrl());
        statement.m0(4, entity.getTargetUri());
    }
}

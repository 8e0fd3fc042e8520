/*
 * Room insert adapter that binds an ExperimentEntity's four fields to positional parameters of an
 * INSERT OR REPLACE into the experiments table, so a conflicting row is replaced rather than
 * failing.
 */
package com.renmero.mobile.android.feature.experiment.data.local.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity;

public final class ExperimentInsertionAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bindEntity(statement, (ExperimentEntity) entity);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `experiments` (`key`,`enabled`,`variation`,`variablesJson`) VALUES (?,?,?,?)";
    }

    public void bindEntity(SQLiteStatement statement, ExperimentEntity entity) {
        statement.bindText(1, entity.getKey());
        // SQLite has no boolean type, so enabled is stored as 1 or 0.
        statement.bindLong(2, entity.getEnabled() ? 1L : 0L);
        String variation = entity.getVariation();
        // Only variation is null-checked; a null variation becomes SQL NULL instead of text.
        if (variation == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, variation);
        }
        statement.bindText(4, entity.getVariablesJson());
    }
}

package com.renmero.mobile.android.feature.experiment.data.local.dao;

import androidx.room.g;
import androidx.sqlite.d;

import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity;

public final class ExperimentInsertionAdapter extends g {
    @Override
    public void a(d statement, Object entity) {
        bindEntity(statement, (ExperimentEntity) entity);
    }

    @Override
    public String b() {
        // OR REPLACE makes a row that hits a uniqueness conflict replace the old one instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `experiments` (`key`,`enabled`,`variation`,`variablesJson`) VALUES (?,?,?,?)";
    }

    public void bindEntity(d statement, ExperimentEntity entity) {
        // Parameter indices 1 to 4 must follow the column order in the statement above.
        statement.m0(1, entity.getKey());
        // enabled is written as the integer 1 or 0.
        statement.y(2, entity.getEnabled() ? 1L : 0L);
        String variation = entity.getVariation();
        // variation may be null and is then bound as SQL NULL; the other fields are bound as
        // given.
        if (variation == null) {
            statement.D(3);
        } else {
            statement.m0(3, variation);
        }
        statement.m0(4, entity.getVariablesJson());
    }
}

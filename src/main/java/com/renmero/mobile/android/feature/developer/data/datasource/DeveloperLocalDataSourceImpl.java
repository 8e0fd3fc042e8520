/*
 * Implements DeveloperLocalDataSource with an injectable no-argument constructor, and getValue
 * always returns null, so callers get no value.
 */
package com.renmero.mobile.android.feature.developer.data.datasource;

import org.jetbrains.annotations.Nullable;

public final class DeveloperLocalDataSourceImpl implements DeveloperLocalDataSource {
    @javax.inject.Inject public DeveloperLocalDataSourceImpl() {}

    @Override
    @Nullable
    public String getValue() {
        return null;
    }
}

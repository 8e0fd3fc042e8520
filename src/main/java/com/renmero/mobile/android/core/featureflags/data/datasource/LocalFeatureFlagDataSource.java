/*
 * Supplies the full flag list from FeatureFlag.getAllFlags; it keeps no state, so the injectable
 * constructor takes nothing.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;

import java.util.List;

public final class LocalFeatureFlagDataSource implements FeatureFlagDataSource {

    @javax.inject.Inject
    public LocalFeatureFlagDataSource() {
    }

    @Override
    public List<FeatureFlag> getFlags() {
        return FeatureFlag.getAllFlags();
    }
}

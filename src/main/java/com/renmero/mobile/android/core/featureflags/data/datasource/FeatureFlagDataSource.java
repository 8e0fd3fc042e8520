package com.renmero.mobile.android.core.featureflags.data.datasource;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;

import java.util.List;

/**
 * Supplies the feature flags as a list.
 */
public interface FeatureFlagDataSource {

    List<FeatureFlag> getFlags();
}

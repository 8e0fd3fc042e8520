package com.renmero.mobile.android.core.featureflags.data.datasource;

import java.util.List;

/**
 * Supplies the feature flags as a list of strings.
 */
public interface FeatureFlagDataSource {

    List<String> getFlags();
}

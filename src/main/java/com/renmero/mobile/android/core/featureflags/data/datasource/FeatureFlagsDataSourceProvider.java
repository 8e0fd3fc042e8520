/*
 * Static entry returning LocalFeatureFlagDataSource as the FeatureFlagDataSource via the module;
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeatureFlagsDataSourceProvider implements Factory {

  public static FeatureFlagDataSource provideDataSource(
      LocalFeatureFlagDataSource localFeatureFlagDataSource) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagsDataSourceModule.INSTANCE.provideDataSource(localFeatureFlagDataSource));
  }
}

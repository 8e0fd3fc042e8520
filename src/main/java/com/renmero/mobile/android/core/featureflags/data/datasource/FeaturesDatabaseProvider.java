/*
 * Static entry building the Room feature database through the module. Each call builds a new
 * database instance, so keeping a single instance is up to the caller.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import android.content.Context;

import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeaturesDatabaseProvider implements Factory {

  public static FeaturesDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagsDataSourceModule.INSTANCE.provideDatabase(context));
  }
}

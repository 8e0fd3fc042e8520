/*
 * Static entry returning the FeatureServerDao taken from the given FeaturesDatabase via
 * FeatureFlagsDataSourceModule; checkNotNullFromProvides throws NullPointerException on a null
 * DAO.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServerDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeatureDaoProvider implements Factory {

  public static FeatureServerDao provideFeatureDao(FeaturesDatabase database) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagsDataSourceModule.INSTANCE.provideFeatureDao(database));
  }
}

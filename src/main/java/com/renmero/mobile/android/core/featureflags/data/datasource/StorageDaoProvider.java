/*
 * Static entry returning the storage DAO, obtained through featureUserDao on the given
 * FeaturesDatabase via the module; checkNotNullFromProvides throws NullPointerException when the
 * DAO is null.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource;

import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureFlagsStorageDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StorageDaoProvider implements Factory {

  public static FeatureFlagsStorageDao provideStorageDao(FeaturesDatabase database) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagsDataSourceModule.INSTANCE.provideStorageDao(database));
  }
}

/*
 * Creates EnqueuesUpdateProductUIConfigs objects from three collaborators: the WorkManager, a
 * factory for one-time work requests and a factory for constraints builders. get() draws each one
 * from its provider field, and newInstance passes them to the constructor in that order.
 */
package com.renmero.mobile.android.work;

import androidx.work.ConstraintsBuilderFactory;
import androidx.work.OneTimeWorkRequestBuilderFactory;
import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnqueuesUpdateProductUIConfigs_Factory implements Factory<EnqueuesUpdateProductUIConfigs> {
  public Provider<WorkManager> workManagerProvider;

  public Provider<OneTimeWorkRequestBuilderFactory> oneTimeWorkRequestBuilderFactoryProvider;

  public Provider<ConstraintsBuilderFactory> constraintsBuilderFactoryProvider;

  @Override
  public EnqueuesUpdateProductUIConfigs get() {
    // All three provider fields must be assigned before this call. Each call fetches the values
    // from them again, so this factory caches nothing.
    return newInstance(workManagerProvider.get(), oneTimeWorkRequestBuilderFactoryProvider.get(), constraintsBuilderFactoryProvider.get());
  }

  public static EnqueuesUpdateProductUIConfigs newInstance(WorkManager workManager,
      OneTimeWorkRequestBuilderFactory oneTimeWorkRequestBuilderFactory,
      ConstraintsBuilderFactory constraintsBuilderFactory) {
    return new EnqueuesUpdateProductUIConfigs(workManager, oneTimeWorkRequestBuilderFactory, constraintsBuilderFactory);
  }
}

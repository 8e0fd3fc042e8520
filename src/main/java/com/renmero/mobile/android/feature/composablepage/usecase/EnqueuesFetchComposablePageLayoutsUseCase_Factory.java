/*
 * Builds EnqueuesFetchComposablePageLayoutsUseCase from a WorkManager, builder factories for
 * periodic work requests and constraints, and a feature-flag check. get() draws one value from
 * each of the four provider fields and passes them to newInstance in the constructor's order.
 * newInstance can also be called directly when the four dependencies are already at hand.
 */
package com.renmero.mobile.android.feature.composablepage.usecase;

import androidx.work.ConstraintsBuilderFactory;
import androidx.work.PeriodicWorkRequestBuilderFactory;
import androidx.work.WorkManager;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnqueuesFetchComposablePageLayoutsUseCase_Factory implements Factory<EnqueuesFetchComposablePageLayoutsUseCase> {
  public Provider<WorkManager> managerProvider;

  // Supplies a factory for periodic work request builders, kept separate from WorkManager itself.
  public Provider<PeriodicWorkRequestBuilderFactory> factoryProvider;

  // Supplies a factory for constraints builders, the counterpart to the request builder factory
  // above.
  public Provider<ConstraintsBuilderFactory> constraintsFactoryProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public EnqueuesFetchComposablePageLayoutsUseCase get() {
    // All four providers are read on each call; if any of them is unset, get() fails with a
    // NullPointerException.
    return newInstance(managerProvider.get(), factoryProvider.get(), constraintsFactoryProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  public static EnqueuesFetchComposablePageLayoutsUseCase newInstance(WorkManager manager,
      PeriodicWorkRequestBuilderFactory factory, ConstraintsBuilderFactory constraintsFactory,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new EnqueuesFetchComposablePageLayoutsUseCase(manager, factory, constraintsFactory, isFeatureEnabledUseCase);
  }
}

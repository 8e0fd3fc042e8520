package com.renmero.mobile.android.feature.favorites.ui;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.service.analytics.OldPageEventReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a new FavoritesContainerViewModel on each get(). SavedStateHandle is taken from the
 * surrounding component, so that component must bind it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesContainerViewModel_Factory implements Factory<FavoritesContainerViewModel> {
  public Provider<SavedStateHandle> savedStateHandleProvider;

  public Provider<FavoritesContainerArgsResolver> argsResolverProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<Login> loginProvider;

  public Provider<IsInstantShopAvailableUseCase> isInstantShopAvailableUseCaseProvider;

  public Provider<OldPageEventReporter> oldPageEventReporterProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public FavoritesContainerViewModel get() {
    // The seven argument types are all different, so putting them out of order fails to compile
    // unless one type is assignable to another.
    return newInstance(savedStateHandleProvider.get(), argsResolverProvider.get(), dispatchersProvider.get(), loginProvider.get(), isInstantShopAvailableUseCaseProvider.get(), oldPageEventReporterProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  /**
   * A static entry point for callers that already hold the values and do not need providers.
   */
  public static FavoritesContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      FavoritesContainerArgsResolver argsResolver, AppCoroutinesDispatchers dispatchers,
      Login login, IsInstantShopAvailableUseCase isInstantShopAvailableUseCase,
      OldPageEventReporter oldPageEventReporter,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new FavoritesContainerViewModel(savedStateHandle, argsResolver, dispatchers, login, isInstantShopAvailableUseCase, oldPageEventReporter, isFeatureEnabledUseCase);
  }
}

/*
 * Constructs a FavoritesContainerViewModel from eleven dependencies, starting with the
 * SavedStateHandle. get() resolves every provider field in declaration order and forwards the
 * values to newInstance, which calls the constructor with them by position. Each get() therefore
 * yields a new view model with freshly resolved dependencies; any sharing comes from how the
 * providers are scoped. FavoritesContainerViewModel is imported from the container package, not
 * from the ui package this factory lives in.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.lifecycle.SavedStateHandle;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController;
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerViewModel;
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker;
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesContainerViewModel_Factory implements Factory<FavoritesContainerViewModel> {
  /**
   * All eleven provider fields must be assigned before get(); get() dereferences each one, so a
   * single null field throws NullPointerException.
   */
  public Provider<SavedStateHandle> savedStateHandleProvider;

  public Provider<PageViewTracker> pageViewEventReporterHelperProvider;

  public Provider<NotificationHandler> notificationControllerProvider;

  public Provider<LoginUseCase> loginProvider;

  public Provider<InstantShopStateUseCase> instantShopAvailableProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledProvider;

  public Provider<EventIdProvider> analyticsManagerProvider;

  public Provider<ContentBlockTracker> contentBlockViewModelDelegateProvider;

  public Provider<ContentVisibilityController> backToTopButtonStateProvider;

  public Provider<DeepLinkHandler> deeplinkLauncherProvider;

  public Provider<UriNavigator> uriLauncherProvider;

  @Override
  public FavoritesContainerViewModel get() {
    // Providers are resolved left to right before the constructor runs. A provider that throws
    // stops creation, and the providers after it are never called.
    return newInstance(savedStateHandleProvider.get(), pageViewEventReporterHelperProvider.get(), notificationControllerProvider.get(), loginProvider.get(), instantShopAvailableProvider.get(), isFeatureEnabledProvider.get(), analyticsManagerProvider.get(), contentBlockViewModelDelegateProvider.get(), backToTopButtonStateProvider.get(), deeplinkLauncherProvider.get(), uriLauncherProvider.get());
  }

  /**
   * Parameter order matches the constructor exactly. Several names differ from their types
   * (analyticsManager is an EventIdProvider, deeplinkLauncher a DeepLinkHandler), so match
   * arguments by type when editing.
   */
  public static FavoritesContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      PageViewTracker pageViewEventReporterHelper,
      NotificationHandler notificationController,
      LoginUseCase login,
      InstantShopStateUseCase instantShopAvailable,
      IsFeatureEnabledUseCase isFeatureEnabled,
      EventIdProvider analyticsManager,
      ContentBlockTracker contentBlockViewModelDelegate,
      ContentVisibilityController backToTopButtonState,
      DeepLinkHandler deeplinkLauncher,
      UriNavigator uriLauncher) {
    return new FavoritesContainerViewModel(savedStateHandle, pageViewEventReporterHelper, notificationController, login, instantShopAvailable, isFeatureEnabled, analyticsManager, contentBlockViewModelDelegate, backToTopButtonState, deeplinkLauncher, uriLauncher);
  }
}

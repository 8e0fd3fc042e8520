/*
 * Constructs FavoritesViewModel, which has the longest dependency list of these factories:
 * favorites, basket, advertising, analytics and navigation collaborators. get() reads every
 * provider field in declaration order and passes the results by position to newInstance, which
 * calls the constructor directly. Several field and parameter names do not match their types. For
 * example, getFavoriteProductsProvider supplies a FavoritesUpdater and
 * favoritesContainerResolverProvider supplies a FavoritesDependenciesFactory, so match arguments
 * by type when editing. FavoritesPerformanceTracker, FavoritesGridParams and
 * FavoritesFragmentRouter come from this same package without imports.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.lifecycle.SavedStateHandle;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController;
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater;
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependenciesFactory;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a new FavoritesViewModel on every get(), resolving all 20 providers each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * Each provider field must be assigned before get(). One null field throws NullPointerException
   * before any constructor runs.
   */
  public Provider<SavedStateHandle> savedStateHandleProvider;

  public Provider<FilterItemsUseCase> assignBasketInfoForItemsProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledProvider;

  public Provider<FavoritesUpdater> getFavoriteProductsProvider;

  public Provider<LoadBannersUseCase> getNewAdvertsBannersProvider;

  public Provider<IsQuickAddEnabled> isEligibleForQuickAddProvider;

  public Provider<EventIdProvider> analyticsManagerProvider;

  public Provider<AdvertisementAnalytics> bannerAnalyticsReporterProvider;

  public Provider<PageViewTracker> pageViewEventReporterHelperProvider;

  public Provider<HorizontalBannerMapper> horizontalBannerStateMapperProvider;

  public Provider<FavoritesDependenciesFactory> favoritesContainerResolverProvider;

  /**
   * The ExpiryChecker is passed on as checkTokenExpired. This factory only forwards it and
   * performs no expiry check itself.
   */
  public Provider<ExpiryChecker> checkTokenExpiredProvider;

  public Provider<FavoritesPerformanceTracker> performanceTrackerProvider;

  /**
   * ContentVisibilityController and NotificationHandler also reach
   * FavoritesContainerViewModel_Factory, under the names backToTopButtonState and
   * notificationController, so both view models take one of each when built.
   */
  public Provider<ContentVisibilityController> backToTopButtonStateProvider;

  public Provider<PharmacyBadgeChecker> pharmacyBadgeResourceMapperProvider;

  public Provider<FavoritesGridParams> gridBuildersProvider;

  public Provider<FavoritesFragmentRouter> navigatorProvider;

  public Provider<NotificationHandler> notificationControllerProvider;

  /**
   * ProductCardContract.ProductCardFactory is a nested type, distinct from the epoxy
   * ProductCardFactory used by FavoritesController_Factory, so the two are not interchangeable.
   */
  public Provider<ProductCardContract.ProductCardFactory> productCardDelegateFactoryProvider;

  public Provider<LaunchUseCase> observeProductUpdatesProvider;

  @Override
  public FavoritesViewModel get() {
    // Resolution order matches the parameter list. If a provider throws, the providers after it
    // are never called.
    return newInstance(savedStateHandleProvider.get(), assignBasketInfoForItemsProvider.get(), isFeatureEnabledProvider.get(), getFavoriteProductsProvider.get(), getNewAdvertsBannersProvider.get(), isEligibleForQuickAddProvider.get(), analyticsManagerProvider.get(), bannerAnalyticsReporterProvider.get(), pageViewEventReporterHelperProvider.get(), horizontalBannerStateMapperProvider.get(), favoritesContainerResolverProvider.get(), checkTokenExpiredProvider.get(), performanceTrackerProvider.get(), backToTopButtonStateProvider.get(), pharmacyBadgeResourceMapperProvider.get(), gridBuildersProvider.get(), navigatorProvider.get(), notificationControllerProvider.get(), productCardDelegateFactoryProvider.get(), observeProductUpdatesProvider.get());
  }

  /**
   * Builds the view model from values already in hand. The order must match the constructor, which
   * takes the SavedStateHandle first and the LaunchUseCase last.
   */
  public static FavoritesViewModel newInstance(SavedStateHandle savedStateHandle,
      FilterItemsUseCase assignBasketInfoForItems,
      IsFeatureEnabledUseCase isFeatureEnabled,
      FavoritesUpdater getFavoriteProducts,
      LoadBannersUseCase getNewAdvertsBanners,
      IsQuickAddEnabled isEligibleForQuickAdd,
      EventIdProvider analyticsManager,
      AdvertisementAnalytics bannerAnalyticsReporter,
      PageViewTracker pageViewEventReporterHelper,
      HorizontalBannerMapper horizontalBannerStateMapper,
      FavoritesDependenciesFactory favoritesContainerResolver,
      ExpiryChecker checkTokenExpired,
      FavoritesPerformanceTracker performanceTracker,
      ContentVisibilityController backToTopButtonState,
      PharmacyBadgeChecker pharmacyBadgeResourceMapper,
      FavoritesGridParams gridBuilders,
      FavoritesFragmentRouter navigator,
      NotificationHandler notificationController,
      ProductCardContract.ProductCardFactory productCardDelegateFactory,
      LaunchUseCase observeProductUpdates) {
    return new FavoritesViewModel(savedStateHandle, assignBasketInfoForItems, isFeatureEnabled, getFavoriteProducts, getNewAdvertsBanners, isEligibleForQuickAdd, analyticsManager, bannerAnalyticsReporter, pageViewEventReporterHelper, horizontalBannerStateMapper, favoritesContainerResolver, checkTokenExpired, performanceTracker, backToTopButtonState, pharmacyBadgeResourceMapper, gridBuilders, navigator, notificationController, productCardDelegateFactory, observeProductUpdates);
  }
}

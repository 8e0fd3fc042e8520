package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.favorites.domain.usecase.GetFavoriteProductsUseCase;
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.ProductNotifications;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.OldPageEventReporter;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.random.Random;

/**
 * Creates a new FavoritesViewModel on every get(), resolving all 23 providers each time. Both
 * coroutine dispatchers and Rx AppSchedulers are passed in.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<Login> loginProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<GetFavoriteProductsUseCase> getFavoriteProductsUseCaseProvider;

  public Provider<GetAdvertisingBannersUseCase> getAdvertisingBannersUseCaseProvider;

  public Provider<IAlternativesViewModelDelegate> alternativesViewModelDelegateProvider;

  public Provider<IsEligibleForQuickAddUseCase> isEligibleForQuickAddUseCaseProvider;

  public Provider<OldPageEventReporter> oldPageEventReporterProvider;

  public Provider<QuickAddPageViewReporter> quickAddPageViewReporterProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ObserveBasketQuantityUseCase> observeBasketQuantityUseCaseProvider;

  /**
   * This is a Provider<TimeProvider> despite the name, so timeProvider.get() yields the
   * TimeProvider itself.
   */
  public Provider<TimeProvider> timeProvider;

  public Provider<AnalyticsProductHighlightDataMapper> analyticsProductHighlightDataMapperProvider;

  public Provider<UriParser> uriParserProvider;

  /**
   * Random is injected, so the binding decides whether the view model's random choices are
   * reproducible.
   */
  public Provider<Random> randomProvider;

  public Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  public Provider<ProductNotifications> productNotificationsProvider;

  public Provider<AppSchedulers> appSchedulersProvider;

  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  public Provider<ProductUIConfigsObserverDelegate> productUIConfigsObserverDelegateProvider;

  public Provider<ProductImpressionReporter> productImpressionReporterProvider;

  @Override
  public FavoritesViewModel get() {
    // The 23 argument types are all different, so passing them out of order fails to compile
    // unless one type is assignable to another.
    return newInstance(dispatchersProvider.get(), basketManagerProvider.get(), loginProvider.get(), isFeatureEnabledUseCaseProvider.get(), getFavoriteProductsUseCaseProvider.get(), getAdvertisingBannersUseCaseProvider.get(), alternativesViewModelDelegateProvider.get(), isEligibleForQuickAddUseCaseProvider.get(), oldPageEventReporterProvider.get(), quickAddPageViewReporterProvider.get(), analyticsManagerProvider.get(), observeBasketQuantityUseCaseProvider.get(), timeProvider.get(), analyticsProductHighlightDataMapperProvider.get(), uriParserProvider.get(), randomProvider.get(), bannerAnalyticsReporterProvider.get(), pageViewEventReporterHelperProvider.get(), productNotificationsProvider.get(), appSchedulersProvider.get(), dynamicProductUpdateObserverProvider.get(), productUIConfigsObserverDelegateProvider.get(), productImpressionReporterProvider.get());
  }

  /**
   * A static path that builds the view model from ready values without going through the
   * providers.
   */
  public static FavoritesViewModel newInstance(AppCoroutinesDispatchers dispatchers,
      BasketManager basketManager, Login login,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      GetFavoriteProductsUseCase getFavoriteProductsUseCase,
      GetAdvertisingBannersUseCase getAdvertisingBannersUseCase,
      IAlternativesViewModelDelegate alternativesViewModelDelegate,
      IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase,
      OldPageEventReporter oldPageEventReporter,
      QuickAddPageViewReporter quickAddPageViewReporter, AnalyticsManager analyticsManager,
      ObserveBasketQuantityUseCase observeBasketQuantityUseCase, TimeProvider timeProvider,
      AnalyticsProductHighlightDataMapper analyticsProductHighlightDataMapper, UriParser uriParser,
      Random random, BannerAnalyticsReporter bannerAnalyticsReporter,
      PageViewEventReporterHelper pageViewEventReporterHelper,
      ProductNotifications productNotifications, AppSchedulers appSchedulers,
      DynamicProductUpdateObserver dynamicProductUpdateObserver,
      ProductUIConfigsObserverDelegate productUIConfigsObserverDelegate,
      ProductImpressionReporter productImpressionReporter) {
    return new FavoritesViewModel(dispatchers, basketManager, login, isFeatureEnabledUseCase, getFavoriteProductsUseCase, getAdvertisingBannersUseCase, alternativesViewModelDelegate, isEligibleForQuickAddUseCase, oldPageEventReporter, quickAddPageViewReporter, analyticsManager, observeBasketQuantityUseCase, timeProvider, analyticsProductHighlightDataMapper, uriParser, random, bannerAnalyticsReporter, pageViewEventReporterHelper, productNotifications, appSchedulers, dynamicProductUpdateObserver, productUIConfigsObserverDelegate, productImpressionReporter);
  }
}

/*
 * Builds SearchResultsViewModel objects that need three values known only at the call site, namely
 * the search term, its SearchSource and a UUID search id, plus twenty-six injected dependencies.
 * Unlike the other factories here, it implements no Factory interface. get takes the three runtime
 * values as parameters, reads every provider field once and calls newInstance, which passes the
 * runtime values first and the injected ones after them in constructor order.
 * SearchResultsViewModel_RealFactory_Impl reaches get through its delegateFactory field.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.results.domain.usecase.SearchUseCase;
import com.renmero.mobile.android.feature.search.suggestions.data.SearchSuggestionsRepository;
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.ProductNotifications;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.search.suggestions.SmartSearchTracker;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.events.products.FiltersAnalytics;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.UUID;

import javax.inject.Provider;

import kotlin.random.Random;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsViewModel_Factory {
  // There is one provider per injected constructor argument, declared in the order get reads them.
  // term, searchSource and searchSid have no field because they come from the caller.
  public Provider<AppSchedulers> appSchedulersProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<FirebasePerformanceMeter> firebasePerformanceMeterProvider;

  // Yields a SearchUseCase, the type that SearchUseCase_Factory builds around a SearchRepository.
  public Provider<SearchUseCase> searchUseCaseProvider;

  public Provider<UriParser> uriParserProvider;

  public Provider<ObserveCommunicationsBlockUseCase> observeCommunicationsBlockUseCaseProvider;

  public Provider<CommunicationsBlockAnalytics> communicationsBlockAnalyticsProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<IsEligibleForQuickAddUseCase> isEligibleForQuickAddUseCaseProvider;

  public Provider<GetAdvertisingBannersUseCase> getAdvertisingBannersUseCaseProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<FiltersAnalytics> filtersAnalyticsProvider;

  public Provider<SmartSearchTracker> smartSearchTrackerProvider;

  public Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;

  public Provider<IAlternativesViewModelDelegate> alternativesViewModelDelegateProvider;

  public Provider<QuickAddPageViewReporter> quickAddPageViewReporterProvider;

  public Provider<ObserveBasketQuantityUseCase> observeBasketQuantityUseCaseProvider;

  public Provider<TimeProvider> timeProviderProvider;

  public Provider<AnalyticsProductHighlightDataMapper> analyticsProductHighlightDataMapperProvider;

  // The kotlin.random.Random instance comes from this provider, so whoever sets the field chooses
  // the source of randomness the view model uses.
  public Provider<Random> randomProvider;

  public Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider;

  public Provider<ProductNotifications> productNotificationsProvider;

  public Provider<ProductUIConfigsObserverDelegate> productUIConfigsObserverDelegateProvider;

  public Provider<ProductImpressionReporter> productImpressionReporterProvider;

  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  // The 29 parameters follow the constructor: the three runtime values first, then the twenty-six
  // injected ones in field order. Every parameter has its own type, so a mismatch with the
  // constructor fails to compile. Adding a dependency means updating this signature, the
  // constructor call and the argument list in get together.
  public static SearchResultsViewModel newInstance(String term, SearchSource searchSource,
      UUID searchSid, AppSchedulers appSchedulers, BasketManager basketManager,
      PreferenceStore preferenceStore, FirebasePerformanceMeter firebasePerformanceMeter,
      SearchUseCase searchUseCase, UriParser uriParser,
      ObserveCommunicationsBlockUseCase observeCommunicationsBlockUseCase,
      CommunicationsBlockAnalytics communicationsBlockAnalytics,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase,
      GetAdvertisingBannersUseCase getAdvertisingBannersUseCase,
      AnalyticsManager analyticsManager, FiltersAnalytics filtersAnalytics,
      SmartSearchTracker smartSearchTracker,
      SearchSuggestionsRepository searchSuggestionsRepository,
      IAlternativesViewModelDelegate alternativesViewModelDelegate,
      QuickAddPageViewReporter quickAddPageViewReporter,
      ObserveBasketQuantityUseCase observeBasketQuantityUseCase, TimeProvider timeProvider,
      AnalyticsProductHighlightDataMapper analyticsProductHighlightDataMapper, Random random,
      BannerAnalyticsReporter bannerAnalyticsReporter, ProductNotifications productNotifications,
      ProductUIConfigsObserverDelegate productUIConfigsObserverDelegate,
      ProductImpressionReporter productImpressionReporter,
      DynamicProductUpdateObserver dynamicProductUpdateObserver) {
    return new SearchResultsViewModel(term, searchSource, searchSid, appSchedulers, basketManager, preferenceStore, firebasePerformanceMeter, searchUseCase, uriParser, observeCommunicationsBlockUseCase, communicationsBlockAnalytics, isFeatureEnabledUseCase, isEligibleForQuickAddUseCase, getAdvertisingBannersUseCase, analyticsManager, filtersAnalytics, smartSearchTracker, searchSuggestionsRepository, alternativesViewModelDelegate, quickAddPageViewReporter, observeBasketQuantityUseCase, timeProvider, analyticsProductHighlightDataMapper, random, bannerAnalyticsReporter, productNotifications, productUIConfigsObserverDelegate, productImpressionReporter, dynamicProductUpdateObserver);
  }

  // For example, get(term, source, id) becomes newInstance(term, source, id,
  // appSchedulersProvider.get(), …, dynamicProductUpdateObserverProvider.get()), then a new
  // SearchResultsViewModel with those 29 arguments. Each call builds a fresh view model bound to
  // its own term, source and id. A null term or id passes through unchecked.
  public SearchResultsViewModel get(String term, SearchSource searchSource, UUID searchSid) {
    // Providers are evaluated left to right. A null field stops the call with a
    // NullPointerException after the earlier providers have already been asked for values.
    return newInstance(term, searchSource, searchSid, appSchedulersProvider.get(), basketManagerProvider.get(), preferenceStoreProvider.get(), firebasePerformanceMeterProvider.get(), searchUseCaseProvider.get(), uriParserProvider.get(), observeCommunicationsBlockUseCaseProvider.get(), communicationsBlockAnalyticsProvider.get(), isFeatureEnabledUseCaseProvider.get(), isEligibleForQuickAddUseCaseProvider.get(), getAdvertisingBannersUseCaseProvider.get(), analyticsManagerProvider.get(), filtersAnalyticsProvider.get(), smartSearchTrackerProvider.get(), searchSuggestionsRepositoryProvider.get(), alternativesViewModelDelegateProvider.get(), quickAddPageViewReporterProvider.get(), observeBasketQuantityUseCaseProvider.get(), timeProviderProvider.get(), analyticsProductHighlightDataMapperProvider.get(), randomProvider.get(), bannerAnalyticsReporterProvider.get(), productNotificationsProvider.get(), productUIConfigsObserverDelegateProvider.get(), productImpressionReporterProvider.get(), dynamicProductUpdateObserverProvider.get());
  }
}

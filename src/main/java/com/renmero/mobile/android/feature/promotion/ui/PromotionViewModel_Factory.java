/*
 * Builds a PromotionViewModel from twenty-four dependencies. They include a SavedStateHandle, the
 * fragment args resolver, promotion and advertising-banner use cases, basket and preference
 * objects, analytics reporters and mappers, product delegates and observers, a URI parser, a deep
 * link launcher and a Kotlin Random. get() asks each provider for a value at call time and passes
 * the values, in one fixed order, to newInstance. newInstance does nothing but call the
 * constructor. The factory keeps no state besides its providers, so each view model it creates
 * gets whatever the providers return at that moment.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.deeplinking.LaunchDeepLink;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.feature.promotion.domain.usecase.AddPromotionToBasketUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.GetPromotionUseCase;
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
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.random.Random;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  // Read on every get(), so the SavedStateHandle comes from whatever backs this provider when the
  // view model is built; the factory does not cache it.
  public Provider<SavedStateHandle> savedStateHandleProvider;

  public Provider<PromotionFragmentArgsResolver> promotionFragmentArgsResolverProvider;

  public Provider<GetPromotionUseCase> getPromotionUseCaseProvider;

  public Provider<AddPromotionToBasketUseCase> addPromotionToBasketUseCaseProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<PromotionAnalyticsMapper> promotionAnalyticsMapperProvider;

  public Provider<IAlternativesViewModelDelegate> alternativesViewModelDelegateProvider;

  public Provider<ObserveBasketQuantityUseCase> observeBasketQuantityUseCaseProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<IsEligibleForQuickAddUseCase> isEligibleForQuickAddUseCaseProvider;

  public Provider<UriParser> uriParserProvider;

  public Provider<GetAdvertisingBannersUseCase> getAdvertisingBannersUseCaseProvider;

  public Provider<BannerImagePresentationMapper> bannerImagePresentationMapperProvider;

  public Provider<QuickAddPageViewReporter> quickAddPageViewReporterProvider;

  public Provider<AnalyticsProductHighlightDataMapper> analyticsProductHighlightDataMapperProvider;

  public Provider<LaunchDeepLink> launchDeepLinkProvider;

  // The Random arrives as a dependency rather than being created inside the view model. A caller
  // using newInstance can therefore pass a seeded Random and get repeatable behaviour.
  public Provider<Random> randomProvider;

  public Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider;

  public Provider<ProductImpressionReporter> productImpressionReporterProvider;

  public Provider<ProductNotifications> productNotificationsProvider;

  public Provider<ProductUIConfigsObserverDelegate> productUIConfigsObserverDelegateProvider;

  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  @Override
  public PromotionViewModel get() {
    // All 24 providers are queried left to right in parameter order. If any provider throws,
    // construction stops before the view model exists, and the values already fetched are simply
    // dropped.
    return newInstance(savedStateHandleProvider.get(), promotionFragmentArgsResolverProvider.get(), getPromotionUseCaseProvider.get(), addPromotionToBasketUseCaseProvider.get(), basketManagerProvider.get(), preferenceStoreProvider.get(), analyticsManagerProvider.get(), promotionAnalyticsMapperProvider.get(), alternativesViewModelDelegateProvider.get(), observeBasketQuantityUseCaseProvider.get(), isFeatureEnabledUseCaseProvider.get(), isEligibleForQuickAddUseCaseProvider.get(), uriParserProvider.get(), getAdvertisingBannersUseCaseProvider.get(), bannerImagePresentationMapperProvider.get(), quickAddPageViewReporterProvider.get(), analyticsProductHighlightDataMapperProvider.get(), launchDeepLinkProvider.get(), randomProvider.get(), bannerAnalyticsReporterProvider.get(), productImpressionReporterProvider.get(), productNotificationsProvider.get(), productUIConfigsObserverDelegateProvider.get(), dynamicProductUpdateObserverProvider.get());
  }

  // Static way to build the view model without providers. The parameter order mirrors the
  // PromotionViewModel constructor. Adding, removing or reordering a constructor dependency means
  // changing this signature, the argument list in get() and the provider fields together.
  public static PromotionViewModel newInstance(SavedStateHandle savedStateHandle,
      PromotionFragmentArgsResolver promotionFragmentArgsResolver,
      GetPromotionUseCase getPromotionUseCase,
      AddPromotionToBasketUseCase addPromotionToBasketUseCase, BasketManager basketManager,
      PreferenceStore preferenceStore, AnalyticsManager analyticsManager,
      PromotionAnalyticsMapper promotionAnalyticsMapper,
      IAlternativesViewModelDelegate alternativesViewModelDelegate,
      ObserveBasketQuantityUseCase observeBasketQuantityUseCase,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase, UriParser uriParser,
      GetAdvertisingBannersUseCase getAdvertisingBannersUseCase,
      BannerImagePresentationMapper bannerImagePresentationMapper,
      QuickAddPageViewReporter quickAddPageViewReporter,
      AnalyticsProductHighlightDataMapper analyticsProductHighlightDataMapper,
      LaunchDeepLink launchDeepLink, Random random, BannerAnalyticsReporter bannerAnalyticsReporter,
      ProductImpressionReporter productImpressionReporter,
      ProductNotifications productNotifications,
      ProductUIConfigsObserverDelegate productUIConfigsObserverDelegate,
      DynamicProductUpdateObserver dynamicProductUpdateObserver) {
    // Pass-through only: no argument is checked or adapted, so a null given to newInstance reaches
    // the constructor unchanged.
    return new PromotionViewModel(savedStateHandle, promotionFragmentArgsResolver, getPromotionUseCase, addPromotionToBasketUseCase, basketManager, preferenceStore, analyticsManager, promotionAnalyticsMapper, alternativesViewModelDelegate, observeBasketQuantityUseCase, isFeatureEnabledUseCase, isEligibleForQuickAddUseCase, uriParser, getAdvertisingBannersUseCase, bannerImagePresentationMapper, quickAddPageViewReporter, analyticsProductHighlightDataMapper, launchDeepLink, random, bannerAnalyticsReporter, productImpressionReporter, productNotifications, productUIConfigsObserverDelegate, dynamicProductUpdateObserver);
  }
}

/*
 * Creates HomeViewModel instances for Dagger from 47 dependency providers. Each get() call reads
 * every provider once, in the same fixed order as the HomeViewModel constructor's parameters, and
 * hands the values to the static newInstance, which only forwards them to the constructor. The
 * provider fields are public and nothing here assigns them, so all of them must be set before the
 * first get(); a field left null throws NullPointerException at its provider.get() call. No
 * provider value is cached here, so whether two view models share a dependency depends only on
 * what each provider returns.
 */
package com.renmero.mobile.android.feature.home.ui;

import android.content.res.Resources;

import com.renmero.mobile.android.common.domain.usecase.GetProducts;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase;
import com.renmero.mobile.android.core.common.domain.usecase.IsUserDetailsAvailableUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.IsFeatureFlagsSyncCompletedUseCase;
import com.renmero.mobile.android.core.util.IntegerProvider;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.browse.domain.usecase.GetRootCategoriesUseCase;
import com.renmero.mobile.android.feature.contentexperience.domain.usecase.GetContentExperienceUserIdUseCase;
import com.renmero.mobile.android.feature.home.analytics.HomeAnalyticsMapper;
import com.renmero.mobile.android.feature.home.analytics.HomePageEventReporter;
import com.renmero.mobile.android.feature.home.domain.usecase.GetComponentisedAreaUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetHomeFeaturedProductsUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetRecentOrdersUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetRecipeComponentsOnHomePageUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.ObserveForenameUseCase;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.FetchLoyaltyUseCase;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetLegalFooterTextUseCase;
import com.renmero.mobile.android.feature.user.domain.usecase.RefreshAccountDetailsUseCase;
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.experiment.domain.usecase.GetExperimentUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.GetLoyaltyDetailsUseCase;
import com.renmero.mobile.android.lib.payment.usecase.GetFailedPaymentsUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.UpdateProductUIConfigsUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.slot.domain.GetNextAvailableSlotUseCase;
import com.renmero.mobile.android.lib.slot.mapper.BookedSlotPresentationMapper;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.OldPageEventReporter;
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.android.service.device.usecase.ObserveDeviceRegistrationFailed;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.random.Random;

/**
 * The three Dagger marker annotations carry no arguments here, so no scope and no qualifier are
 * recorded for this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each provider field matches one constructor parameter by position, not by name: this first
   * one, for BasketManager, feeds parameter one, and the last, for DynamicProductUpdateObserver,
   * feeds parameter 47.
   */
  public Provider<BasketManager> basketManagerProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Threading objects such as these schedulers, and the coroutine dispatchers further down, come
   * in through providers like any other dependency, so a test can substitute them by assigning a
   * different provider to the public field.
   */
  public Provider<AppSchedulers> appSchedulersProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<IsFeatureFlagsSyncCompletedUseCase> isFeatureFlagsSyncCompletedUseCaseProvider;

  public Provider<IntegerProvider> integerProviderProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the Android Resources object handed straight to the view model; the factory itself
   * performs no resource lookups.
   */
  public Provider<Resources> resourcesProvider;

  /**
   * Field names here drop the get prefix that the parameter keeps, so recentOrdersUseCaseProvider
   * feeds getRecentOrdersUseCase; only position links the two.
   */
  public Provider<GetRecentOrdersUseCase> recentOrdersUseCaseProvider;

  public Provider<GetFailedPaymentsUseCase> failedPaymentsUseCaseProvider;

  public Provider<FetchLoyaltyUseCase> fetchLoyaltyUseCaseProvider;

  public Provider<GetAdvertisingBannersUseCase> advertisingBannersUseCaseProvider;

  public Provider<GetRootCategoriesUseCase> rootCategoriesUseCaseProvider;

  public Provider<GetHomeFeaturedProductsUseCase> featuredProductsUseCaseProvider;

  public Provider<RefreshAccountDetailsUseCase> refreshAccountDetailsUseCaseProvider;

  public Provider<IsInstantShopAvailableUseCase> instantShopAvailableUseCaseProvider;

  public Provider<IsUserDetailsAvailableUseCase> userDetailsAvailableUseCaseProvider;

  public Provider<UriParser> uriParserProvider;

  public Provider<ObserveCommunicationsBlockUseCase> observeCommunicationsBlockUseCaseProvider;

  public Provider<CommunicationsBlockAnalytics> communicationsBlockAnalyticsProvider;

  public Provider<AppCoroutinesDispatchers> appCoroutinesDispatchersProvider;

  public Provider<IsEligibleForQuickAddUseCase> isEligibleForQuickAddUseCaseProvider;

  public Provider<OldPageEventReporter> oldPageEventReporterProvider;

  public Provider<GetContentExperienceUserIdUseCase> contentExperienceUserIdUseCaseProvider;

  public Provider<GetNextAvailableSlotUseCase> nextAvailableSlotUseCaseProvider;

  public Provider<AnalyticsProductItemMapper> analyticsProductItemMapperProvider;

  /**
   * HomePresentationMapper lives in this same package, which is why it has no import above.
   */
  public Provider<HomePresentationMapper> homePresentationMapperProvider;

  public Provider<QuickAddPageViewReporter> quickAddPageViewReporterProvider;

  public Provider<GetRecipeComponentsOnHomePageUseCase> recipeComponentsOnHomePageUseCaseProvider;

  public Provider<BookedSlotPresentationMapper> bookedSlotPresentationMapperProvider;

  public Provider<GetLoyaltyDetailsUseCase> loyaltyDetailsUseCaseProvider;

  /**
   * This field name keeps the get prefix of its type GetProducts, and the parameter is
   * getProducts; position, not spelling, still decides where the value goes.
   */
  public Provider<GetProducts> getProductsProvider;

  public Provider<HomeAnalyticsMapper> homeAnalyticsMapperProvider;

  public Provider<UpdateProductUIConfigsUseCase> updateProductUIConfigsUseCaseProvider;

  public Provider<ObserveBasketQuantityUseCase> observeBasketQuantityUseCaseProvider;

  public Provider<AnalyticsProductHighlightDataMapper> analyticsProductHighlightDataMapperProvider;

  public Provider<GetComponentisedAreaUseCase> componentisedAreaUseCaseProvider;

  public Provider<GetLegalFooterTextUseCase> legalFooterTextUseCaseProvider;

  public Provider<HomePageEventReporter> homePageEventReporterProvider;

  /**
   * Supplies the kotlin.random.Random passed to the view model; a provider returning a Random
   * built with a fixed seed gives the view model the same sequence on every run.
   */
  public Provider<Random> randomProvider;

  public Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider;

  public Provider<GetExperimentUseCase> experimentUseCaseProvider;

  public Provider<ObserveForenameUseCase> observeForenameUseCaseProvider;

  public Provider<ObserveDeviceRegistrationFailed> observeDeviceRegistrationFailedProvider;

  public Provider<ProductImpressionReporter> productImpressionReporterProvider;

  public Provider<ProductUIConfigsObserverDelegate> productUIConfigsObserverDelegateProvider;

  /**
   * Last of the 47 providers; adding a dependency needs a field here, a provider read in get(), a
   * parameter in newInstance and a matching constructor argument, all at the same position.
   */
  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  /**
   * Satisfies the Factory contract; every call builds a new HomeViewModel, so a caller that needs
   * one shared instance has to keep the result itself.
   */
  @Override
  public HomeViewModel get() {
    // The provider reads run left to right in parameter order, so a provider that throws stops the
    // build before later providers are read, and no HomeViewModel is created.
    return newInstance(basketManagerProvider.get(), preferenceStoreProvider.get(), appSchedulersProvider.get(), isFeatureEnabledUseCaseProvider.get(), isFeatureFlagsSyncCompletedUseCaseProvider.get(), integerProviderProvider.get(), analyticsManagerProvider.get(), resourcesProvider.get(), recentOrdersUseCaseProvider.get(), failedPaymentsUseCaseProvider.get(), fetchLoyaltyUseCaseProvider.get(), advertisingBannersUseCaseProvider.get(), rootCategoriesUseCaseProvider.get(), featuredProductsUseCaseProvider.get(), refreshAccountDetailsUseCaseProvider.get(), instantShopAvailableUseCaseProvider.get(), userDetailsAvailableUseCaseProvider.get(), uriParserProvider.get(), observeCommunicationsBlockUseCaseProvider.get(), communicationsBlockAnalyticsProvider.get(), appCoroutinesDispatchersProvider.get(), isEligibleForQuickAddUseCaseProvider.get(), oldPageEventReporterProvider.get(), contentExperienceUserIdUseCaseProvider.get(), nextAvailableSlotUseCaseProvider.get(), analyticsProductItemMapperProvider.get(), homePresentationMapperProvider.get(), quickAddPageViewReporterProvider.get(), recipeComponentsOnHomePageUseCaseProvider.get(), bookedSlotPresentationMapperProvider.get(), loyaltyDetailsUseCaseProvider.get(), getProductsProvider.get(), homeAnalyticsMapperProvider.get(), updateProductUIConfigsUseCaseProvider.get(), observeBasketQuantityUseCaseProvider.get(), analyticsProductHighlightDataMapperProvider.get(), componentisedAreaUseCaseProvider.get(), legalFooterTextUseCaseProvider.get(), homePageEventReporterProvider.get(), randomProvider.get(), bannerAnalyticsReporterProvider.get(), experimentUseCaseProvider.get(), observeForenameUseCaseProvider.get(), observeDeviceRegistrationFailedProvider.get(), productImpressionReporterProvider.get(), productUIConfigsObserverDelegateProvider.get(), dynamicProductUpdateObserverProvider.get());
  }

  /**
   * Static entry that builds a HomeViewModel from values already in hand, without any providers;
   * get() is a thin wrapper over it. Every parameter has a distinct type, so passing arguments in
   * the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static HomeViewModel newInstance(BasketManager basketManager,
      PreferenceStore preferenceStore, AppSchedulers appSchedulers,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      IsFeatureFlagsSyncCompletedUseCase isFeatureFlagsSyncCompletedUseCase,
      IntegerProvider integerProvider, AnalyticsManager analyticsManager, Resources resources,
      GetRecentOrdersUseCase getRecentOrdersUseCase,
      GetFailedPaymentsUseCase getFailedPaymentsUseCase, FetchLoyaltyUseCase fetchLoyaltyUseCase,
      GetAdvertisingBannersUseCase getAdvertisingBannersUseCase,
      GetRootCategoriesUseCase getRootCategoriesUseCase,
      GetHomeFeaturedProductsUseCase getHomeFeaturedProductsUseCase,
      RefreshAccountDetailsUseCase refreshAccountDetailsUseCase,
      IsInstantShopAvailableUseCase isInstantShopAvailableUseCase,
      IsUserDetailsAvailableUseCase isUserDetailsAvailableUseCase, UriParser uriParser,
      ObserveCommunicationsBlockUseCase observeCommunicationsBlockUseCase,
      CommunicationsBlockAnalytics communicationsBlockAnalytics,
      AppCoroutinesDispatchers appCoroutinesDispatchers,
      IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase,
      OldPageEventReporter oldPageEventReporter,
      GetContentExperienceUserIdUseCase getContentExperienceUserIdUseCase,
      GetNextAvailableSlotUseCase getNextAvailableSlotUseCase,
      AnalyticsProductItemMapper analyticsProductItemMapper,
      HomePresentationMapper homePresentationMapper,
      QuickAddPageViewReporter quickAddPageViewReporter,
      GetRecipeComponentsOnHomePageUseCase getRecipeComponentsOnHomePageUseCase,
      BookedSlotPresentationMapper bookedSlotPresentationMapper,
      GetLoyaltyDetailsUseCase getLoyaltyDetailsUseCase, GetProducts getProducts,
      HomeAnalyticsMapper homeAnalyticsMapper,
      UpdateProductUIConfigsUseCase updateProductUIConfigsUseCase,
      ObserveBasketQuantityUseCase observeBasketQuantityUseCase,
      AnalyticsProductHighlightDataMapper analyticsProductHighlightDataMapper,
      GetComponentisedAreaUseCase getComponentisedAreaUseCase,
      GetLegalFooterTextUseCase getLegalFooterTextUseCase,
      HomePageEventReporter homePageEventReporter, Random random,
      BannerAnalyticsReporter bannerAnalyticsReporter, GetExperimentUseCase getExperimentUseCase,
      ObserveForenameUseCase observeForenameUseCase,
      ObserveDeviceRegistrationFailed observeDeviceRegistrationFailed,
      ProductImpressionReporter productImpressionReporter,
      ProductUIConfigsObserverDelegate productUIConfigsObserverDelegate,
      DynamicProductUpdateObserver dynamicProductUpdateObserver) {
    // Pure forwarding: arguments reach the constructor in the same order and nothing is checked
    // for null here, so a null passed in goes to HomeViewModel unchanged.
    return new HomeViewModel(basketManager, preferenceStore, appSchedulers, isFeatureEnabledUseCase, isFeatureFlagsSyncCompletedUseCase, integerProvider, analyticsManager, resources, getRecentOrdersUseCase, getFailedPaymentsUseCase, fetchLoyaltyUseCase, getAdvertisingBannersUseCase, getRootCategoriesUseCase, getHomeFeaturedProductsUseCase, refreshAccountDetailsUseCase, isInstantShopAvailableUseCase, isUserDetailsAvailableUseCase, uriParser, observeCommunicationsBlockUseCase, communicationsBlockAnalytics, appCoroutinesDispatchers, isEligibleForQuickAddUseCase, oldPageEventReporter, getContentExperienceUserIdUseCase, getNextAvailableSlotUseCase, analyticsProductItemMapper, homePresentationMapper, quickAddPageViewReporter, getRecipeComponentsOnHomePageUseCase, bookedSlotPresentationMapper, getLoyaltyDetailsUseCase, getProducts, homeAnalyticsMapper, updateProductUIConfigsUseCase, observeBasketQuantityUseCase, analyticsProductHighlightDataMapper, getComponentisedAreaUseCase, getLegalFooterTextUseCase, homePageEventReporter, random, bannerAnalyticsReporter, getExperimentUseCase, observeForenameUseCase, observeDeviceRegistrationFailed, productImpressionReporter, productUIConfigsObserverDelegate, dynamicProductUpdateObserver);
  }
}

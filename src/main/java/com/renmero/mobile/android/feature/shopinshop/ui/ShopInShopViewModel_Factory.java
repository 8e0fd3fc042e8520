/*
 * Builds a ShopInShopViewModel for one retailer by combining a retailer id, known only at run
 * time, with fifteen dependencies drawn from providers. It has no no-argument get and does not
 * implement Dagger's Factory, because each call needs the caller's retailer id.
 * ShopInShopViewModel_Factory_Impl adapts it to ShopInShopViewModel.Factory, the type the fragment
 * holds. get reads every provider on each call, then newInstance passes all sixteen values to the
 * constructor.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.shopinshop.domain.GetShopInShopUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopInShopViewModel_Factory {
  // Each provider field is read once per get call, and none of the values it returns is cached in
  // this class.
  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<AppSchedulers> appSchedulersProvider;

  public Provider<GetShopInShopUseCase> getShopInShopUseCaseProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<UriParser> uriParserProvider;

  public Provider<IsEligibleForQuickAddUseCase> isEligibleForQuickAddUseCaseProvider;

  public Provider<IAlternativesViewModelDelegate> alternativesViewModelDelegateProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  public Provider<QuickAddPageViewReporter> quickAddPageViewReporterProvider;

  public Provider<ObserveBasketQuantityUseCase> observeBasketQuantityUseCaseProvider;

  public Provider<AnalyticsProductHighlightDataMapper> analyticsProductHighlightDataMapperProvider;

  public Provider<ProductImpressionReporter> productImpressionReporterProvider;

  public Provider<ProductUIConfigsObserverDelegate> productUIConfigsObserverDelegateProvider;

  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  // Every call constructs a new view model and reads each provider again. For example, calling get
  // twice with the same retailer id yields two distinct view models carrying that same id.
  public ShopInShopViewModel get(String retailerId) {
    // Arguments follow the constructor's order exactly: retailerId first, then the providers in
    // field declaration order. All sixteen parameters have different types, so a swapped argument
    // fails to compile. Changing the constructor still needs matching edits here, in newInstance
    // and in the field list.
    return newInstance(retailerId, analyticsManagerProvider.get(), basketManagerProvider.get(), appSchedulersProvider.get(), getShopInShopUseCaseProvider.get(), isFeatureEnabledUseCaseProvider.get(), uriParserProvider.get(), isEligibleForQuickAddUseCaseProvider.get(), alternativesViewModelDelegateProvider.get(), pageViewEventReporterHelperProvider.get(), quickAddPageViewReporterProvider.get(), observeBasketQuantityUseCaseProvider.get(), analyticsProductHighlightDataMapperProvider.get(), productImpressionReporterProvider.get(), productUIConfigsObserverDelegateProvider.get(), dynamicProductUpdateObserverProvider.get());
  }

  // Static route that takes ready-made values instead of providers, for a caller that already
  // holds every dependency. It only forwards to the constructor.
  public static ShopInShopViewModel newInstance(String retailerId, AnalyticsManager analyticsManager,
      BasketManager basketManager, AppSchedulers appSchedulers,
      GetShopInShopUseCase getShopInShopUseCase, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      UriParser uriParser, IsEligibleForQuickAddUseCase isEligibleForQuickAddUseCase,
      IAlternativesViewModelDelegate alternativesViewModelDelegate,
      PageViewEventReporterHelper pageViewEventReporterHelper,
      QuickAddPageViewReporter quickAddPageViewReporter,
      ObserveBasketQuantityUseCase observeBasketQuantityUseCase,
      AnalyticsProductHighlightDataMapper analyticsProductHighlightDataMapper,
      ProductImpressionReporter productImpressionReporter,
      ProductUIConfigsObserverDelegate productUIConfigsObserverDelegate,
      DynamicProductUpdateObserver dynamicProductUpdateObserver) {
    return new ShopInShopViewModel(retailerId, analyticsManager, basketManager, appSchedulers, getShopInShopUseCase, isFeatureEnabledUseCase, uriParser, isEligibleForQuickAddUseCase, alternativesViewModelDelegate, pageViewEventReporterHelper, quickAddPageViewReporter, observeBasketQuantityUseCase, analyticsProductHighlightDataMapper, productImpressionReporter, productUIConfigsObserverDelegate, dynamicProductUpdateObserver);
  }
}

/*
 * Builds ProductListFromUriViewModel by combining a list of URIs given at call time with twelve
 * dependencies resolved from providers. get(uris) resolves the providers and passes everything to
 * newInstance, which calls the constructor, so each call yields a new view model. It does not
 * implement Dagger's Factory because get needs the URI argument;
 * ProductListFromUriViewModel_Factory_Impl exposes it as ProductListFromUriViewModel.Factory.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import android.content.res.Resources;

import com.renmero.mobile.android.common.domain.usecase.GetProducts;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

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
public final class ProductListFromUriViewModel_Factory {
  // Declared first but passed fourth, after the helper, because the argument order follows the
  // constructor and not this field order.
  public Provider<IAlternativesViewModelDelegate> alternativesDelegateProvider;

  public Provider<BasketManager> basketManagerProvider;

  public Provider<GetProducts> productsProvider;

  public Provider<PageViewEventReporterHelper> helperProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<ProductUIConfigsObserverDelegate> configsDelegateProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  // Resolved ninth, between the analytics manager and the impression reporter; keep it in this
  // slot if the constructor changes.
  public Provider<ObserveBasketQuantityUseCase> basketQuantityUseCaseProvider;

  public Provider<ProductImpressionReporter> impressionReporterProvider;

  public Provider<DynamicProductUpdateObserver> updateObserverProvider;

  // Resolved last, matching its place as the constructor's final parameter.
  public Provider<Resources> resourcesProvider;

  // The uris list is passed through unchanged and unchecked, so null or empty lists reach the view
  // model as they are. Providers are resolved in argument order, starting with
  // basketManagerProvider.
  public ProductListFromUriViewModel get(List<String> uris) {
    return newInstance(uris, basketManagerProvider.get(), productsProvider.get(), helperProvider.get(), alternativesDelegateProvider.get(), dispatchersProvider.get(), preferenceStoreProvider.get(), configsDelegateProvider.get(), analyticsManagerProvider.get(), basketQuantityUseCaseProvider.get(), impressionReporterProvider.get(), updateObserverProvider.get(), resourcesProvider.get());
  }

  // Static so that a caller holding all thirteen values can build the view model without
  // providers; uris must come first.
  public static ProductListFromUriViewModel newInstance(List<String> uris,
      BasketManager basketManager, GetProducts products, PageViewEventReporterHelper helper,
      IAlternativesViewModelDelegate alternativesDelegate, AppCoroutinesDispatchers dispatchers,
      PreferenceStore preferenceStore, ProductUIConfigsObserverDelegate configsDelegate,
      AnalyticsManager analyticsManager, ObserveBasketQuantityUseCase basketQuantityUseCase,
      ProductImpressionReporter impressionReporter, DynamicProductUpdateObserver updateObserver,
      Resources resources) {
    return new ProductListFromUriViewModel(uris, basketManager, products, helper, alternativesDelegate, dispatchers, preferenceStore, configsDelegate, analyticsManager, basketQuantityUseCase, impressionReporter, updateObserver, resources);
  }
}

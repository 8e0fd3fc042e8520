/*
 * Produces SlotConfirmationViewModel instances that need one runtime argument, a BookSlotResponse,
 * alongside sixteen injected services. Because get takes that argument, this class does not
 * implement the plain Factory interface. Instead, SlotConfirmationViewModel_Factory_Impl holds it
 * and forwards create calls to get. get reads every provider once per call and passes the caller's
 * response first, followed by the services in constructor order, to newInstance, which invokes the
 * constructor.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.RegionChangeHandler;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCaseImpl;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase;
import com.renmero.mobile.android.lib.cow.domain.usecase.GetCheckoutSummaryUseCase;
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper;
import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.core.basket.data.DraftBasketManagerFactory;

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
public final class SlotConfirmationViewModel_Factory {
  // All sixteen provider fields are dereferenced in every get call, so none may be left unset when
  // a ViewModel is requested.
  public Provider<AnalyticsManager> analyticsManagerProvider;

  // Typed as the concrete ConfirmSlotUseCaseImpl rather than an abstraction, so whatever binding
  // fills this provider must supply that exact class.
  public Provider<ConfirmSlotUseCaseImpl> confirmSlotUseCaseProvider;

  public Provider<CancelSlotUseCase> cancelSlotUseCaseProvider;

  // Android Resources are handed to the ViewModel unchanged along with the other services.
  public Provider<Resources> resourcesProvider;

  public Provider<SlotReporter> slotReporterProvider;

  public Provider<RegionChangeHandler> regionChangeHandlerProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  // AppSchedulers arrives through a provider like every other dependency, so tests can bind their
  // own instance instead of a fixed scheduler.
  public Provider<AppSchedulers> appSchedulersProvider;

  public Provider<OrderChangesPresentationMapper> orderChangesMapperProvider;

  public Provider<GetCheckoutSummaryUseCase> checkoutSummaryUseCaseProvider;

  public Provider<ObserveBasketQuantityUseCase> basketQuantityUseCaseProvider;

  // The ViewModel gets a DraftBasketManagerFactory rather than a manager, so any manager it needs
  // is created from that factory later.
  public Provider<DraftBasketManagerFactory> draftBasketManagerFactoryProvider;

  public Provider<GetProductAlternativesUseCase> productAlternativesUseCaseProvider;

  public Provider<ProductImpressionReporter> impressionReporterProvider;

  public Provider<ProductUIConfigsObserverDelegate> uiConfigsObserverDelegateProvider;

  public Provider<DynamicProductUpdateObserver> dynamicProductUpdateObserverProvider;

  // The bookSlotData argument is not taken from any provider. It travels only from the caller,
  // normally through SlotConfirmationViewModel_Factory_Impl.create, into the constructor's first
  // parameter.
  public SlotConfirmationViewModel get(BookSlotResponse bookSlotData) {
    // Argument order here must match newInstance's parameter list exactly. Swapping two entries of
    // the same type would still compile but would wire the wrong services.
    return newInstance(bookSlotData, analyticsManagerProvider.get(), confirmSlotUseCaseProvider.get(), cancelSlotUseCaseProvider.get(), resourcesProvider.get(), slotReporterProvider.get(), regionChangeHandlerProvider.get(), isFeatureEnabledUseCaseProvider.get(), appSchedulersProvider.get(), orderChangesMapperProvider.get(), checkoutSummaryUseCaseProvider.get(), basketQuantityUseCaseProvider.get(), draftBasketManagerFactoryProvider.get(), productAlternativesUseCaseProvider.get(), impressionReporterProvider.get(), uiConfigsObserverDelegateProvider.get(), dynamicProductUpdateObserverProvider.get());
  }

  // Static so a ViewModel can be assembled from explicit values, for example in tests, without any
  // provider fields.
  public static SlotConfirmationViewModel newInstance(BookSlotResponse bookSlotData,
      AnalyticsManager analyticsManager, ConfirmSlotUseCaseImpl confirmSlotUseCase,
      CancelSlotUseCase cancelSlotUseCase, Resources resources, SlotReporter slotReporter,
      RegionChangeHandler regionChangeHandler, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      AppSchedulers appSchedulers, OrderChangesPresentationMapper orderChangesMapper,
      GetCheckoutSummaryUseCase checkoutSummaryUseCase,
      ObserveBasketQuantityUseCase basketQuantityUseCase,
      DraftBasketManagerFactory draftBasketManagerFactory,
      GetProductAlternativesUseCase productAlternativesUseCase,
      ProductImpressionReporter impressionReporter,
      ProductUIConfigsObserverDelegate uiConfigsObserverDelegate,
      DynamicProductUpdateObserver dynamicProductUpdateObserver) {
    // Passes all seventeen values straight through to the ViewModel constructor in declaration
    // order.
    return new SlotConfirmationViewModel(bookSlotData, analyticsManager, confirmSlotUseCase, cancelSlotUseCase, resources, slotReporter, regionChangeHandler, isFeatureEnabledUseCase, appSchedulers, orderChangesMapper, checkoutSummaryUseCase, basketQuantityUseCase, draftBasketManagerFactory, productAlternativesUseCase, impressionReporter, uiConfigsObserverDelegate, dynamicProductUpdateObserver);
  }
}

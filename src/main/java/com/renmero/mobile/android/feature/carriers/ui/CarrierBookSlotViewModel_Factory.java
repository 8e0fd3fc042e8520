/*
 * Builds CarrierBookSlotViewModel instances that need sixteen injected dependencies plus two
 * values known only at call time: the shipping group and an index. get takes those two runtime
 * values and draws one instance from each provider field. It then passes everything to
 * newInstance, which calls the view model constructor. The class implements no factory interface
 * itself; CarrierBookSlotViewModel_Factory_Impl wraps it so that callers reach it through
 * CarrierBookSlotViewModel.Factory. All sixteen provider fields must be set before get is called.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.addresslist.AddressSelectViewModelDelegate;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetCouriersAvailabilitySlotsUseCase;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetLowestPricesForCouriersUseCase;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotGroupingTypeUseCase;
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierLayoutPresentationMapper;
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierSelectorPresentationMapper;
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodLayoutPresentationMapper;
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodSelectorPresentationMapper;
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter;
import com.renmero.mobile.android.lib.basket.domain.usecase.GetOrderItemsUseCase;
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper;
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper;
import com.renmero.mobile.android.lib.slot.deliverychannel.usecase.GetDeliveryChannelUseCase;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarrierBookSlotViewModel_Factory {
  /**
   * The provider fields are declared in a different order from the constructor's parameters. The
   * argument list in get, not this declaration order, decides which value lands in which
   * parameter.
   */
  public Provider<CarrierSelectorPresentationMapper> carrierSelectorMapperProvider;

  public Provider<MethodSelectorPresentationMapper> methodSelectorMapperProvider;

  public Provider<CarrierLayoutPresentationMapper> carrierLayoutMapperProvider;

  public Provider<MethodLayoutPresentationMapper> methodLayoutMapperProvider;

  public Provider<AddressSelectViewModelDelegate> addressSelectDelegateProvider;

  public Provider<DeliverySelectorPageViewReporter> reporterProvider;

  public Provider<GetCouriersAvailabilitySlotsUseCase> getCouriersAvailabilitySlotsUseCaseProvider;

  public Provider<GetLowestPricesForCouriersUseCase> getLowestPricesUseCaseProvider;

  public Provider<OrderItemsAnalyticsMapper> orderItemsAnalyticsMapperProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<GetDeliveryChannelUseCase> getDeliveryChannelUseCaseProvider;

  public Provider<GetSlotGroupingTypeUseCase> getSlotGroupingTypeUseCaseProvider;

  public Provider<GetOrderItemsUseCase> getOrderItemsUseCaseProvider;

  public Provider<OrderItemsPresentationMapper> orderItemsPresentationMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  /**
   * shippingGroupData and index pass through unchanged and are not checked here, so a null group
   * or a negative index reaches the constructor as given. Each call builds a new view model and
   * asks every provider again.
   */
  public CarrierBookSlotViewModel get(ShippingGroupData shippingGroupData, int index) {
    // Arguments follow constructor order, not field order. For example,
    // addressSelectDelegateProvider is declared fifth, but its value is the third argument, right
    // after index. All sixteen dependency types are distinct, so a value put in the wrong position
    // would not compile.
    return newInstance(shippingGroupData, index, addressSelectDelegateProvider.get(), carrierSelectorMapperProvider.get(), methodSelectorMapperProvider.get(), carrierLayoutMapperProvider.get(), methodLayoutMapperProvider.get(), reporterProvider.get(), getDeliveryChannelUseCaseProvider.get(), getCouriersAvailabilitySlotsUseCaseProvider.get(), isFeatureEnabledUseCaseProvider.get(), getLowestPricesUseCaseProvider.get(), getOrderItemsUseCaseProvider.get(), orderItemsPresentationMapperProvider.get(), pageViewEventReporterHelperProvider.get(), orderItemsAnalyticsMapperProvider.get(), dispatchersProvider.get(), getSlotGroupingTypeUseCaseProvider.get());
  }

  /**
   * Lets a caller that already holds all eighteen values build the view model without any
   * providers. It adds nothing beyond the constructor call.
   */
  public static CarrierBookSlotViewModel newInstance(ShippingGroupData shippingGroupData, int index,
      AddressSelectViewModelDelegate addressSelectDelegate, CarrierSelectorPresentationMapper carrierSelectorMapper,
      MethodSelectorPresentationMapper methodSelectorMapper, CarrierLayoutPresentationMapper carrierLayoutMapper,
      MethodLayoutPresentationMapper methodLayoutMapper,
      DeliverySelectorPageViewReporter reporter, GetDeliveryChannelUseCase getDeliveryChannelUseCase,
      GetCouriersAvailabilitySlotsUseCase getCouriersAvailabilitySlotsUseCase, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      GetLowestPricesForCouriersUseCase getLowestPricesUseCase,
      GetOrderItemsUseCase getOrderItemsUseCase, OrderItemsPresentationMapper orderItemsPresentationMapper,
      PageViewEventReporterHelper pageViewEventReporterHelper, OrderItemsAnalyticsMapper orderItemsAnalyticsMapper,
      AppCoroutinesDispatchers dispatchers, GetSlotGroupingTypeUseCase getSlotGroupingTypeUseCase) {
    return new CarrierBookSlotViewModel(shippingGroupData, index, addressSelectDelegate, carrierSelectorMapper, methodSelectorMapper, carrierLayoutMapper, methodLayoutMapper, reporter, getDeliveryChannelUseCase, getCouriersAvailabilitySlotsUseCase, isFeatureEnabledUseCase, getLowestPricesUseCase, getOrderItemsUseCase, orderItemsPresentationMapper, pageViewEventReporterHelper, orderItemsAnalyticsMapper, dispatchers, getSlotGroupingTypeUseCase);
  }
}

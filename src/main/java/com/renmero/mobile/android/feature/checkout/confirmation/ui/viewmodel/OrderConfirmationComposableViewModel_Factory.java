/*
 * Builds OrderConfirmationComposableViewModel instances from a completed checkout result and a
 * cart id given at call time, plus twenty services held in Provider fields. create reads one value
 * from every provider and passes all twenty-two arguments to newInstance, which invokes the view
 * model constructor in its declared order. The fields are public, not final and set by no
 * constructor here, so all must be assigned before create runs, or it fails with a
 * NullPointerException.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsPresentationMapper;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.IsPermissionGranted;
import com.renmero.mobile.android.feature.checkout.confirmation.domain.GetOrderConfirmationPageConfigurationUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.mapper.OrderDetailsPresentationMapper;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromCheckoutResultUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetSummaryWidgetContentFromCheckoutResultUseCase;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewStatusUseCase;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsWaonPointsEnabledUseCase;
import com.renmero.mobile.android.lib.order.domain.mapper.CheckedOutDeliveryDetailsMapper;
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrderDetailsUseCase;
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderConfirmationComposableViewModel_Factory {

    /**
     * Providers are queried afresh on each create call, so whether view models share instances
     * depends on how each provider is scoped.
     */
    public Provider<DateAndTimePresentationFormatter> dateAndTimePresentationFormatterProvider;
    public Provider<LoyaltyAmountFormatter> loyaltyAmountFormatterProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;
    public Provider<GetCheckoutDetailsFromCheckoutResultUseCase> getCheckoutDetailsFromCheckoutResultUseCaseProvider;
    public Provider<GetSummaryWidgetContentFromCheckoutResultUseCase> getSummaryWidgetContentFromCheckoutResultUseCaseProvider;
    public Provider<BasketManager> basketManagerProvider;
    public Provider<FirebasePerformanceMeter> firebasePerformanceMeterProvider;
    public Provider<InAppReviewStatusUseCase> inAppReviewUseCaseProvider;
    public Provider<InAppReviewRepository> setInAppReviewLaunchedUseCaseProvider;
    public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;
    public Provider<GetOrderConfirmationPageConfigurationUseCase> getOrderConfirmationPageConfigurationUseCaseProvider;
    public Provider<GetOrderDetailsUseCase> getOrderDetailsUseCaseProvider;
    public Provider<OrderDetailsPresentationMapper> orderDetailsPresentationMapperProvider;
    public Provider<OrderItemsPresentationMapper> orderItemsPresentationMapperProvider;
    public Provider<IsPermissionGranted> isPermissionGrantedProvider;
    public Provider<PaymentMethodInfoPresentationMapper> paymentMethodInfoPresentationMapperProvider;
    public Provider<IsWaonPointsEnabledUseCase> isWaonPointsEnabledUseCaseProvider;
    public Provider<DeliveryDetailsPresentationMapper> deliveryDetailsPresentationMapperProvider;
    public Provider<CheckedOutDeliveryDetailsMapper> checkedOutDeliveryDetailsMapperProvider;

    /**
     * Static path that needs no providers. result and cartId come seventh and eighth, after the
     * summary widget use case and before the basket manager.
     */
    public static OrderConfirmationComposableViewModel newInstance(
            DateAndTimePresentationFormatter dateAndTimePresentationFormatter,
            LoyaltyAmountFormatter loyaltyAmountFormatter, PreferenceStore preferenceStore,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase,
            GetCheckoutDetailsFromCheckoutResultUseCase getCheckoutDetailsFromCheckoutResultUseCase,
            GetSummaryWidgetContentFromCheckoutResultUseCase getSummaryWidgetContentFromCheckoutResultUseCase,
            CheckoutResult.Complete result, String cartId, BasketManager basketManager,
            FirebasePerformanceMeter firebasePerformanceMeter, InAppReviewStatusUseCase inAppReviewUseCase,
            InAppReviewRepository setInAppReviewLaunchedUseCase,
            PageViewEventReporterHelper pageViewEventReporterHelper,
            GetOrderConfirmationPageConfigurationUseCase getOrderConfirmationPageConfigurationUseCase,
            GetOrderDetailsUseCase getOrderDetailsUseCase,
            OrderDetailsPresentationMapper orderDetailsPresentationMapper,
            OrderItemsPresentationMapper orderItemsPresentationMapper,
            IsPermissionGranted isPermissionGranted,
            PaymentMethodInfoPresentationMapper paymentMethodInfoPresentationMapper,
            IsWaonPointsEnabledUseCase isWaonPointsEnabledUseCase,
            DeliveryDetailsPresentationMapper deliveryDetailsPresentationMapper,
            CheckedOutDeliveryDetailsMapper checkedOutDeliveryDetailsMapper) {
        // Arguments pass through untouched in the order received, so any change to the view model
        // constructor must be mirrored here and in the signature above.
        return new OrderConfirmationComposableViewModel(dateAndTimePresentationFormatter, loyaltyAmountFormatter, preferenceStore, isFeatureEnabledUseCase, getCheckoutDetailsFromCheckoutResultUseCase, getSummaryWidgetContentFromCheckoutResultUseCase, result, cartId, basketManager, firebasePerformanceMeter, inAppReviewUseCase, setInAppReviewLaunchedUseCase, pageViewEventReporterHelper, getOrderConfirmationPageConfigurationUseCase, getOrderDetailsUseCase, orderDetailsPresentationMapper, orderItemsPresentationMapper, isPermissionGranted, paymentMethodInfoPresentationMapper, isWaonPointsEnabledUseCase, deliveryDetailsPresentationMapper, checkedOutDeliveryDetailsMapper);
    }

    /**
     * Callers supply only the runtime values; the remaining twenty dependencies are resolved here
     * on every call.
     */
    public OrderConfirmationComposableViewModel create(CheckoutResult.Complete result, String cartId) {
        // The provider get() calls run left to right in Java argument order. result and cartId are
        // placed at positions seven and eight to line up with newInstance, so reordering
        // newInstance's parameters needs the same change here.
        return newInstance(dateAndTimePresentationFormatterProvider.get(), loyaltyAmountFormatterProvider.get(), preferenceStoreProvider.get(), isFeatureEnabledUseCaseProvider.get(), getCheckoutDetailsFromCheckoutResultUseCaseProvider.get(), getSummaryWidgetContentFromCheckoutResultUseCaseProvider.get(), result, cartId, basketManagerProvider.get(), firebasePerformanceMeterProvider.get(), inAppReviewUseCaseProvider.get(), setInAppReviewLaunchedUseCaseProvider.get(), pageViewEventReporterHelperProvider.get(), getOrderConfirmationPageConfigurationUseCaseProvider.get(), getOrderDetailsUseCaseProvider.get(), orderDetailsPresentationMapperProvider.get(), orderItemsPresentationMapperProvider.get(), isPermissionGrantedProvider.get(), paymentMethodInfoPresentationMapperProvider.get(), isWaonPointsEnabledUseCaseProvider.get(), deliveryDetailsPresentationMapperProvider.get(), checkedOutDeliveryDetailsMapperProvider.get());
    }
}

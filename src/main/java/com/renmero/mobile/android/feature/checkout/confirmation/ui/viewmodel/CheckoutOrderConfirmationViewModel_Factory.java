/*
 * Builds CheckoutOrderConfirmationViewModel instances from two values known only at call time, the
 * completed checkout result and the cart id, plus nineteen services held in Provider fields.
 * create pulls one value from each provider and hands everything to newInstance, which calls the
 * view model constructor in its fixed parameter order. The Provider fields are public, not final
 * and set by no constructor here, so each must be assigned before create is first called, or
 * create fails with a NullPointerException.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.usecase.CopyToClipboardUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromCheckoutResultUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetSummaryWidgetContentFromCheckoutResultUseCase;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewUseCase;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.SetInAppReviewLaunchedUseCase;
import com.renmero.mobile.android.lib.address.mapper.BillingAddressPresentationMapper;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsWaonPointsEnabledUseCase;
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper;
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
public final class CheckoutOrderConfirmationViewModel_Factory {

    /**
     * Each field supplies one constructor dependency and is read through get() on every create
     * call, so whether two view models share an instance is decided by the provider, not by this
     * class.
     */
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<IsWaonPointsEnabledUseCase> isWaonPointsEnabledUseCaseProvider;
    public Provider<GetCheckoutDetailsFromCheckoutResultUseCase> getCheckoutDetailsFromCheckoutResultUseCaseProvider;
    public Provider<GetSummaryWidgetContentFromCheckoutResultUseCase> getSummaryWidgetContentFromCheckoutResultUseCaseProvider;
    public Provider<AppSchedulers> appSchedulersProvider;
    public Provider<BasketManager> basketManagerProvider;
    public Provider<FirebasePerformanceMeter> firebasePerformanceMeterProvider;
    public Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;
    public Provider<SetInAppReviewLaunchedUseCase> setInAppReviewLaunchedUseCaseProvider;
    public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;
    public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;
    public Provider<MoneyPresentationFormatter> moneyPresentationFormatterProvider;
    public Provider<OrderItemsPresentationMapper> orderItemsPresentationMapperProvider;
    public Provider<OrderConfirmationPresentationMapper> orderConfirmationPresentationMapperProvider;
    public Provider<AlternatePronunciationString.Factory> alternatePronunciationStringFactoryProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider;
    public Provider<OrderItemsAnalyticsMapper> orderItemsAnalyticsMapperProvider;
    public Provider<BillingAddressPresentationMapper> billingAddressPresentationMapperProvider;

    /**
     * Takes all twenty-one constructor arguments explicitly, so code can build the view model
     * without any providers. result and cartId are the fifth and sixth arguments, between the
     * summary widget use case and the schedulers.
     */
    public static CheckoutOrderConfirmationViewModel newInstance(PreferenceStore preferenceStore,
            IsWaonPointsEnabledUseCase isWaonPointsEnabledUseCase,
            GetCheckoutDetailsFromCheckoutResultUseCase getCheckoutDetailsFromCheckoutResultUseCase,
            GetSummaryWidgetContentFromCheckoutResultUseCase getSummaryWidgetContentFromCheckoutResultUseCase,
            CheckoutResult.Complete result, String cartId, AppSchedulers appSchedulers, BasketManager basketManager,
            FirebasePerformanceMeter firebasePerformanceMeter, InAppReviewUseCase inAppReviewUseCase,
            SetInAppReviewLaunchedUseCase setInAppReviewLaunchedUseCase,
            PageViewEventReporterHelper pageViewEventReporterHelper, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
            MoneyPresentationFormatter moneyPresentationFormatter,
            OrderItemsPresentationMapper orderItemsPresentationMapper,
            OrderConfirmationPresentationMapper orderConfirmationPresentationMapper,
            AlternatePronunciationString.Factory alternatePronunciationStringFactory, Resources resources,
            CopyToClipboardUseCase copyToClipboardUseCase, OrderItemsAnalyticsMapper orderItemsAnalyticsMapper,
            BillingAddressPresentationMapper billingAddressPresentationMapper) {
        // Forwards the arguments in exactly the order received, so a change to the view model
        // constructor's parameter list must be mirrored both in this call and in the signature
        // above.
        return new CheckoutOrderConfirmationViewModel(preferenceStore, isWaonPointsEnabledUseCase, getCheckoutDetailsFromCheckoutResultUseCase, getSummaryWidgetContentFromCheckoutResultUseCase, result, cartId, appSchedulers, basketManager, firebasePerformanceMeter, inAppReviewUseCase, setInAppReviewLaunchedUseCase, pageViewEventReporterHelper, isFeatureEnabledUseCase, moneyPresentationFormatter, orderItemsPresentationMapper, orderConfirmationPresentationMapper, alternatePronunciationStringFactory, resources, copyToClipboardUseCase, orderItemsAnalyticsMapper, billingAddressPresentationMapper);
    }

    /**
     * Entry point for callers that hold only the checkout outcome and the cart id; every other
     * dependency is resolved here at call time.
     */
    public CheckoutOrderConfirmationViewModel create(CheckoutResult.Complete result, String cartId) {
        // The provider get() calls run left to right in Java argument order, and result and cartId
        // are slotted in at positions five and six to match newInstance. A provider that throws
        // stops creation before any view model exists.
        return newInstance(preferenceStoreProvider.get(), isWaonPointsEnabledUseCaseProvider.get(), getCheckoutDetailsFromCheckoutResultUseCaseProvider.get(), getSummaryWidgetContentFromCheckoutResultUseCaseProvider.get(), result, cartId, appSchedulersProvider.get(), basketManagerProvider.get(), firebasePerformanceMeterProvider.get(), inAppReviewUseCaseProvider.get(), setInAppReviewLaunchedUseCaseProvider.get(), pageViewEventReporterHelperProvider.get(), isFeatureEnabledUseCaseProvider.get(), moneyPresentationFormatterProvider.get(), orderItemsPresentationMapperProvider.get(), orderConfirmationPresentationMapperProvider.get(), alternatePronunciationStringFactoryProvider.get(), resourcesProvider.get(), copyToClipboardUseCaseProvider.get(), orderItemsAnalyticsMapperProvider.get(), billingAddressPresentationMapperProvider.get());
    }
}

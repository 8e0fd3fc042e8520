/*
 * Wires the checkout feature's interfaces to their implementations in the application-wide
 * singleton component. When a class injects one of these interfaces, Dagger supplies the class
 * named as the parameter. The first three methods add navigators to a map keyed by destination
 * class. Every other method is a plain one-to-one alias. A @Binds method only aliases, so each
 * implementer needs its own injectable constructor or provision. With no scope annotation on any
 * method here, how long an instance lives follows from the implementer's own scope.
 */
package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutSummaryWidgetUseCase;
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase;
import com.renmero.mobile.android.feature.checkout.model.BasketMapper;
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository;
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryProvider;
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryRepository;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.BasketSummaryMapper;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.CheckoutPaymentMapper;
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository;
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketStateMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutPromoMapper;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository;
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck;
import com.renmero.mobile.android.lib.summarywidget.usecase.CheckoutSummaryBuilder;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CheckoutBindingsModule {
    /**
     * The key of this Navigator map entry is the destination class ConfirmationNavigation, so a
     * lookup of that class yields PlaceOrderNavigatorAdapter. A second entry with the same key
     * anywhere in the graph fails the build as a duplicate map key.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.checkout.navigation.ConfirmationNavigation.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindPlaceOrderNavigatorAdapter(com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderNavigatorAdapter impl);

    /**
     * Under the key BackNavigation, the navigator map resolves to
     * OrderConfirmationNavigatorAdapter.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.checkout.navigation.BackNavigation.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindOrderConfirmationNavigatorAdapter(com.renmero.mobile.android.feature.checkout.navigation.OrderConfirmationNavigatorAdapter impl);

    /**
     * Under the key CheckoutSummaryRoute, the navigator map resolves to SummaryNavigatorAdapter.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSummaryNavigatorAdapter(com.renmero.mobile.android.feature.checkout.navigation.SummaryNavigatorAdapter impl);

    /**
     * PlaceCheckoutRepository is bound here as CheckoutApi and again below as ICheckoutRepository.
     * Whether both injection points get one shared instance depends only on that class's scope. If
     * it is unscoped, each injection gets a separate instance.
     */
    @Binds
    public abstract CheckoutApi bindCheckoutApi(PlaceCheckoutRepository impl);

    /**
     * This is a second alias to the same implementer as CheckoutApi above.
     */
    @Binds
    public abstract ICheckoutRepository bindICheckoutRepository(PlaceCheckoutRepository impl);

    /**
     * CheckoutRepository and CheckoutStateRepository resolve to two different classes:
     * CheckoutSummaryProvider here and CheckoutSummaryRepository below.
     */
    @Binds
    public abstract CheckoutRepository bindCheckoutRepository(CheckoutSummaryProvider impl);

    @Binds
    public abstract CheckoutStateRepository bindCheckoutStateRepository(CheckoutSummaryRepository impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.ui.Dismissible bindDismissible(com.renmero.mobile.android.feature.checkout.ui.summary.view.ResourcesBooleanProvider impl);

    /**
     * ErrorResourceProvider is served by CheckoutErrorMessageMapper. It is a different class from
     * the ErrorMessageMapper bound to PerformanceErrorDescriber further down.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider bindErrorResourceProvider(com.renmero.mobile.android.feature.checkout.ui.CheckoutErrorMessageMapper impl);

    /**
     * This lib BasketMapper interface is a different type from the feature BasketMapper class
     * imported above, which serves as CheckoutBasketMapper.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.BasketMapper bindBasketMapper(com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutDetailsUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase bindCheckoutUseCase(com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutValidationUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase bindClearCheckoutUseCase(com.renmero.mobile.android.feature.checkout.domain.usecase.TermsAndConditionsUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase bindRemoveItemUseCase(com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutLoadUseCase impl);

    /**
     * Dagger checks only that the types are assignable. Any change to which implementer backs a
     * lib use case is made here and affects every injection point in the app.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.SyncBasketUseCase bindSyncBasketUseCase(com.renmero.mobile.android.feature.checkout.domain.usecase.ProductLookupUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.usecase.EligibilityCheck bindEligibilityCheck(com.renmero.mobile.android.feature.checkout.domain.usecase.BillingAddressUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber bindPerformanceErrorDescriber(com.renmero.mobile.android.feature.checkout.performancemonitoring.ErrorMessageMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.ui.CheckoutModelMapper bindCheckoutModelMapper(com.renmero.mobile.android.feature.checkout.ui.CheckoutModelMapper impl);

    /**
     * The imported feature BasketMapper class is the implementation of the lib's
     * CheckoutBasketMapper.
     */
    @Binds
    public abstract CheckoutBasketMapper bindCheckoutBasketMapper(BasketMapper impl);

    @Binds
    public abstract CheckoutBasketStateMapper bindCheckoutBasketStateMapper(BasketSummaryMapper impl);

    @Binds
    public abstract CheckoutPromoMapper bindCheckoutPromoMapper(CheckoutPaymentMapper impl);

    @Binds
    public abstract FeatureCheck bindFeatureCheck(PaymentChecksUseCase impl);

    /**
     * Any caller that builds the summary widget through CheckoutSummaryBuilder receives
     * CheckoutSummaryWidgetUseCase.
     */
    @Binds
    public abstract CheckoutSummaryBuilder bindCheckoutSummaryBuilder(CheckoutSummaryWidgetUseCase impl);

    /**
     * The implementer of LauncherContent comes from the carriers feature. That makes this module's
     * compile-time dependency reach beyond checkout.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent bindLauncherContent(com.renmero.mobile.android.feature.carriers.ui.bottomsheets.DeliveryOptionsBottomSheetLauncher impl);
}

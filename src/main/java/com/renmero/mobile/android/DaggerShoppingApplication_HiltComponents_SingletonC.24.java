package com.renmero.mobile.android;

import android.app.Activity;
import android.content.res.Resources;
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.injection.ViewModelFactory;
import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionIdProvider;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormViewModel;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundActivity;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.add.AddAddressActivity;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateActivity;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateActivity_MembersInjector;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateViewModel;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginActivity;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationActivity;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationActivity_MembersInjector;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutOrderConfirmationViewModel;
import com.renmero.mobile.android.feature.checkout.ui.place.CheckoutPlaceOrderActivity;
import com.renmero.mobile.android.feature.checkout.ui.place.CheckoutPlaceOrderActivity_MembersInjector;
import com.renmero.mobile.android.feature.checkout.ui.place.CheckoutPlaceOrderViewModel;
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryActivity;
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryActivity_MembersInjector;
import com.renmero.mobile.android.feature.checkout.ui.summary.DefaultMethodExpiredDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.NoPaymentMethodSelectedDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.NoPaymentMethodsDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkActivity;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkActivity_MembersInjector;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkViewModel;
import com.renmero.mobile.android.feature.deliverypass.ui.WebshopUrlFactory;
import com.renmero.mobile.android.feature.loyaltypayment.ui.ShowLoyaltyPaymentDialogImpl;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentActivity;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentActivity_MembersInjector;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentViewModel;
import com.renmero.mobile.android.feature.payments.update.domain.usecase.CompletePaymentUpdateUseCase;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsActivity;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodActivity;
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.CompleteDatacash3DSChallengeUseCase;
import com.renmero.mobile.android.lib.instalments.ui.ShowFinancingOptions;
import com.renmero.mobile.android.lib.payment.data.PaymentsRepository;
import com.renmero.mobile.android.lib.voucher.model.VoucherFormatter;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  // Activity-scoped component: provider fields and members-injection for activities
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    /**
     * These provider fields are raw, non-final and not assigned in the constructor body. Every
     * inject method calls get() on them, so they must be filled before any injection runs. Because
     * the type is raw, get() returns Object and each call site casts it. A provider holding the
     * wrong type fails with ClassCastException at injection time, not at build time.
     */
    public Provider notificationPopupProvider;

    public Provider showsSnackbarFactory;

    public Provider noPaymentMethodsDelegateFactory;

    public Provider defaultMethodExpiredDelegateFactory;

    public Provider noPaymentMethodSelectedDelegateFactory;

    public Provider paymentMethodsProvider;

    public Provider checkoutSummaryViewModelFactory;

    public Provider checkoutWalkViewModelFactory;

    public Provider addAddressViewModelProvider;

    public Provider bookSlotViewModelProvider;

    public Provider updateFailedPaymentViewModelFactory;

    public Provider universalAddressFormViewModelProvider;

    public Provider checkoutOrderConfirmationViewModelProvider;

    public Provider recipeDetailsProvider;

    public Provider toolbarWithActionBinder;

    public Provider paymentInfoProvider;

    public Provider customerInformationDetailsViewModelFactoryProvider;

    public Provider permissionHandlerProvider;

    public Provider uriLauncherProvider;

    public Provider loyaltyPaymentProvider;

    public Provider universalAddressFormViewModelFactory;

    public Provider paymentChecksProvider;

    public Provider deliveryPassNavigatorProvider;

    public Provider updateViewModelFactory;

    public Provider checkoutOrderConfirmationViewModelFactory;

    public Provider checkoutWalkProvider;

    public Provider uriParserProvider;

    public Provider shopForIngredientsProvider;

    public Provider checkoutPlaceOrderViewModelFactory;

    /**
     * Assigned as a field initializer, so it is set before the constructor body runs. The fragment
     * and view builders receive it as their parent activity component.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The root component. Bindings shared across activities are read through its static accessors.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * The parent that survives configuration changes. It is passed on to the child builders.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity this component was created for. It is fixed for the component's lifetime.
     */
    public final Activity activity;

    public final UniversalAddressFormActivity injectUniversalAddressFormMembers(UniversalAddressFormActivity instance) {
      // The base-class member is injected before the subclass members. Every inject method here
      // keeps this order.
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      UniversalAddressFormActivity_MembersInjector.injectViewModelFactory(instance, (UniversalAddressFormViewModel.Factory) universalAddressFormViewModelFactory.get());
      return instance;
    }

    /**
     * Wraps the provider in a new factory on every call. Nothing is cached, so two calls give two
     * distinct factories over the same provider.
     */
    public final ViewModelFactory createAddAddressViewModelFactory() {
      return new ViewModelFactory<>(addAddressViewModelProvider);
    }

    @Override
    public void injectAddAddressActivity(AddAddressActivity arg0) {
      injectAddAddressMembers(arg0);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component and both parents, so fragments can resolve activity, retained and
      // singleton bindings. The last argument is always null.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
    }

    /**
     * Each call builds a new use case. All three challenge and payment use cases share the
     * checkout repository from the singleton component.
     */
    public final Complete3DSChallengeUseCase createComplete3DSChallengeUseCase() {
      return new Complete3DSChallengeUseCase(SingletonCImpl.getICheckoutRepository(singletonCImpl));
    }

    public final CheckoutOrderConfirmationActivity injectCheckoutOrderConfirmationMembers(CheckoutOrderConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      CheckoutOrderConfirmationActivity_MembersInjector.injectViewModelFactory(instance,
          (CheckoutOrderConfirmationViewModel.Factory) checkoutOrderConfirmationViewModelFactory.get());
      // Navigator, permission handler and feature check come from the singleton component, so they
      // outlive this activity.
      CheckoutOrderConfirmationActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      CheckoutOrderConfirmationActivity_MembersInjector.injectPermissionHandler(instance,
          (PermissionHandler) SingletonCImpl.getPermissionHandlerProvider(singletonCImpl).get());
      CheckoutOrderConfirmationActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      // Built anew for each injection through this component's own factory methods.
      CheckoutOrderConfirmationActivity_MembersInjector.injectLaunchInAppReview(instance, createLaunchInAppReview());
      CheckoutOrderConfirmationActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      CheckoutOrderConfirmationActivity_MembersInjector.injectController(instance, createOrderConfirmationController());
      return instance;
    }

    /**
     * This activity only needs the base-class toolbar binder.
     */
    public final UniversalAddressLearnMoreActivity injectUniversalAddressLearnMoreMembers(UniversalAddressLearnMoreActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      return instance;
    }

    /**
     * Same pattern as createAddAddressViewModelFactory, over the book-slot provider.
     */
    public final ViewModelFactory createBookSlotViewModelFactory() {
      return new ViewModelFactory<>(bookSlotViewModelProvider);
    }

    @Override
    public void injectAddPaymentMethodActivity(AddPaymentMethodActivity arg0) {
      injectAddPaymentMethodMembers(arg0);
    }

    @Override
    public void injectUniversalAddressNotFoundActivity(UniversalAddressNotFoundActivity arg0) {
      injectUniversalAddressNotFoundMembers(arg0);
    }

    /**
     * New instance per call, over the same singleton checkout repository.
     */
    public final CompleteBraintreePaymentUseCase createCompleteBraintreePaymentUseCase() {
      return new CompleteBraintreePaymentUseCase(SingletonCImpl.getICheckoutRepository(singletonCImpl));
    }

    /**
     * The URI parser and Braintree launcher come from the singleton component. The view-model
     * factory comes from this component.
     */
    public final CheckoutPlaceOrderActivity injectCheckoutPlaceOrderMembers(CheckoutPlaceOrderActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      CheckoutPlaceOrderActivity_MembersInjector.injectViewModelFactory(instance, (CheckoutPlaceOrderViewModel.Factory) checkoutPlaceOrderViewModelFactory.get());
      CheckoutPlaceOrderActivity_MembersInjector.injectUriParser(instance, (UriParser) SingletonCImpl.getUriParserProvider(singletonCImpl).get());
      CheckoutPlaceOrderActivity_MembersInjector.injectBraintreeLauncher(instance, SingletonCImpl.braintreeLauncher(singletonCImpl));
      return instance;
    }

    /**
     * Adds the page-view reporter from the singleton component after the base-class binder.
     */
    public final UniversalAddressNotFoundActivity injectUniversalAddressNotFoundMembers(UniversalAddressNotFoundActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      UniversalAddressNotFoundActivity_MembersInjector.injectPageViewEventReporterHelper(instance,
          (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelperProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Same pattern, over the recipe-details provider.
     */
    public final ViewModelFactory createRecipeDetailsViewModelFactory() {
      return new ViewModelFactory<>(recipeDetailsProvider);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Mirrors fragmentComponentBuilder: views get the same three parent components and a null
      // last argument.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
    }

    @Override
    public void injectRecipeDetailsActivity(RecipeDetailsActivity instance) {
      injectRecipeDetailsMembers(instance);
    }

    /**
     * New instance per call, over the same singleton checkout repository.
     */
    public final CompleteDatacash3DSChallengeUseCase createCompleteDatacash3DSChallengeUseCase() {
      return new CompleteDatacash3DSChallengeUseCase(SingletonCImpl.getICheckoutRepository(singletonCImpl));
    }

    /**
     * Injects three delegate factories, the payment controller, navigation, snackbar, financing
     * and loyalty collaborators in a fixed sequence. The view-model factory is set near the end.
     */
    public final CheckoutSummaryActivity injectCheckoutSummaryMembers(CheckoutSummaryActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      CheckoutSummaryActivity_MembersInjector.injectNoPaymentMethodsDelegateFactory(instance, (NoPaymentMethodsDelegate.Factory) noPaymentMethodsDelegateFactory.get());
      CheckoutSummaryActivity_MembersInjector.injectDefaultMethodExpiredDelegateFactory(instance, (DefaultMethodExpiredDelegate.Factory) defaultMethodExpiredDelegateFactory.get());
      CheckoutSummaryActivity_MembersInjector.injectNoPaymentMethodSelectedDelegateFactory(instance, (NoPaymentMethodSelectedDelegate.Factory) noPaymentMethodSelectedDelegateFactory.get());
      CheckoutSummaryActivity_MembersInjector.injectPaymentInfoEpoxyController(instance, createPaymentInfoEpoxyController());
      // Hands over the provider itself, not one value, so the activity decides when and how often
      // to obtain payment methods.
      CheckoutSummaryActivity_MembersInjector.injectPaymentMethodsProvider(instance, paymentMethodsProvider);
      CheckoutSummaryActivity_MembersInjector.injectShowsSnackbarFactory(instance, (ShowsSnackbar.Factory) showsSnackbarFactory.get());
      CheckoutSummaryActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      CheckoutSummaryActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      CheckoutSummaryActivity_MembersInjector.injectUriLauncher(instance, (UriLauncher) SingletonCImpl.getUriLauncherProvider(singletonCImpl).get());
      // Uses the same provider as the base-class injection above. Whether both fields get one
      // shared binder depends on how that provider was built.
      CheckoutSummaryActivity_MembersInjector.injectToolbarBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      CheckoutSummaryActivity_MembersInjector.injectShowFinancingOptions(instance, (ShowFinancingOptions) SingletonCImpl.getShowFinancingOptionsProvider(singletonCImpl).get());
      CheckoutSummaryActivity_MembersInjector.injectViewModelFactory(instance, (CheckoutSummaryViewModel.Factory) checkoutSummaryViewModelFactory.get());
      // A fresh instance is created directly on every injection, with no provider in between.
      CheckoutSummaryActivity_MembersInjector.injectShowLoyaltyPaymentDialog(instance, new ShowLoyaltyPaymentDialogImpl());
      return instance;
    }

    /**
     * The update manager comes straight from the singleton component, not through a provider.
     */
    public final UpdateActivity injectUpdateMembers(UpdateActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      UpdateActivity_MembersInjector.injectUpdateManager(instance, SingletonCImpl.getUpdateManager(singletonCImpl));
      UpdateActivity_MembersInjector.injectViewModelFactory(instance, (UpdateViewModel.Factory) updateViewModelFactory.get());
      return instance;
    }

    /**
     * Builds a new formatter per call from the singleton money formatter and resources.
     */
    public final VoucherFormatter createVoucherFormatter() {
      return new VoucherFormatter((MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatterProvider(singletonCImpl).get(),
          (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
    }

    @Override
    public void injectLoginActivity2(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    public final CompletePaymentUpdateUseCase createCompletePaymentUpdateUseCase() {
      // New use case per call. Only the payments repository comes from the singleton component.
      return new CompletePaymentUpdateUseCase((PaymentsRepository) SingletonCImpl.getPaymentsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * The shopping navigator is resolved from the singleton component on each injection.
     */
    public final CheckoutWalkActivity injectCheckoutWalkMembers(CheckoutWalkActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      CheckoutWalkActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      CheckoutWalkActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      CheckoutWalkActivity_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      CheckoutWalkActivity_MembersInjector.injectCheckoutWalkViewModelFactory(instance, (CheckoutWalkViewModel.Factory) checkoutWalkViewModelFactory.get());
      return instance;
    }

    /**
     * The parser and launcher come from the singleton component. The view-model factory comes from
     * this component.
     */
    public final UpdateFailedPaymentActivity injectUpdateFailedPaymentMembers(UpdateFailedPaymentActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      UpdateFailedPaymentActivity_MembersInjector.injectViewModelFactory(instance, (UpdateFailedPaymentViewModel.Factory) updateFailedPaymentViewModelFactory.get());
      UpdateFailedPaymentActivity_MembersInjector.injectUriParser(instance, (UriParser) SingletonCImpl.getUriParserProvider(singletonCImpl).get());
      UpdateFailedPaymentActivity_MembersInjector.injectUriLauncher(instance, (UriLauncher) SingletonCImpl.getUriLauncherProvider(singletonCImpl).get());
      return instance;
    }

    public final WebshopUrlFactory createWebshopUrlFactory() {
      // New factory per call, tied to the singleton analytics session id provider.
      return new WebshopUrlFactory((AnalyticsSessionIdProvider) SingletonCImpl.getAnalyticsSessionIdProvider(singletonCImpl).get());
    }

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
      // Runs last, after the three final fields are set, so anything it builds can read the parent
      // components and the activity.
      initialize(activity);
    }

    /**
     * A single provider class that carries all three components plus an integer id. The id is its
     * only per-binding state.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonComponent;

      public final ActivityRetainedCImpl activityRetainedComponent;

      public final ActivityCImpl activityComponent;

      public final int providerId;

      public SwitchingProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
          int providerId) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.providerId = providerId;
      }

      /**
       * Static accessor for the activity component this provider was created with.
       */
      public static ActivityCImpl getActivityComponent(SwitchingProvider provider) {
        return provider.activityComponent;
      }

      /**
       * Static accessor for the singleton component this provider was created with.
       */
      public static SingletonCImpl getSingletonComponent(SwitchingProvider provider) {
        return provider.singletonComponent;
      }
    }
  }
}

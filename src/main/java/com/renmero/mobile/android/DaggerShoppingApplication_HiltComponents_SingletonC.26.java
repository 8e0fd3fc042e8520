package com.renmero.mobile.android;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;

import coil.ImageLoader;
import com.renmero.mobile.android.common.ui.view.ConfigurableProductCardView;
import com.renmero.mobile.android.common.ui.view.ConfigurableProductCardView_MembersInjector;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.core.util.uuid.DependenciesReplacedInTestsModule_PackageManagerFactory;
import com.renmero.mobile.android.feature.basket.domain.usecase.EditBasketQuantityUseCase;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper;
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketViewModelAnalyticsDelegate;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsClickAndCollectCardView;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsClickAndCollectCardView_MembersInjector;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsHomeDeliveryCardView;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsHomeDeliveryCardView_MembersInjector;
import com.renmero.mobile.android.feature.orderdetails.ui.view.RefundCardView;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsImagePager;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsImagePager_MembersInjector;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsUiStateMapper;
import com.renmero.mobile.android.feature.shoppinglists.usecase.AddListToBasketUseCase;
import com.renmero.mobile.android.feature.shoppinglists.usecase.ChangeListStatusUseCase;
import com.renmero.mobile.android.feature.shoppinglists.usecase.CreateNewListUseCase;
import com.renmero.mobile.android.feature.shoppinglists.usecase.DeleteListUseCase;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyView;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyView_MembersInjector;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModel;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModel_MembersInjector;
import com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy.BannerXView;
import com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy.BannerXView_MembersInjector;
import com.renmero.mobile.android.lib.advertisement.util.BannerImageLoader;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics;
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper;
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterView;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterView_MembersInjector;
import com.renmero.mobile.android.lib.shopinshop.ui.ContentfulRichTextEpoxyView;
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopHeroBannerEpoxyView;
import com.renmero.mobile.android.lib.summarywidget.datamodel.OrderSummaryLineFormatter;
import com.renmero.mobile.android.lib.summarywidget.di.SummaryWidgetModule_SummaryWidgetControllerFactory;
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryWidget;
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryWidgetController;
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryWidget_MembersInjector;
import com.renmero.mobile.android.lib.summarywidget.widget.TaxPresentationMapper;
import com.renmero.mobile.android.lib.toptabs.view.TopTabListItem;
import com.renmero.mobile.android.lib.toptabs.view.TopTabListItem_MembersInjector;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.core.basket.presentation.Counter;
import com.renmero.mobile.core.basket.presentation.Counter_MembersInjector;
import com.renmero.mobile.core.basket.presentation.SmallCounter;
import com.renmero.mobile.core.basket.presentation.SmallCounter_MembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the nested component implementations for the app's dependency graph. Each nested component
 * keeps references to its parents so bindings can come from any wider scope.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Activity-scoped component. Only its lazy class-key table appears here.
   */
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      public static String pharmacyViewModel = "com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyViewModel";

      public static String waonPointsBottomSheetViewModel = "com.renmero.mobile.android.feature.loyaltypayment.viewmodel.WaonPointsBottomSheetViewModel";

      public static String reservationDialogViewModel = "com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel";

      public static String billingAddressViewModel = "com.renmero.mobile.android.feature.address.billing.ui.BillingAddressViewModel";

      public static String featureFlagsViewModel = "com.renmero.mobile.android.feature.settings.ui.featureflags.FeatureFlagsViewModel";

      public static String loginDeepLinkHandlerViewModel = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerViewModel";

      public static String walletViewModel = "com.renmero.mobile.android.feature.wallet.ui.WalletViewModel";

      public static String addAddressMapConfirmationViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationViewModel";

      public static String recipeSearchSuggestionsViewModel = "com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchSuggestionsViewModel";

      public static String addAddressViewModel = "com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel";

      public static String deliveryAddressListViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressListViewModel";

      public static String queueCheckViewModel = "com.renmero.mobile.android.feature.queue.ui.QueueCheckViewModel";

      public static String mealPlannerViewModel = "com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerViewModel";

      public static String editOrderDialogViewModel = "com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogViewModel";

      public static String recipesHomePageViewModel = "com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageViewModel";

      public static String sendEmailViewModel = "com.renmero.mobile.android.feature.email.ui.SendEmailViewModel";

      public static String deliveryPassSettingsViewModel = "com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsViewModel";

      public static String favoritesViewModel = "com.renmero.mobile.android.feature.favorites.ui.FavoritesViewModel";

      public static String regularsViewModel = "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsViewModel";

      public static String ssoRegistrationViewModel = "com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationViewModel";

      public static String mapSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotViewModel";

      public static String loginViewModel = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginViewModel";

      public static String paymentProviderListViewModel = "com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderListViewModel";

      public static String authenticationViewModel = "com.renmero.mobile.android.lib.auth.AuthenticationViewModel";

      public static String menuCampaignViewModel = "com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignViewModel";

      public static String universalAddressConfirmationViewModel = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationViewModel";

      public static String developerOptionsViewModel = "com.renmero.mobile.android.feature.settings.ui.developer.DeveloperOptionsViewModel";

      public static String recipeCollectionsViewModel = "com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsViewModel";

      public static String addAddressMapCandidateListViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapCandidateListViewModel";

      public static String homeViewModel = "com.renmero.mobile.android.feature.home.ui.HomeViewModel";

      public static String externalContactManagementViewModel = "com.renmero.mobile.android.feature.contactdetails.ui.ExternalContactManagementViewModel";

      public static String accountSettingsViewModel = "com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsViewModel";

      public static String addAddressMapManualFormViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapManualFormViewModel";

      public static String slotHostViewModel = "com.renmero.mobile.android.feature.booking.ui.SlotHostViewModel";

      public static String browseItemsViewModel = "com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsViewModel";

      public static String browsePromotionsContainerViewModel = "com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerViewModel";

      public static String collectionAddressListViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressListViewModel";

      public static String shoppingListsViewModel = "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsViewModel";

      public static String instantShopBottomSheetViewModel = "com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetViewModel";

      public static String loyalPointsActivityViewModel = "com.renmero.mobile.android.feature.loyalty.ui.LoyalPointsActivityViewModel";

      public static String quickAddBottomSheetViewModel = "com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetViewModel";

      public static String bulkQuickAddBottomSheetViewModel = "com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetViewModel";

      public static String deliveryChannelViewModel = "com.renmero.mobile.android.feature.deliverychannel.ui.DeliveryChannelViewModel";

      public static String gridSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel";

      public static String addressListViewModel = "com.renmero.mobile.android.feature.address.book.ui.list.AddressListViewModel";

      public static String serverSettingsViewModel = "com.renmero.mobile.android.feature.settings.ui.developer.server.ServerSettingsViewModel";

      public static String promotionViewModel = "com.renmero.mobile.android.feature.promotion.ui.PromotionViewModel";

      public static String manageNotificationsViewModel = "com.renmero.mobile.android.feature.settings.ui.managenotifications.ManageNotificationsViewModel";

      public static String settingsViewModel = "com.renmero.mobile.android.feature.settings.ui.SettingsViewModel";

      public static String addAddressMapAdjustmentViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentViewModel";

      public static String storeSelectorViewModel = "com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorViewModel";

      public static String onboardingViewModel = "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingViewModel";

      public static String simpleSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel";

      public static String couponsViewModel = "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsViewModel";

      public static String unavailableProductsViewModel = "com.renmero.mobile.android.feature.unavailableproducts.UnavailableProductsViewModel";

      public static String switchEnvironmentViewModel = "com.renmero.mobile.android.feature.settings.ui.switchenvironment.SwitchEnvironmentViewModel";

      public static String addVoucherViewModel = "com.renmero.mobile.android.feature.voucher.ui.AddVoucherViewModel";

      public static String browseCategoriesViewModel = "com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel";

      public static String basketSplitViewModel = "com.renmero.mobile.android.feature.basket.ui.split.BasketSplitViewModel";

      public static String universalAddressLearnMoreViewModel = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreViewModel";

      public static String orderViewModel = "com.renmero.mobile.android.feature.order.ui.orders.OrderViewModel";

      public static String favoritesContainerViewModel = "com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerViewModel";

      public static String productDetailsViewModel = "com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsViewModel";

      public static String instantShopTabViewModel = "com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabViewModel";
    }
  }

  /**
   * View-scoped component: one instance serves injection into the custom views bound to it. It
   * keeps the singleton, activity-retained and activity components so its providers can pull
   * bindings from any of those scopes.
   */
  public static final class ViewCImpl extends ShoppingApplication_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Lets the provider constructors take this component through the same field pattern as its
     * parents.
     */
    public final ViewCImpl viewCImpl = this;

    /**
     * These three providers are cached per ViewCImpl. Views injected through one component share
     * an instance, but a second ViewCImpl builds its own.
     */
    public Provider packageManagerProvider;

    public Provider orderSummaryLineFormatterProvider;

    public Provider summaryWidgetControllerProvider;

    /**
     * The parent components must be assigned before initialize runs, because every
     * SwitchingProvider created there captures them.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


      initialize(viewParam);

    }

    /**
     * Static accessor so SwitchingProvider can read the field at get() time rather than at
     * construction. It returns whatever the field holds when called, so it is null before
     * initialize has run.
     */
    public static Provider orderSummaryLineFormatterProviderOf(ViewCImpl impl) {
      return impl.orderSummaryLineFormatterProvider;
    }

    /**
     * Returns a freshly built mapper on every call; see getTaxPresentationMapper.
     */
    public static TaxPresentationMapper taxPresentationMapperOf(ViewCImpl impl) {
      return impl.getTaxPresentationMapper();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final View viewParam) {
      this.packageManagerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, viewCImpl, 0));
      // Assigned before the controller provider because case 1 reads this field when the
      // controller is first requested. The field must be non-null by then, otherwise the
      // controller cannot get its formatter.
      this.orderSummaryLineFormatterProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, viewCImpl, 2));
      this.summaryWidgetControllerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, viewCImpl, 1));
    }

    /**
     * Each injected view gets its own new BannerImageLoader; nothing is shared between cards.
     */
    public final ConfigurableProductCardView injectConfigurableProductCardView(
        ConfigurableProductCardView configurableProductCardView) {
      ConfigurableProductCardView_MembersInjector.injectBannerImageLoader(configurableProductCardView, new BannerImageLoader());
      return configurableProductCardView;
    }

    /**
     * The feature-flag use case is fetched from the singleton component on every injection, not
     * cached in this component.
     */
    public final SortAndFilterView injectSortAndFilterView(SortAndFilterView sortAndFilterView) {
      SortAndFilterView_MembersInjector.injectIsFeatureEnabledUseCase(sortAndFilterView, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      return sortAndFilterView;
    }

    /**
     * Same bindings as injectCounter. Both counter types read the preference store and the
     * basket-limit check from the singleton component, so a change to one method should normally
     * be made to the other too.
     */
    public final SmallCounter injectSmallCounter(SmallCounter smallCounter) {
      SmallCounter_MembersInjector.injectPreferenceStore(smallCounter, (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
      SmallCounter_MembersInjector.injectCheckBasketMaxNumberItemsReachedUseCase(smallCounter, SingletonCImpl.getCheckBasketMaxNumberItemsReachedUseCase(singletonCImpl));
      return smallCounter;
    }

    public final Counter injectCounter(Counter counter) {
      Counter_MembersInjector.injectPreferenceStore(counter, (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
      Counter_MembersInjector.injectCheckBasketMaxNumberItemsReachedUseCase(counter, SingletonCImpl.getCheckBasketMaxNumberItemsReachedUseCase(singletonCImpl));
      return counter;
    }

    /**
     * The coroutine scope and image loader come from singleton-level providers, so the item does
     * not own their lifetime.
     */
    public final TopTabListItem injectTopTabListItem(TopTabListItem topTabListItem) {
      TopTabListItem_MembersInjector.injectAppCoroutinesScope(topTabListItem, (AppCoroutinesScope) SingletonCImpl.getAppCoroutinesScopeProvider(singletonCImpl).get());
      TopTabListItem_MembersInjector.injectImageLoader(topTabListItem, (ImageLoader) SingletonCImpl.getImageLoaderProvider(singletonCImpl).get());
      return topTabListItem;
    }

    /**
     * As with the product card, a new BannerImageLoader is created per injected view.
     */
    public final AdBannerEpoxyView injectAdBannerEpoxyView(AdBannerEpoxyView adBannerEpoxyView) {
      AdBannerEpoxyView_MembersInjector.injectBannerImageLoader(adBannerEpoxyView, new BannerImageLoader());
      return adBannerEpoxyView;
    }

    public final BannerXView injectBannerXView(BannerXView bannerXView) {
      BannerXView_MembersInjector.injectAppCoroutinesScope(bannerXView, (AppCoroutinesScope) SingletonCImpl.getAppCoroutinesScopeProvider(singletonCImpl).get());
      BannerXView_MembersInjector.injectImageLoader(bannerXView, (ImageLoader) SingletonCImpl.getImageLoaderProvider(singletonCImpl).get());
      return bannerXView;
    }

    public final HorizontalBannerEpoxyViewModel injectHorizontalBannerEpoxyViewModel(
        HorizontalBannerEpoxyViewModel horizontalBannerEpoxyViewModel) {
      HorizontalBannerEpoxyViewModel_MembersInjector.injectBannerImageLoader(horizontalBannerEpoxyViewModel, new BannerImageLoader());
      return horizontalBannerEpoxyViewModel;
    }

    public final OrderDetailsHomeDeliveryCardView injectOrderDetailsHomeDeliveryCardView(
        OrderDetailsHomeDeliveryCardView orderDetailsHomeDeliveryCardView) {
      OrderDetailsHomeDeliveryCardView_MembersInjector.injectAnalyticsManager(orderDetailsHomeDeliveryCardView, (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get());
      return orderDetailsHomeDeliveryCardView;
    }

    /**
     * The PackageManager comes from this component's cached provider, so every click-and-collect
     * card injected here gets the same instance.
     */
    public final OrderDetailsClickAndCollectCardView injectOrderDetailsClickAndCollectCardView(
        OrderDetailsClickAndCollectCardView orderDetailsClickAndCollectCardView) {
      OrderDetailsClickAndCollectCardView_MembersInjector.injectAnalyticsManager(orderDetailsClickAndCollectCardView, (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get());
      OrderDetailsClickAndCollectCardView_MembersInjector.injectPackageManager(orderDetailsClickAndCollectCardView, (PackageManager) packageManagerProvider.get());
      return orderDetailsClickAndCollectCardView;
    }

    public final ProductDetailsImagePager injectProductDetailsImagePager(
        ProductDetailsImagePager productDetailsImagePager) {
      ProductDetailsImagePager_MembersInjector.injectImageUrlProvider(productDetailsImagePager, (ImageUrlProvider) SingletonCImpl.getImageUrlProvider(singletonCImpl).get());
      return productDetailsImagePager;
    }

    /**
     * The controller is cached per ViewCImpl. Every SummaryWidget injected through one component
     * shares a single controller, and with it one formatter and one tax mapper.
     */
    public final SummaryWidget injectSummaryWidget(SummaryWidget summaryWidget) {
      SummaryWidget_MembersInjector.injectSummaryWidgetController(summaryWidget, (SummaryWidgetController) summaryWidgetControllerProvider.get());
      return summaryWidget;
    }

    /**
     * Not cached: each call creates a new mapper from the application context and the singleton
     * money formatter. For example, two calls return two distinct objects. Inside the summary
     * widget it is built only once per ViewCImpl, because the controller that receives it is
     * cached.
     */
    public final TaxPresentationMapper getTaxPresentationMapper() {
      return new TaxPresentationMapper(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatterProvider(singletonCImpl).get());
    }

    /**
     * Required by the ViewC interface. No members of this view type are injected here, so the call
     * does nothing.
     */
    @Override
    public void inject(ShopInShopHeroBannerEpoxyView epoxyView) {
    }

    /**
     * Required by the ViewC interface. No members are set for this type.
     */
    @Override
    public void inject(ContentfulRichTextEpoxyView epoxyView) {
    }

    @Override
    public void inject(OrderDetailsHomeDeliveryCardView orderDetailsHomeDeliveryCardView) {
      injectOrderDetailsHomeDeliveryCardView(orderDetailsHomeDeliveryCardView);
    }

    @Override
    public void inject(OrderDetailsClickAndCollectCardView orderDetailsClickAndCollectCardView) {
      injectOrderDetailsClickAndCollectCardView(orderDetailsClickAndCollectCardView);
    }

    /**
     * Required by the ViewC interface. No members are set for this type.
     */
    @Override
    public void inject(RefundCardView refundCardView) {
    }

    @Override
    public void inject(ConfigurableProductCardView configurableProductCardView) {
      injectConfigurableProductCardView(configurableProductCardView);
    }

    @Override
    public void inject(Counter counter) {
      injectCounter(counter);
    }

    @Override
    public void inject(SmallCounter smallCounter) {
      injectSmallCounter(smallCounter);
    }

    @Override
    public void inject(SortAndFilterView sortAndFilterView) {
      injectSortAndFilterView(sortAndFilterView);
    }

    @Override
    public void inject(ProductDetailsImagePager productDetailsImagePager) {
      injectProductDetailsImagePager(productDetailsImagePager);
    }

    @Override
    public void inject(TopTabListItem topTabListItem) {
      injectTopTabListItem(topTabListItem);
    }

    @Override
    public void inject(AdBannerEpoxyView adBannerEpoxyView) {
      injectAdBannerEpoxyView(adBannerEpoxyView);
    }

    @Override
    public void inject(BannerXView bannerXView) {
      injectBannerXView(bannerXView);
    }

    @Override
    public void inject(HorizontalBannerEpoxyViewModel horizontalBannerEpoxyViewModel) {
      injectHorizontalBannerEpoxyViewModel(horizontalBannerEpoxyViewModel);
    }

    @Override
    public void inject(SummaryWidget summaryWidget) {
      injectSummaryWidget(summaryWidget);
    }

    /**
     * Builds one binding chosen by id. This keeps the component to a single provider class instead
     * of one class per binding. It holds every enclosing component so a case can reach bindings
     * from any of them.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      public final ViewCImpl viewCImpl;

      /**
       * Must be one of the case labels in get(); any other value fails on first use, not at
       * construction.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          ViewCImpl viewCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Built from the application context, not the view's context, so the instance does not
          // depend on the view or its activity.
          case 0: // android.content.pm.PackageManager
          return (T) DependenciesReplacedInTestsModule_PackageManagerFactory.packageManager(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 1: // com.renmero.mobile.android.lib.summarywidget.widget.SummaryWidgetController
          // Reads the formatter through the view component's cached provider, so the controller
          // and other users of that provider share one formatter. The tax mapper, by contrast, is
          // newly built for this call.
          return (T) SummaryWidgetModule_SummaryWidgetControllerFactory.summaryWidgetController((OrderSummaryLineFormatter) ViewCImpl.orderSummaryLineFormatterProviderOf(viewCImpl).get(), ViewCImpl.taxPresentationMapperOf(viewCImpl), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());

          case 2: // com.renmero.mobile.android.lib.summarywidget.datamodel.OrderSummaryLineFormatter
          return (T) new OrderSummaryLineFormatter((MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatterProvider(singletonCImpl).get());

          // Fails fast on an id with no matching case instead of returning null to the injection
          // site.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment-scoped component. It keeps its parent components so fragment bindings can draw on the
   * activity, retained and singleton scopes.
   */
  public static final class FragmentCImpl extends ShoppingApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Lets provider construction pass this component the same way as its parents.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * Numbered providers for this component's bindings. Code that reads them depends on the
     * numbering, so the numbers must not be reassigned independently of those readers.
     */
    public Provider provider1;

    public Provider provider2;

    public Provider provider3;

    public Provider provider4;

    public Provider provider5;

    public Provider provider6;

    public Provider provider7;

    public Provider provider8;

    public Provider provider9;

    public Provider provider10;

    public Provider provider11;

    public Provider provider12;

    public Provider provider13;

    public Provider provider14;

    public Provider provider15;

    public Provider provider16;

    public Provider provider17;

    public Provider provider18;

    public Provider provider19;

    public Provider provider20;

    public Provider provider21;

    public Provider provider22;

    public Provider provider23;

    public Provider provider24;

    public Provider provider25;

    public Provider provider26;

    public Provider provider27;

    public Provider provider28;

    public Provider provider29;

    public Provider provider30;

    public Provider provider31;

    public Provider provider32;

    public Provider provider33;

    public Provider provider34;

    public Provider provider35;

    public Provider provider36;

    public Provider provider37;

    public Provider provider38;

    public Provider provider39;

    public Provider provider40;

    public Provider provider41;

    public Provider provider42;

    public Provider provider43;

    public Provider provider44;

    public Provider provider45;

    public Provider provider46;

    public Provider provider47;

    public Provider provider48;

    public Provider provider49;

    public Provider provider50;

    public Provider provider51;

    public Provider provider52;

    /**
     * Static accessor so nested provider code can read the field at call time. It returns null if
     * the field has not yet been assigned.
     */
    public static Provider provider1Of(FragmentCImpl impl) {
      return impl.provider1;
    }

    /**
     * Same rule as provider1Of: it returns the current field value, which may still be null if
     * read too early.
     */
    public static Provider provider46Of(FragmentCImpl impl) {
      return impl.provider46;
    }

    /**
     * These static accessors delegate to instance getters so nested provider code can build each
     * object on demand. The object comes from the getter on every call, not from a field, so no
     * instance is held here between calls.
     */
    public static AddListToBasketUseCase addListToBasketUseCaseOf(FragmentCImpl impl) {
      return impl.getAddListToBasketUseCase();
    }

    public static AddToRegularsUiStateMapper addToRegularsUiStateMapperOf(FragmentCImpl impl) {
      return impl.getAddToRegularsUiStateMapper();
    }

    public static BasketPresentationMapper basketPresentationMapperOf(FragmentCImpl impl) {
      return impl.getBasketPresentationMapper();
    }

    public static BasketViewModelAnalyticsDelegate basketViewModelAnalyticsDelegateOf(FragmentCImpl impl) {
      return impl.getBasketViewModelAnalyticsDelegate();
    }

    public static ChangeFavoriteStatusUseCase changeFavoriteStatusUseCaseOf(FragmentCImpl impl) {
      return impl.getChangeFavoriteStatusUseCase();
    }

    public static ChangeListStatusUseCase changeListStatusUseCaseOf(FragmentCImpl impl) {
      return impl.getChangeListStatusUseCase();
    }

    public static CommunicationsBlockAnalytics communicationsBlockAnalyticsOf(FragmentCImpl impl) {
      return impl.getCommunicationsBlockAnalytics();
    }

    public static CommunicationsBlockPresentationMapper communicationsBlockPresentationMapperOf(FragmentCImpl impl) {
      return impl.getCommunicationsBlockPresentationMapper();
    }

    public static CreateNewListUseCase createNewListUseCaseOf(FragmentCImpl impl) {
      return impl.getCreateNewListUseCase();
    }

    public static DeleteListUseCase deleteListUseCaseOf(FragmentCImpl impl) {
      return impl.getDeleteListUseCase();
    }

    public static EditBasketQuantityUseCase editBasketQuantityUseCaseOf(FragmentCImpl impl) {
      return impl.getEditBasketQuantityUseCase();
    }
  }
}

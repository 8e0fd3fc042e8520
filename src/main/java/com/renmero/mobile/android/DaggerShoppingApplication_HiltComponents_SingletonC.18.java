package com.renmero.mobile.android;
import android.content.res.Resources;
import androidx.lifecycle.SavedStateHandle;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.ui.SpannableProvider;
import com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.address.analytics.AddressPageEventReporter;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetAddressFormUseCase;
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetDeliveryAddressesUseCase;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.AddAddressUseCase;
import com.renmero.mobile.android.feature.address.map.domain.AddAddressMapUseCase;
import com.renmero.mobile.android.feature.authentication.sso.registration.data.SsoRegistrationRepository;
import com.renmero.mobile.android.feature.basket.data.repository.AsyncEmptyCheckoutGroupRepository;
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferenceRepository;
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshFailedPaymentsUseCase;
import com.renmero.mobile.android.feature.basket.domain.usecase.split.ShouldShowSplitDialogUseCase;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper;
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketViewModelAnalyticsDelegate;
import com.renmero.mobile.android.feature.browse.domain.usecase.GetProductsForCategoryUseCase;
import com.renmero.mobile.android.feature.browse.domain.usecase.GetPromotionsCategoriesUseCase;
import com.renmero.mobile.android.feature.browse.domain.usecase.GetPromotionsProductsUseCase;
import com.renmero.mobile.android.feature.browse.domain.usecase.GetRootCategoriesUseCase;
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotImpressionsViewModelDelegate;
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotsGridViewModelDelegate;
import com.renmero.mobile.android.feature.checkout.usecase.ApplyArbitraryLoyaltyUseCase;
import com.renmero.mobile.android.feature.contactdetails.domain.GetExternalContactManagementUrlUseCase;
import com.renmero.mobile.android.feature.contentexperience.domain.usecase.GetContentExperienceUserIdUseCase;
import com.renmero.mobile.android.feature.favorites.domain.usecase.GetFavoriteProductsUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetComponentisedAreaUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetHomeFeaturedProductsUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetRecentOrdersUseCase;
import com.renmero.mobile.android.feature.home.domain.usecase.GetRecipeComponentsOnHomePageUseCase;
import com.renmero.mobile.android.feature.order.domain.usecase.GetPastOrdersUseCase;
import com.renmero.mobile.android.feature.order.domain.usecase.VerifyOrderV3UseCase;
import com.renmero.mobile.android.feature.order.ui.mapper.OrderTrackingPresentationMapper;
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetFinancingPlansForBopUseCase;
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetProductDetailsUseCase;
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetRelatedProductsUseCase;
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetSimilarProductsUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.AddPromotionToBasketUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.GetCouponsOnboardingStateUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.GetCouponsUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.GetPromotionUseCase;
import com.renmero.mobile.android.feature.promotion.domain.usecase.UpdateCouponsOnboardingStateUseCase;
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddPresentationMapper;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchHistoryUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipesHomePageDetailsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveRecipeSearchTermWhenUserLoggedInUseCase;
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.UpdateRegularUseCase;
import com.renmero.mobile.android.feature.regulars.mainscreen.domain.GetRegularsUseCase;
import com.renmero.mobile.android.feature.settings.analytics.SettingsPageEventReporter;
import com.renmero.mobile.android.feature.settings.domain.usecase.GetTopTabsUseCase;
import com.renmero.mobile.android.feature.settings.domain.usecase.ResetFeaturesUseCase;
import com.renmero.mobile.android.feature.settings.domain.usecase.SwitchEnvironmentUseCase;
import com.renmero.mobile.android.feature.settings.domain.usecase.ToggleFeatureUseCase;
import com.renmero.mobile.android.feature.settings.mapper.TopTabTargetUriMapper;
import com.renmero.mobile.android.feature.shoppinglists.usecase.AddListToBasketUseCase;
import com.renmero.mobile.android.feature.shoppinglists.usecase.GetListsUseCase;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetLegalFooterTextUseCase;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.CheckStoreIdUseCase;
import com.renmero.mobile.android.feature.subscriptions.domain.GetDeliveryPassStatusUseCase;
import com.renmero.mobile.android.feature.unavailableproducts.mapper.UnavailableProductsPresentationMapper;
import com.renmero.mobile.android.feature.wallet.usecase.RemovePaymentMethodUseCase;
import com.renmero.mobile.android.lib.checkout.ui.Challenge3DSMapper;
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase;
import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository;
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper;
import com.renmero.mobile.android.lib.payment.usecase.GetFailedPaymentsUseCase;
import com.renmero.mobile.android.lib.quickadd.data.BulkQuickAddRepository;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.BulkQuickAddResponseMapper;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrderMapper;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetQuickCartsUseCase;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateCartQuantityUseCase;
import com.renmero.mobile.android.lib.regulars.RegularsRepository;
import com.renmero.mobile.android.lib.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.lib.voucher.analytics.AnalyticsManagerVoucherReporter;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter;
import com.renmero.mobile.core.basket.domain.usecase.ReportAbandonedBasketUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * View-model-level component. The provider fields are raw and non-final, so they start out null.
   * Nothing here assigns them; the accessors below hand out whatever a field holds at the moment
   * of the call. Bindings built by the private and final methods are new objects on every call.
   * Dependencies come from the singleton component's providers, fetched again each time.
   */
  public static final class ViewModelCImpl extends ShoppingApplication_HiltComponents.ViewModelC {
    public Provider viewModelProvider30;
    public Provider viewModelProvider32;
    public Provider viewModelProvider40;
    public Provider viewModelProvider42;
    public Provider viewModelProvider46;
    public Provider viewModelProvider47;
    public Provider viewModelProvider48;
    public Provider viewModelProvider49;
    public Provider viewModelProvider50;
    public Provider viewModelProvider51;
    public Provider viewModelProvider52;
    public Provider viewModelProvider1;
    public Provider viewModelProvider53;
    public Provider viewModelProvider2;
    public Provider viewModelProvider54;
    public Provider viewModelProvider3;
    public Provider viewModelProvider55;
    public Provider viewModelProvider4;
    public Provider viewModelProvider56;
    public Provider viewModelProvider5;
    public Provider viewModelProvider57;
    public Provider viewModelProvider6;
    public Provider viewModelProvider58;
    public Provider viewModelProvider7;
    public Provider viewModelProvider59;
    public Provider viewModelProvider8;
    public Provider viewModelProvider60;
    public Provider viewModelProvider9;
    public Provider viewModelProvider61;
    public Provider viewModelProvider10;
    public Provider viewModelProvider62;
    public Provider viewModelProvider11;
    public Provider viewModelProvider63;
    public Provider viewModelProvider12;
    public Provider viewModelProvider64;
    public Provider viewModelProvider13;
    public Provider viewModelProvider65;
    public Provider viewModelProvider14;
    public Provider viewModelProvider66;
    public Provider viewModelProvider15;
    public Provider viewModelProvider67;
    public Provider viewModelProvider16;
    public Provider viewModelProvider68;
    public Provider viewModelProvider17;
    public Provider viewModelProvider69;
    public Provider viewModelProvider18;
    public Provider viewModelProvider70;
    public Provider viewModelProvider19;
    public Provider viewModelProvider71;
    public Provider viewModelProvider20;
    public Provider viewModelProvider72;
    public Provider viewModelProvider21;
    public Provider viewModelProvider73;
    public Provider viewModelProvider22;
    public Provider viewModelProvider74;
    /**
     * Self-reference kept as a field so code holding this component can pass it on unchanged.
     */
    public final ViewModelCImpl viewModelCImpl = this;
    /**
     * Every shared dependency below is pulled through this reference, so it must be set before any
     * factory method runs. It is final, so it cannot change afterwards.
     */
    public final SingletonCImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Per-view-model state handle. It is read straight from this field, not through a provider, so
     * every binding built from this component sees the same handle.
     */
    public final SavedStateHandle savedStateHandle;

    // Static accessors let other generated classes reach this component's bindings.
    public static GetComponentisedAreaUseCase accessGetComponentisedAreaUseCase(ViewModelCImpl impl) {
      return impl.getComponentisedAreaUseCase();
    }

    public static RemovePaymentMethodUseCase accessRemovePaymentMethodUseCase(ViewModelCImpl impl) {
      return impl.removePaymentMethodUseCase();
    }

    public static GetContentExperienceUserIdUseCase accessGetContentExperienceUserIdUseCase(ViewModelCImpl impl) {
      return impl.getContentExperienceUserIdUseCase();
    }

    public static ResetFeaturesUseCase accessResetFeaturesUseCase(ViewModelCImpl impl) {
      return impl.resetFeaturesUseCase();
    }

    public static GetCouponsOnboardingStateUseCase accessGetCouponsOnboardingStateUseCase(ViewModelCImpl impl) {
      return impl.getCouponsOnboardingStateUseCase();
    }

    public static SaveRecipeSearchTermWhenUserLoggedInUseCase accessSaveRecipeSearchTermWhenUserLoggedInUseCase(
        ViewModelCImpl impl) {
      return impl.saveRecipeSearchTermWhenUserLoggedInUseCase();
    }

    private GetAddressFormUseCase getAddressFormUseCase() {
      // A new use case is built on each call, but the repository comes from the singleton
      // provider's get() each time. The cast is needed because the raw Provider returns Object,
      // and a mismatched binding fails here with ClassCastException.
      return new GetAddressFormUseCase(
          (AddressBookRepository) SingletonCImpl.accessAddressBookRepositoryProvider(singletonCImpl).get());
    }

    public static GetCouponsUseCase accessGetCouponsUseCase(ViewModelCImpl impl) {
      return impl.getCouponsUseCase();
    }

    public static SettingsPageEventReporter accessSettingsPageEventReporter(ViewModelCImpl impl) {
      return impl.settingsPageEventReporter();
    }

    private OrderChangesPresentationMapper orderChangesPresentationMapper() {
      // Two mappers made from the same component receive separate SpannableProvider objects.
      // spannableProvider() constructs a new one per call rather than sharing.
      return new OrderChangesPresentationMapper(
          (Resources) SingletonCImpl.accessResourcesProvider(singletonCImpl).get(),
          (MoneyPresentationFormatter) SingletonCImpl.accessMoneyPresentationFormatterProvider(singletonCImpl).get(),
          (DateAndTimePresentationFormatter) SingletonCImpl.accessDateAndTimePresentationFormatterProvider(singletonCImpl).get(),
          (ImageUrlProvider) SingletonCImpl.accessImageUrlProviderProvider(singletonCImpl).get(), spannableProvider());
    }

    public static GetDeliveryAddressesUseCase accessGetDeliveryAddressesUseCase(ViewModelCImpl impl) {
      return impl.getDeliveryAddressesUseCase();
    }

    public static ShouldShowSplitDialogUseCase accessShouldShowSplitDialogUseCase(ViewModelCImpl impl) {
      return impl.shouldShowSplitDialogUseCase();
    }

    private OrderTrackingPresentationMapper orderTrackingPresentationMapper() {
      return new OrderTrackingPresentationMapper(
          (Resources) SingletonCImpl.accessResourcesProvider(singletonCImpl).get(),
          (DateAndTimePresentationFormatter) SingletonCImpl.accessDateAndTimePresentationFormatterProvider(singletonCImpl).get());
    }

    /**
     * Hands out the provider itself, not a built instance, so the caller decides when, and how
     * often, get() runs.
     */
    public static Provider accessViewModelProvider47(ViewModelCImpl impl) {
      return impl.viewModelProvider47;
    }

    public static GetDeliveryPassStatusUseCase accessGetDeliveryPassStatusUseCase(ViewModelCImpl impl) {
      return impl.getDeliveryPassStatusUseCase();
    }

    public static SlotImpressionsViewModelDelegate accessSlotImpressionsViewModelDelegate(ViewModelCImpl impl) {
      return impl.slotImpressionsViewModelDelegate();
    }

    public static Provider accessViewModelProvider74(ViewModelCImpl impl) {
      return impl.viewModelProvider74;
    }

    public static GetEligibleOrdersUseCase accessGetEligibleOrdersUseCase(ViewModelCImpl impl) {
      return impl.getEligibleOrdersUseCase();
    }

    public static SlotsGridViewModelDelegate accessSlotsGridViewModelDelegate(ViewModelCImpl impl) {
      return impl.slotsGridViewModelDelegate();
    }

    public static Provider accessViewModelProvider58(ViewModelCImpl impl) {
      return impl.viewModelProvider58;
    }

    public static GetExternalContactManagementUrlUseCase accessGetExternalContactManagementUrlUseCase(
        ViewModelCImpl impl) {
      return impl.getExternalContactManagementUrlUseCase();
    }

    public static SsoRegistrationRepository accessSsoRegistrationRepository(ViewModelCImpl impl) {
      return impl.ssoRegistrationRepository();
    }

    public static Provider accessViewModelProvider59(ViewModelCImpl impl) {
      return impl.viewModelProvider59;
    }

    public static GetFavoriteProductsUseCase accessGetFavoriteProductsUseCase(ViewModelCImpl impl) {
      return impl.getFavoriteProductsUseCase();
    }

    public static SwitchEnvironmentUseCase accessSwitchEnvironmentUseCase(ViewModelCImpl impl) {
      return impl.switchEnvironmentUseCase();
    }

    public static Provider accessViewModelProvider30(ViewModelCImpl impl) {
      return impl.viewModelProvider30;
    }

    public static GetFinancingPlansForBopUseCase accessGetFinancingPlansForBopUseCase(ViewModelCImpl impl) {
      return impl.getFinancingPlansForBopUseCase();
    }

    public static ToggleFeatureUseCase accessToggleFeatureUseCase(ViewModelCImpl impl) {
      return impl.toggleFeatureUseCase();
    }

    public static Provider accessViewModelProvider32(ViewModelCImpl impl) {
      return impl.viewModelProvider32;
    }

    public static GetHomeFeaturedProductsUseCase accessGetHomeFeaturedProductsUseCase(ViewModelCImpl impl) {
      return impl.getHomeFeaturedProductsUseCase();
    }

    public static TopTabTargetUriMapper accessTopTabTargetUriMapper(ViewModelCImpl impl) {
      return impl.topTabTargetUriMapper();
    }

    public static Provider accessViewModelProvider50(ViewModelCImpl impl) {
      return impl.viewModelProvider50;
    }

    public static GetLegalFooterTextUseCase accessGetLegalFooterTextUseCase(ViewModelCImpl impl) {
      return impl.getLegalFooterTextUseCase();
    }

    public static UnavailableProductsPresentationMapper accessUnavailableProductsPresentationMapper(
        ViewModelCImpl impl) {
      return impl.unavailableProductsPresentationMapper();
    }

    public static Provider accessViewModelProvider49(ViewModelCImpl impl) {
      return impl.viewModelProvider49;
    }

    public static GetListsUseCase accessGetListsUseCase(ViewModelCImpl impl) {
      return impl.getListsUseCase();
    }

    public static UpdateCartQuantityUseCase accessUpdateCartQuantityUseCase(ViewModelCImpl impl) {
      return impl.updateCartQuantityUseCase();
    }

    public static Provider accessViewModelProvider7(ViewModelCImpl impl) {
      return impl.viewModelProvider7;
    }

    public static GetPastOrdersUseCase accessGetPastOrdersUseCase(ViewModelCImpl impl) {
      return impl.getPastOrdersUseCase();
    }

    public static UpdateCouponsOnboardingStateUseCase accessUpdateCouponsOnboardingStateUseCase(ViewModelCImpl impl) {
      return impl.updateCouponsOnboardingStateUseCase();
    }

    /**
     * Exposes the same handle that was given to this component. Callers see the state of this one
     * view model only.
     */
    public static SavedStateHandle accessSavedStateHandle(ViewModelCImpl impl) {
      return impl.savedStateHandle;
    }

    public static GetProductDetailsUseCase accessGetProductDetailsUseCase(ViewModelCImpl impl) {
      return impl.getProductDetailsUseCase();
    }

    public static UpdateRegularUseCase accessUpdateRegularUseCase(ViewModelCImpl impl) {
      return impl.updateRegularUseCase();
    }

    private RefreshFailedPaymentsUseCase refreshFailedPaymentsUseCase() {
      // The feature-enabled check is passed as a direct instance, not through a provider. It is
      // resolved once, when this use case is built.
      return new RefreshFailedPaymentsUseCase(SingletonCImpl.accessIsFeatureEnabledUseCaseImpl(singletonCImpl),
          (GetFailedPaymentsUseCase) SingletonCImpl.accessGetFailedPaymentsUseCaseProvider(singletonCImpl).get(),
          (Resources) SingletonCImpl.accessResourcesProvider(singletonCImpl).get());
    }

    public static AddAddressMapUseCase accessAddAddressMapUseCase(ViewModelCImpl impl) {
      return impl.addAddressMapUseCase();
    }

    public static GetProductsForCategoryUseCase accessGetProductsForCategoryUseCase(ViewModelCImpl impl) {
      return impl.getProductsForCategoryUseCase();
    }

    public static VerifyOrderV3UseCase accessVerifyOrderV3UseCase(ViewModelCImpl impl) {
      return impl.verifyOrderV3UseCase();
    }

    private RegistrationEventReporter registrationEventReporter() {
      return new RegistrationEventReporter(
          (AnalyticsManager) SingletonCImpl.accessAnalyticsManagerProvider(singletonCImpl).get());
    }

    public static AddAddressUseCase accessAddAddressUseCase(ViewModelCImpl impl) {
      return impl.addAddressUseCase();
    }

    public static GetPromotionUseCase accessGetPromotionUseCase(ViewModelCImpl impl) {
      return impl.getPromotionUseCase();
    }

    public static AddListToBasketUseCase accessAddListToBasketUseCase(ViewModelCImpl impl) {
      return impl.addListToBasketUseCase();
    }

    public static GetPromotionsCategoriesUseCase accessGetPromotionsCategoriesUseCase(ViewModelCImpl impl) {
      return impl.getPromotionsCategoriesUseCase();
    }

    public static AddPromotionToBasketUseCase accessAddPromotionToBasketUseCase(ViewModelCImpl impl) {
      return impl.addPromotionToBasketUseCase();
    }

    public static GetPromotionsProductsUseCase accessGetPromotionsProductsUseCase(ViewModelCImpl impl) {
      return impl.getPromotionsProductsUseCase();
    }

    private AddListToBasketUseCase addListToBasketUseCase() {
      // The shopping-lists repository goes through a provider and a cast. The basket repository
      // comes from a typed accessor and needs no cast.
      return new AddListToBasketUseCase(
          (ShoppingListsRepository) SingletonCImpl.accessShoppingListsRepositoryProvider(singletonCImpl).get(),
          SingletonCImpl.accessBasketRepository(singletonCImpl));
    }

    public static AddressPageEventReporter accessAddressPageEventReporter(ViewModelCImpl impl) {
      return impl.addressPageEventReporter();
    }

    public static GetQuickCartsUseCase accessGetQuickCartsUseCase(ViewModelCImpl impl) {
      return impl.getQuickCartsUseCase();
    }

    public static AnalyticsManagerVoucherReporter accessAnalyticsManagerVoucherReporter(ViewModelCImpl impl) {
      return impl.analyticsManagerVoucherReporter();
    }

    public static GetRecentOrdersUseCase accessGetRecentOrdersUseCase(ViewModelCImpl impl) {
      return impl.getRecentOrdersUseCase();
    }

    private AddressPageEventReporter addressPageEventReporter() {
      return new AddressPageEventReporter(
          (PageViewEventReporterHelper) SingletonCImpl.accessPageViewEventReporterHelperProvider(singletonCImpl).get(),
          (AnalyticsManager) SingletonCImpl.accessAnalyticsManagerProvider(singletonCImpl).get());
    }

    public static ApplyArbitraryLoyaltyUseCase accessApplyArbitraryLoyaltyUseCase(ViewModelCImpl impl) {
      return impl.applyArbitraryLoyaltyUseCase();
    }

    public static GetRecipeComponentsOnHomePageUseCase accessGetRecipeComponentsOnHomePageUseCase(
        ViewModelCImpl impl) {
      return impl.getRecipeComponentsOnHomePageUseCase();
    }

    private AnalyticsManagerVoucherReporter analyticsManagerVoucherReporter() {
      // The voucher formatter is built locally per call. The page-view helper comes from the
      // singleton provider.
      return new AnalyticsManagerVoucherReporter(voucherFormatter(),
          (PageViewEventReporterHelper) SingletonCImpl.accessPageViewEventReporterHelperProvider(singletonCImpl).get());
    }

    public static AsyncEmptyCheckoutGroupRepository accessAsyncEmptyCheckoutGroupRepository(ViewModelCImpl impl) {
      return impl.asyncEmptyCheckoutGroupRepository();
    }

    public static GetRecipeSearchHistoryUseCase accessGetRecipeSearchHistoryUseCase(ViewModelCImpl impl) {
      return impl.getRecipeSearchHistoryUseCase();
    }

    public static BasketPresentationMapper accessBasketPresentationMapper(ViewModelCImpl impl) {
      return impl.basketPresentationMapper();
    }

    public static GetRecipesHomePageDetailsUseCase accessGetRecipesHomePageDetailsUseCase(ViewModelCImpl impl) {
      return impl.getRecipesHomePageDetailsUseCase();
    }

    public static BasketViewModelAnalyticsDelegate accessBasketViewModelAnalyticsDelegate(ViewModelCImpl impl) {
      return impl.basketViewModelAnalyticsDelegate();
    }

    public static GetRegularsUseCase accessGetRegularsUseCase(ViewModelCImpl impl) {
      return impl.getRegularsUseCase();
    }

    private BasketPreferenceRepository basketPreferenceRepository() {
      return new BasketPreferenceRepository(
          (PreferenceStore) SingletonCImpl.accessPreferenceStoreProvider(singletonCImpl).get());
    }

    public static BulkQuickAddPresentationMapper accessBulkQuickAddPresentationMapper(ViewModelCImpl impl) {
      return impl.bulkQuickAddPresentationMapper();
    }

    public static GetRelatedProductsUseCase accessGetRelatedProductsUseCase(ViewModelCImpl impl) {
      return impl.getRelatedProductsUseCase();
    }

    private BasketPresentationMapper basketPresentationMapper() {
      // Argument order must match the BasketPresentationMapper constructor: resources, tax
      // formatter, money formatter. The two formatters are different types, so swapping them fails
      // to compile rather than misbehaving.
      return new BasketPresentationMapper((Resources) SingletonCImpl.accessResourcesProvider(singletonCImpl).get(),
          (TaxPresentationFormatter) SingletonCImpl.accessTaxPresentationFormatterProvider(singletonCImpl).get(),
          (MoneyPresentationFormatter) SingletonCImpl.accessMoneyPresentationFormatterProvider(singletonCImpl).get());
    }

    private SpannableProvider spannableProvider() {
      // The SpannableProvider is built around the application context from
      // ApplicationContextModule, not an activity context. It therefore does not tie itself to any
      // one screen's lifetime.
      return new SpannableProvider(ApplicationContextModule_ProvideContextFactory.provideContext(
          SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
    }

    public static Challenge3DSMapper accessChallenge3DSMapper(ViewModelCImpl impl) {
      return impl.challenge3DSMapper();
    }

    public static GetRootCategoriesUseCase accessGetRootCategoriesUseCase(ViewModelCImpl impl) {
      return impl.getRootCategoriesUseCase();
    }

    private BasketViewModelAnalyticsDelegate basketViewModelAnalyticsDelegate() {
      // Four dependencies, in constructor order: analytics manager, abandoned-basket reporter,
      // product-item mapper, feature check. The first two come from providers and need casts; the
      // last two come from typed accessors.
      return new BasketViewModelAnalyticsDelegate(
          (AnalyticsManager) SingletonCImpl.accessAnalyticsManagerProvider(singletonCImpl).get(),
          (ReportAbandonedBasketUseCase) SingletonCImpl.accessReportAbandonedBasketUseCaseProvider(singletonCImpl).get(),
          SingletonCImpl.accessAnalyticsProductItemMapper(singletonCImpl),
          SingletonCImpl.accessIsFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    public static ChangeFavoriteStatusUseCase accessChangeFavoriteStatusUseCase(ViewModelCImpl impl) {
      return impl.changeFavoriteStatusUseCase();
    }

    public static GetSimilarProductsUseCase accessGetSimilarProductsUseCase(ViewModelCImpl impl) {
      return impl.getSimilarProductsUseCase();
    }

    public static CheckStoreIdUseCase accessCheckStoreIdUseCase(ViewModelCImpl impl) {
      return impl.checkStoreIdUseCase();
    }

    public static GetTopTabsUseCase accessGetTopTabsUseCase(ViewModelCImpl impl) {
      return impl.getTopTabsUseCase();
    }

    /**
     * Public and final, unlike the private factories, so it can be called directly as well as
     * through the static accessors. Each call still builds a new repository.
     */
    public final BulkQuickAddRepository bulkQuickAddRepository() {
      return new BulkQuickAddRepository(bulkQuickAddDataSource(),
          (AppCoroutinesDispatchers) SingletonCImpl.accessAppCoroutinesDispatchersProvider(singletonCImpl).get());
    }

    public final GetRecentOrdersUseCase getRecentOrdersUseCase() {
      return new GetRecentOrdersUseCase(
          (PlacedOrderRepository) SingletonCImpl.accessPlacedOrderRepositoryProvider(singletonCImpl).get());
    }

    public final ToggleFeatureUseCase toggleFeatureUseCase() {
      // The feature repository is wrapped in DoubleCheck.lazy. It is not requested from its
      // provider until the use case first calls get(). After that the same instance is returned
      // for the life of this ToggleFeatureUseCase, with double-checked locking guarding concurrent
      // first calls. Passing the provider's value directly would resolve the repository eagerly,
      // when the use case is built.
      return new ToggleFeatureUseCase(DoubleCheck.lazy(SingletonCImpl.accessFeatureRepositoryProvider(singletonCImpl)),
          SingletonCImpl.accessIsFeatureEnabledUseCaseImpl(singletonCImpl),
          (UpdateUserFeatureUseCase) SingletonCImpl.accessUpdateUserFeatureUseCaseProvider(singletonCImpl).get());
    }

    public final BulkQuickAddResponseMapper bulkQuickAddResponseMapper() {
      // QuickAddOrderMapper is constructed inline, not taken from any provider. Every response
      // mapper gets its own order mapper.
      return new BulkQuickAddResponseMapper(new QuickAddOrderMapper());
    }

    public final GetRecipeComponentsOnHomePageUseCase getRecipeComponentsOnHomePageUseCase() {
      return new GetRecipeComponentsOnHomePageUseCase(SingletonCImpl.accessRecipeComponentsRepository(singletonCImpl));
    }

    public final TopTabTargetUriMapper topTabTargetUriMapper() {
      return new TopTabTargetUriMapper((Resources) SingletonCImpl.accessResourcesProvider(singletonCImpl).get());
    }

    public final GetRecipeSearchHistoryUseCase getRecipeSearchHistoryUseCase() {
      return new GetRecipeSearchHistoryUseCase(SingletonCImpl.accessRecipeSearchHistoryRepository(singletonCImpl));
    }

    public final UnavailableProductsPresentationMapper unavailableProductsPresentationMapper() {
      // Builds a fresh OrderChangesPresentationMapper, and with it a fresh SpannableProvider, on
      // each call. Two calls share no mapper state.
      return new UnavailableProductsPresentationMapper(
          (MoneyPresentationFormatter) SingletonCImpl.accessMoneyPresentationFormatterProvider(singletonCImpl).get(),
          orderChangesPresentationMapper());
    }

    public final GetRecipesHomePageDetailsUseCase getRecipesHomePageDetailsUseCase() {
      return new GetRecipesHomePageDetailsUseCase(SingletonCImpl.accessRecipesHomePageRepository(singletonCImpl));
    }

    public final UpdateCartQuantityUseCase updateCartQuantityUseCase() {
      // The quick-add repository comes from a typed singleton accessor, so no cast is needed here.
      return new UpdateCartQuantityUseCase(SingletonCImpl.accessQuickAddRepository(singletonCImpl));
    }

    public final CheckStoreIdUseCase checkStoreIdUseCase() {
      // Wraps the store-id use case obtained from the singleton component. A new
      // CheckStoreIdUseCase is made per call.
      return new CheckStoreIdUseCase(SingletonCImpl.accessStoreIdUseCase(singletonCImpl));
    }

    public final GetRegularsUseCase getRegularsUseCase() {
      // The regulars repository is fetched through its provider at each call. The raw Provider
      // makes the cast necessary.
      return new GetRegularsUseCase(
          (RegularsRepository) SingletonCImpl.accessRegularsRepositoryProvider(singletonCImpl).get());
    }
  }
}

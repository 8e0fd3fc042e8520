package com.renmero.mobile.android;

import android.content.res.Resources;
import androidx.fragment.app.Fragment;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.SpannableProvider;
import com.renmero.mobile.android.core.injection.ViewModelFactory;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketViewModelAnalyticsDelegate;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsFragment;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkPageFragment;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetFragment;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabFragment;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabFragment_MembersInjector;
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailFragment;
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailFragment_MembersInjector;
import com.renmero.mobile.android.feature.promotion.ui.ComboPromotionPresentationMapper;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageFragment;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerBottomSheetDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerFragment;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerFragment_MembersInjector;
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.UpdateRegularUseCase;
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsFragment;
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuBottomSheetFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.mapper.ShoppingListDetailPresentationMapper;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsFragment;
import com.renmero.mobile.android.feature.shoppinglists.usecase.ChangeListStatusUseCase;
import com.renmero.mobile.android.feature.slotconfirmation.ui.SlotConfirmationController;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics;
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalyticsMapper;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase;
import com.renmero.mobile.android.lib.regulars.RegularsRepository;
import com.renmero.mobile.android.lib.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.network.NetworkTypeProvider;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.core.basket.domain.usecase.ReportAbandonedBasketUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

// One section of a large generated dependency-injection class, holding part of the
// fragment-level component. The members below are declared in other sections and used here:
//   SingletonCImpl, ActivityRetainedCImpl, ActivityCImpl
//   static Provider SingletonCImpl.getResourcesProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getMoneyFormatterProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getDateAndTimeFormatterProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getAnalyticsManagerProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getReportAbandonedBasketUseCaseProvider(SingletonCImpl singletonCImpl)
//   static AnalyticsProductItemMapper SingletonCImpl.getAnalyticsProductItemMapper(SingletonCImpl singletonCImpl)
//   static IsFeatureEnabledUseCaseImpl SingletonCImpl.getIsFeatureEnabledUseCaseImpl(SingletonCImpl singletonCImpl)
//   static FavoritesRepositoryImpl SingletonCImpl.getFavoritesRepository(SingletonCImpl singletonCImpl)
//   static ProductCardFactory SingletonCImpl.getProductCardFactory(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getShoppingListsRepositoryProvider(SingletonCImpl singletonCImpl)
//   static GridCalculator SingletonCImpl.getGridCalculator(SingletonCImpl singletonCImpl)
//   static NotificationPopupImpl SingletonCImpl.notificationPopup(SingletonCImpl singletonCImpl)
//   static OldPageEventReporter SingletonCImpl.getOldPageEventReporter(SingletonCImpl singletonCImpl)
//   static ApplicationContextModule SingletonCImpl.getApplicationContextModule(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getImageUrlProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getFavoritesContainerResolverProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getNetworkTypeProviderProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getResourceMapperProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getRegularsRepositoryProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getPageViewEventReporterHelperProvider(SingletonCImpl singletonCImpl)
//   static Provider SingletonCImpl.getCrashlyticsUtilProvider(SingletonCImpl singletonCImpl)
//   static EditBasketQuantityUseCase ActivityCImpl.getEditBasketQuantityUseCase(ActivityCImpl activityCImpl)
//   FragmentCImpl: initialize, createObserveCommunicationsBlockUseCase,
//   createOrderChangesPresentationMapper and the inject...2 methods not declared below
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  /**
   * Component for a single fragment. It keeps references to its singleton, activity-retained and
   * activity parents so that bindings can be resolved from any of those scopes. Each factory
   * method below builds a new object on every call and caches nothing.
   */
  public static final class FragmentCImpl extends ShoppingApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize runs. Code that takes a FragmentCImpl, such as SwitchingProvider, can
     * therefore be handed this component by the same path as any other.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * None of these provider fields has an initializer, so each stays null until assigned. The
     * constructor's call to initialize is the only point in this class where they can be assigned
     * before any factory method reads them.
     */
    public Provider internalFactoryFactoryProvider;

    public Provider productAvailabilityViewModelActionProvider;

    public Provider recipesViewModelActionProvider;

    public Provider inspirationViewModelActionProvider;

    public Provider checkoutWalkPageViewModelActionProvider;

    public Provider imageDetailViewModelActionProvider;

    public Provider analyticsManagerProvider;

    public Provider favoritesContainerProvider;

    public Provider browseAnalyticsMapperProvider;

    public Provider crashlyticsUtilProvider;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // The three parent references must be assigned before initialize is called, because anything
      // initialize builds may read them.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // The fragment is only passed to initialize and is not kept in a field here.
      initialize(fragmentParam);

    }

    /**
     * A new mapper is built on every call, with Resources and both formatters read from
     * singleton-level providers at that moment.
     */
    public final ShoppingListDetailPresentationMapper shoppingListDetailPresentationMapper() {
      return new ShoppingListDetailPresentationMapper((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(),
          (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatterProvider(singletonCImpl).get(),
          (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatterProvider(singletonCImpl).get());
    }

    /**
     * The overridden void entry point forwards to the "2" variant, which does the member injection
     * and returns the same instance.
     */
    @Override
    public void injectShoppingListsFragment(ShoppingListsFragment shoppingListsFragment) {
      injectShoppingListsFragment2(shoppingListsFragment);
    }

    @Override
    public void injectBillingAddressBottomSheet(
        BillingAddressBottomSheetDialogFragment billingAddressBottomSheetDialogFragment) {
      injectBillingAddressBottomSheet2(billingAddressBottomSheetDialogFragment);
    }

    /**
     * Combines two provider lookups with two direct singleton getters. All four arguments come
     * from the singleton component, none from the activity or fragment.
     */
    public final BasketViewModelAnalyticsDelegate basketViewModelAnalyticsDelegate() {
      return new BasketViewModelAnalyticsDelegate((AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get(),
          (ReportAbandonedBasketUseCase) SingletonCImpl.getReportAbandonedBasketUseCaseProvider(singletonCImpl).get(),
          SingletonCImpl.getAnalyticsProductItemMapper(singletonCImpl),
          SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    /**
     * Sets only the image URL provider on the fragment. It returns the argument it was given, not
     * a copy.
     */
    public final ImageDetailFragment injectImageDetailFragment2(ImageDetailFragment instance) {
      ImageDetailFragment_MembersInjector.injectImageUrlProvider(instance, (ImageUrlProvider) SingletonCImpl.getImageUrlProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The filter dialog gets only the feature-flag use case, so its behaviour here depends only on
     * that flag lookup.
     */
    public final ShowFilterDialogImpl showFilterDialogImpl() {
      return new ShowFilterDialogImpl(SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    @Override
    public void injectCheckoutWalkPageFragment(CheckoutWalkPageFragment checkoutWalkPageFragment) {
      injectCheckoutWalkPageFragment2(checkoutWalkPageFragment);
    }

    @Override
    public void injectRecipesHomePageFragment(RecipesHomePageFragment recipesHomePageFragment) {
      injectRecipesHomePageFragment2(recipesHomePageFragment);
    }

    public final ChangeFavoriteStatusUseCase changeFavoriteStatusUseCase() {
      return new ChangeFavoriteStatusUseCase(SingletonCImpl.getFavoritesRepository(singletonCImpl));
    }

    /**
     * Injects only the network type provider. InstantShopTabFragment receives the same provider
     * and, in addition, a favorites container resolver.
     */
    public final InstantShopBottomSheetFragment injectInstantShopBottomSheetFragment2(
        InstantShopBottomSheetFragment instance) {
      InstantShopBottomSheetFragment_MembersInjector.injectNetworkTypeProvider(instance, (NetworkTypeProvider) SingletonCImpl.getNetworkTypeProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Mixes scopes. The order-changes mapper is created per call, the spacings holder is new per
     * call, the Context is the application context, and EditBasketQuantityUseCase comes from the
     * activity component. Two controllers built by separate calls therefore never share a spacings
     * holder.
     */
    public final SlotConfirmationController slotConfirmationController() {
      return new SlotConfirmationController(createOrderChangesPresentationMapper(), SingletonCImpl.getProductCardFactory(singletonCImpl), new RecyclerViewSpacingsHolder(),
          ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getGridCalculator(singletonCImpl),
          (ResourceMapper) SingletonCImpl.getResourceMapperProvider(singletonCImpl).get(), ActivityCImpl.getEditBasketQuantityUseCase(activityCImpl));
    }

    @Override
    public void injectShoppingListsProductBottomSheetFragment(
        ShoppingListsProductBottomSheetFragment shoppingListsProductBottomSheetFragment) {
      injectShoppingListsProductBottomSheetFragment2(shoppingListsProductBottomSheetFragment);
    }

    @Override
    public void injectBrowseItemsFragment(BrowseItemsFragment browseItemsFragment) {
      injectBrowseItemsFragment2(browseItemsFragment);
    }

    public final ChangeListStatusUseCase changeListStatusUseCase() {
      return new ChangeListStatusUseCase((ShoppingListsRepository) SingletonCImpl.getShoppingListsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Both members are set on the same instance before it is returned, and each one is read from
     * its singleton provider at injection time.
     */
    public final InstantShopTabFragment injectInstantShopTabFragment2(InstantShopTabFragment instance) {
      InstantShopTabFragment_MembersInjector.injectFavoritesContainerResolver(instance, (FavoritesContainerResolver) SingletonCImpl.getFavoritesContainerResolverProvider(singletonCImpl).get());
      InstantShopTabFragment_MembersInjector.injectNetworkTypeProvider(instance, (NetworkTypeProvider) SingletonCImpl.getNetworkTypeProviderProvider(singletonCImpl).get());
      return instance;
    }

    public final SpannableProvider spannableProvider() {
      // Built on the application Context from the singleton component, not on the fragment or its
      // activity, so it holds no reference to either.
      return new SpannableProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    @Override
    public void injectInstantShopBottomSheetFragment(
        InstantShopBottomSheetFragment instantShopBottomSheetFragment) {
      injectInstantShopBottomSheetFragment2(instantShopBottomSheetFragment);
    }

    @Override
    public void injectRegularsFragment(RegularsFragment regularsFragment) {
      injectRegularsFragment2(regularsFragment);
    }

    public final ComboPromotionPresentationMapper comboPromotionPresentationMapper() {
      return new ComboPromotionPresentationMapper((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
    }

    /**
     * The notification popup comes from a direct singleton getter, not a Provider.
     * MealPlannerFragment receives it the same way.
     */
    public final MealPlannerBottomSheetDialogFragment injectMealPlannerBottomSheetDialogFragment2(
        MealPlannerBottomSheetDialogFragment instance) {
      MealPlannerBottomSheetDialogFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      return instance;
    }

    public final UpdateRegularUseCase updateRegularUseCase() {
      return new UpdateRegularUseCase((RegularsRepository) SingletonCImpl.getRegularsRepositoryProvider(singletonCImpl).get());
    }

    @Override
    public void injectNavigationBarMenuBottomSheetFragment(
        NavigationBarMenuBottomSheetFragment navigationBarMenuBottomSheetFragment) {
      injectNavigationBarMenuBottomSheetFragment2(navigationBarMenuBottomSheetFragment);
    }

    @Override
    public void injectBrowseContainerFragment(BrowseContainerFragment browseContainerFragment) {
      injectBrowseContainerFragment2(browseContainerFragment);
    }

    public final CommunicationsBlockAnalytics communicationsBlockAnalytics() {
      // A fresh observe use case and a fresh mapper are created for each analytics object. The
      // manager, reporter and crash utility come from the singleton component.
      return new CommunicationsBlockAnalytics(createObserveCommunicationsBlockUseCase(), new CommunicationsBlockAnalyticsMapper(),
          (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get(), SingletonCImpl.getOldPageEventReporter(singletonCImpl),
          (CrashlyticsUtil) SingletonCImpl.getCrashlyticsUtilProvider(singletonCImpl).get());
    }

    /**
     * Injects three members in sequence: the notification popup, the favorites resolver and the
     * page-view reporter helper. Each one is fetched at the moment it is set.
     */
    public final MealPlannerFragment injectMealPlannerFragment2(MealPlannerFragment instance) {
      MealPlannerFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      MealPlannerFragment_MembersInjector.injectFavoritesContainerResolver(instance, (FavoritesContainerResolver) SingletonCImpl.getFavoritesContainerResolverProvider(singletonCImpl).get());
      MealPlannerFragment_MembersInjector.injectPageViewEventReporterHelper(instance, (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelperProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only inspirationViewModelActionProvider is passed. The other action providers held by this
     * component do not reach this factory. Each call returns a new factory that shares the same
     * provider field, so it must not be called before initialize has assigned that field.
     */
    public final ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory<>(inspirationViewModelActionProvider);
    }

    /**
     * Provider that carries the full component chain together with an integer id. The id selects
     * which binding it stands for, so a single class can serve many bindings.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      public final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction. It identifies the binding this provider resolves and never changes
       * afterwards.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * Static accessors that expose the component references held by a provider instance. Each
       * returns the stored field unchanged.
       */
      public static ActivityCImpl getActivityCImpl(SwitchingProvider provider) {
        return provider.activityCImpl;
      }

      public static FragmentCImpl getFragmentCImpl(SwitchingProvider provider) {
        return provider.fragmentCImpl;
      }

      public static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }
    }
  }
}

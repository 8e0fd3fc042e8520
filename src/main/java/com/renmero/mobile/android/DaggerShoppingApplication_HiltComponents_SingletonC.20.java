package com.renmero.mobile.android;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.Provider;

/**
 * Groups the component implementations for each scope as nested classes. Each nested class reaches
 * the others through explicit fields rather than through an enclosing instance.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * The view-model-scoped component. Its key table lists every view model class by name, one field
   * per class, and no class appears twice.
   */
  public static final class ViewModelCImpl extends ShoppingApplication_HiltComponents.ViewModelC {

    /**
     * Marks every string field below as naming a class, so a code shrinker that renames one of
     * those classes also rewrites the matching literal here. Without the annotation, a renamed
     * class would still be keyed by its old name and would no longer match.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      /**
       * Each value must be the exact fully qualified name of one view model class. Moving or
       * renaming a class without updating its string breaks the match for that entry only, and
       * nothing reports the mismatch when the code is built.
       */
      public static String walletViewModel = "com.renmero.mobile.android.feature.wallet.ui.WalletViewModel";

      public static String instantShopTabViewModel = "com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabViewModel";

      public static String regularsViewModel = "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsViewModel";

      public static String loyalPointsActivityViewModel = "com.renmero.mobile.android.feature.loyalty.ui.LoyalPointsActivityViewModel";

      public static String promotionViewModel = "com.renmero.mobile.android.feature.promotion.ui.PromotionViewModel";

      public static String serverSettingsViewModel = "com.renmero.mobile.android.feature.settings.ui.developer.server.ServerSettingsViewModel";

      public static String deliveryPassSettingsViewModel = "com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsViewModel";

      public static String universalAddressLearnMoreViewModel = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreViewModel";

      public static String shoppingListsViewModel = "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsViewModel";

      public static String addAddressViewModel = "com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel";

      public static String accountSettingsViewModel = "com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsViewModel";

      public static String deliveryChannelViewModel = "com.renmero.mobile.android.feature.deliverychannel.ui.DeliveryChannelViewModel";

      public static String favoritesContainerViewModel = "com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerViewModel";

      public static String browsePromotionsContainerViewModel = "com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerViewModel";

      public static String basketSplitViewModel = "com.renmero.mobile.android.feature.basket.ui.split.BasketSplitViewModel";

      public static String productDetailsViewModel = "com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsViewModel";

      public static String unavailableProductsViewModel = "com.renmero.mobile.android.feature.unavailableproducts.UnavailableProductsViewModel";

      public static String addAddressMapCandidateListViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapCandidateListViewModel";

      public static String editOrderDialogViewModel = "com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogViewModel";

      public static String featureFlagsViewModel = "com.renmero.mobile.android.feature.settings.ui.featureflags.FeatureFlagsViewModel";

      public static String menuCampaignViewModel = "com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignViewModel";

      public static String orderViewModel = "com.renmero.mobile.android.feature.order.ui.orders.OrderViewModel";

      public static String storeSelectorViewModel = "com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorViewModel";

      public static String gridSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel";

      public static String waonPointsBottomSheetViewModel = "com.renmero.mobile.android.feature.loyaltypayment.viewmodel.WaonPointsBottomSheetViewModel";

      public static String recipeSearchSuggestionsViewModel = "com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchSuggestionsViewModel";

      public static String recipeCollectionsViewModel = "com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsViewModel";

      public static String pharmacyViewModel = "com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyViewModel";

      public static String addAddressMapManualFormViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapManualFormViewModel";

      public static String developerOptionsViewModel = "com.renmero.mobile.android.feature.settings.ui.developer.DeveloperOptionsViewModel";

      public static String deliveryAddressListViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressListViewModel";

      public static String queueCheckViewModel = "com.renmero.mobile.android.feature.queue.ui.QueueCheckViewModel";

      public static String switchEnvironmentViewModel = "com.renmero.mobile.android.feature.settings.ui.switchenvironment.SwitchEnvironmentViewModel";

      public static String bulkQuickAddBottomSheetViewModel = "com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetViewModel";

      public static String paymentProviderListViewModel = "com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderListViewModel";

      public static String homeViewModel = "com.renmero.mobile.android.feature.home.ui.HomeViewModel";

      public static String sendEmailViewModel = "com.renmero.mobile.android.feature.email.ui.SendEmailViewModel";

      public static String slotHostViewModel = "com.renmero.mobile.android.feature.booking.ui.SlotHostViewModel";

      public static String couponsViewModel = "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsViewModel";

      public static String favoritesViewModel = "com.renmero.mobile.android.feature.favorites.ui.FavoritesViewModel";

      public static String loginViewModel = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginViewModel";

      public static String manageNotificationsViewModel = "com.renmero.mobile.android.feature.settings.ui.managenotifications.ManageNotificationsViewModel";

      public static String onboardingViewModel = "com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingViewModel";

      public static String addAddressMapConfirmationViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationViewModel";

      public static String addressListViewModel = "com.renmero.mobile.android.feature.address.book.ui.list.AddressListViewModel";

      public static String authenticationViewModel = "com.renmero.mobile.android.lib.auth.AuthenticationViewModel";

      public static String addVoucherViewModel = "com.renmero.mobile.android.feature.voucher.ui.AddVoucherViewModel";

      public static String settingsViewModel = "com.renmero.mobile.android.feature.settings.ui.SettingsViewModel";

      public static String instantShopBottomSheetViewModel = "com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetViewModel";

      public static String reservationDialogViewModel = "com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel";

      public static String externalContactManagementViewModel = "com.renmero.mobile.android.feature.contactdetails.ui.ExternalContactManagementViewModel";

      public static String mapSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotViewModel";

      public static String mealPlannerViewModel = "com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerViewModel";

      public static String simpleSlotViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel";

      public static String collectionAddressListViewModel = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressListViewModel";

      public static String universalAddressConfirmationViewModel = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationViewModel";

      public static String quickAddBottomSheetViewModel = "com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetViewModel";

      public static String recipesHomePageViewModel = "com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageViewModel";

      public static String browseCategoriesViewModel = "com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel";

      public static String browseItemsViewModel = "com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsViewModel";

      public static String addAddressMapAdjustmentViewModel = "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentViewModel";

      public static String loginDeepLinkHandlerViewModel = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerViewModel";

      public static String ssoRegistrationViewModel = "com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationViewModel";

      public static String billingAddressViewModel = "com.renmero.mobile.android.feature.address.billing.ui.BillingAddressViewModel";
    }
  }

  /**
   * The component created for a single Activity. It holds references to the enclosing singleton
   * and retained components, so bindings from wider scopes can be reached from activity scope.
   */
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    /**
     * The application-wide component, shared by every activity component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * The component that survives configuration changes of this activity. It outlives this object,
     * so it must not hold references back to it.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A self-reference, so code in this component can reach it the same way it reaches the
     * singleton and retained components.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The activity this component was built for. It is final, so one component never serves a
     * second activity.
     */
    public final Activity activity;

    /**
     * None of the binding providers is final, and each starts as null. Every one must be assigned
     * before anything calls get on it, or the call throws a NullPointerException. When providers
     * refer to each other, the one referred to has to be assigned first.
     */
    public Provider bindingProvider1;

    public Provider bindingProvider2;

    public Provider bindingProvider3;

    public Provider bindingProvider4;

    public Provider bindingProvider5;

    public Provider bindingProvider6;

    public Provider bindingProvider7;

    public Provider bindingProvider8;

    public Provider bindingProvider9;

    public Provider bindingProvider10;

    public Provider bindingProvider11;

    public Provider bindingProvider12;

    public Provider bindingProvider13;

    public Provider bindingProvider14;

    public Provider bindingProvider15;

    public Provider bindingProvider16;

    public Provider bindingProvider17;

    public Provider bindingProvider18;

    public Provider bindingProvider19;

    public Provider bindingProvider20;

    public Provider bindingProvider21;

    public Provider bindingProvider22;

    public Provider bindingProvider23;

    public Provider bindingProvider24;

    public Provider bindingProvider25;

    public Provider bindingProvider26;

    public Provider bindingProvider27;

    public Provider bindingProvider28;

    public Provider bindingProvider29;

    public Provider bindingProvider30;

    public Provider bindingProvider31;

    public Provider bindingProvider32;

    public Provider bindingProvider33;

    public Provider bindingProvider34;

    public Provider bindingProvider35;

    public Provider bindingProvider36;

    public Provider bindingProvider37;

    public Provider bindingProvider38;

    public Provider bindingProvider39;

    public Provider bindingProvider40;

    public Provider bindingProvider41;

    public Provider bindingProvider42;

    public Provider bindingProvider43;

    public Provider bindingProvider44;

    public Provider bindingProvider45;

    public Provider bindingProvider46;

    public Provider bindingProvider47;

    public Provider bindingProvider48;

    public Provider bindingProvider49;

    public Provider bindingProvider50;

    public Provider bindingProvider51;

    public Provider bindingProvider52;

    public Provider bindingProvider53;

    public Provider bindingProvider54;

    public Provider bindingProvider55;

    public Provider bindingProvider56;

    public Provider bindingProvider57;

    /**
     * The highest-numbered provider. Adding a binding means adding a field after this one and
     * assigning it along with the others.
     */
    public Provider bindingProvider58;
  }
}

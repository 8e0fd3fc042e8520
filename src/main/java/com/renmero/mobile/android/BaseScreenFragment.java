/*
 * Gathers the fragment-level dependency-injection contracts into one abstract GeneratedComponent
 * type with no members of its own. These are the feature injector, component, listener and
 * callback interfaces, plus Hilt's FragmentComponent and
 * DefaultViewModelFactories.FragmentEntryPoint. Each listed interface contributes its own methods,
 * so an object of this type answers all of them at once. It can be cast to whichever interface a
 * caller needs. The list spans settings, checkout, basket, address, payment and developer screens,
 * so adding a screen means adding its interface here.
 */
package com.renmero.mobile.android;

import com.renmero.mobile.android.feature.accessibilitysettings.ui.AccessibilitySettingsFragmentInjector;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressSheetInjector;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsInjector;
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListComponent;
import com.renmero.mobile.android.feature.address.delivery.ui.add.AddAddressFragmentInjector;
import com.renmero.mobile.android.feature.address.korea.ui.AddAddressKoreaSearchFragmentComponent;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentComponent;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationComponent;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapManualFormComponent;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapCandidateListFragmentCallback;
import com.renmero.mobile.android.feature.address.maplookup.MapLookupFragmentInjector;
import com.renmero.mobile.android.feature.address.search.ui.AddAddressUkBackupFragmentInjector;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchFragmentOldInjector;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchFragmentInjector;
import com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.PostalCodeLookupFragmentInjector;
import com.renmero.mobile.android.feature.aimealassistant.ui.AiMealAssistantBottomSheetInjector;
import com.renmero.mobile.android.feature.appearancesettings.ui.AppearanceSettingsFragmentInjector;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentInjector;
import com.renmero.mobile.android.feature.basket.ui.UnavailableItemsDialogFragmentInjector;
import com.renmero.mobile.android.feature.basket.ui.BasketFragmentInjector;
import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragmentInjector;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragmentInjector;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragmentInjector;
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentInjector;
import com.renmero.mobile.android.feature.carriers.ui.BookSlotFragmentInjector;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutFragmentInjector;
import com.renmero.mobile.android.feature.checkout.summary.ui.ReservationBottomSheetListener;
import com.renmero.mobile.android.feature.checkout.summary.ui.ExtendedTaCDialogListener;
import com.renmero.mobile.android.feature.checkout.ui.loyalty.RedeemLoyaltyInjector;
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragmentInjector;
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.UnavailableProductsFragmentComponent;
import com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.ContactDetailsFragmentComponent;
import com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.ExternalContactManagementFragmentComponent;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkFragmentInjector;
import com.renmero.mobile.android.feature.deliverypass.ui.DeliveryPassFragmentInjector;
import com.renmero.mobile.android.feature.developer.ui.developer.DeveloperOptionsFragmentInjector;
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.AbandonedBasketConfigInjector;
import com.renmero.mobile.android.feature.developer.ui.developer.push.PushNotificationTestingInjector;
import com.renmero.mobile.android.feature.developer.ui.developer.server.ServerSettingsInjector;
import com.renmero.mobile.android.feature.developer.ui.featureflags.FeatureFlagsBottomSheetInjector;
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.SwitchEnvironmentInjector;
import com.renmero.mobile.android.feature.email.ui.SendEmailSheetInjector;
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragmentInjector;
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoryFragmentInjector;
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersFragmentInjector;
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragmentInjector;
import com.renmero.mobile.android.feature.home.ui.HomeFragmentInjector;
import com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetInjector;
import com.renmero.mobile.android.feature.invalidslot.ui.InvalidSlotBottomSheetInjector;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.IncentiveDialogListener;
import com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignsFragmentInjector;
import com.renmero.mobile.android.feature.missingitems.ui.MissingItemsFragmentComponent;
import com.renmero.mobile.android.feature.notificationsincentive.ui.DialogInjector;
import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragmentInjector;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragmentInjector;
import com.renmero.mobile.android.feature.paymentprovider.challenge.CheckoutChallengeDialogFragmentComponent;
import com.renmero.mobile.android.feature.paymentprovider.challenge.UpdatePaymentChallengeDialogFragmentComponent;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyDialogFragmentInjector;
import com.renmero.mobile.android.feature.product.alternatives.ui.ProductAlternativesBottomSheetComponent;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentCallback;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsSheetListener;
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.FopConfigToolInjector;
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragmentInjector;
import com.renmero.mobile.android.feature.product.recommend.dialog.RecommendedProductsBottomSheetComponent;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragmentListener;
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddInjector;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddInjector;
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragmentInjector;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsFragmentInjector;
import com.renmero.mobile.android.feature.search.entry.view.DefaultSearchBarInjector;
import com.renmero.mobile.android.feature.search.nlsearch.ui.NLSearchResultsFragmentInjector;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.SettingsFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsInjector;
import com.renmero.mobile.android.feature.settings.ui.applanguage.AppLanguageInjector;
import com.renmero.mobile.android.feature.settings.ui.customerinformationlist.CustomerInformationListFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.deliverypreferences.DeliveryPreferencesInjector;
import com.renmero.mobile.android.feature.settings.ui.loyaltypoints.LoyaltyPointsFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.ManageAllNotificationsFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.NotificationPreferencesFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ManagePushNotificationsFragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.FragmentInjector;
import com.renmero.mobile.android.feature.settings.ui.ospplugin.OSSPluginFragmentInjector;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragmentInjector;
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuEntryPoint;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsFragmentInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ShoppingListsProductBottomSheetInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.CreateShoppingListDialogInjector;
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentInjector;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsInjector;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsFragmentComponent;
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsDialogInjector;
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationFragmentInjector;
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentFragmentInjector;
import com.renmero.mobile.android.feature.wallet.ui.WalletFragmentInjector;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodFragmentInjector;
import com.renmero.mobile.android.feature.wallet.ui.payment.compose.ProviderFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Two listed interfaces share the simple name CheckoutFragmentInjector, so the
 * checkout.confirmation one is imported and the contactdetails.userdetailstocheckout one is
 * written fully qualified. The loyaltypayment GeneratedInjector is also written in full. The
 * imported FragmentInjector comes from the same marketingpreferencesonboarding package whose
 * ActivityInjector appears fully qualified in BaseMainActivity. The class is abstract and adds
 * nothing, so any two listed interfaces that declare the same method signature must agree on its
 * return type, or compilation fails. The order of the list does not affect behaviour.
 */
public abstract class BaseScreenFragment
    implements
    AccessibilitySettingsFragmentInjector,
    BillingAddressSheetInjector,
    AddressDetailsInjector,
    AddressListComponent,
    AddAddressFragmentInjector,
    AddAddressKoreaSearchFragmentComponent,
    AddAddressMapAdjustmentComponent,
    AddAddressMapCandidateListFragmentCallback,
    AddAddressMapConfirmationComponent,
    AddAddressMapManualFormComponent,
    MapLookupFragmentInjector,
    AddAddressUkBackupFragmentInjector,
    AutocompleteSearchFragmentOldInjector,
    AutocompleteSearchFragmentInjector,
    PostalCodeLookupFragmentInjector,
    AiMealAssistantBottomSheetInjector,
    AppearanceSettingsFragmentInjector,
    BasketFragmentInjector,
    EditOrderFragmentInjector,
    UnavailableItemsDialogFragmentInjector,
    SmallOrderChargeBottomSheetFragmentInjector,
    BasketSplitFragmentInjector,
    BrowseContainerFragmentInjector,
    BrowseItemsFragmentInjector,
    BookSlotFragmentInjector,
    CheckoutFragmentInjector,
    ExtendedTaCDialogListener,
    ReservationBottomSheetListener,
    RedeemLoyaltyInjector,
    CheckoutSummaryFragmentInjector,
    UnavailableProductsFragmentComponent,
    ContactDetailsFragmentComponent,
    ExternalContactManagementFragmentComponent,
    com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.CheckoutFragmentInjector,
    CheckoutWalkFragmentInjector,
    DeliveryPassFragmentInjector,
    DeveloperOptionsFragmentInjector,
    AbandonedBasketConfigInjector,
    PushNotificationTestingInjector,
    ServerSettingsInjector,
    FeatureFlagsBottomSheetInjector,
    SwitchEnvironmentInjector,
    SendEmailSheetInjector,
    FavoritesContainerFragmentInjector,
    FilterCategoryFragmentInjector,
    FiltersFragmentInjector,
    FopSortingBottomSheetFragmentInjector,
    HomeFragmentInjector,
    ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector,
    InstantShopBottomSheetInjector,
    InvalidSlotBottomSheetInjector,
    com.renmero.mobile.android.feature.loyaltypayment.ui.GeneratedInjector,
    IncentiveDialogListener,
    MenuCampaignsFragmentInjector,
    MissingItemsFragmentComponent,
    DialogInjector,
    OrdersFragmentInjector,
    OrderDetailsFragmentInjector,
    CheckoutChallengeDialogFragmentComponent,
    UpdatePaymentChallengeDialogFragmentComponent,
    PharmacyDialogFragmentInjector,
    ProductAlternativesBottomSheetComponent,
    ProductDetailsSheetListener,
    ProductDetailsFragmentCallback,
    FopConfigToolInjector,
    ProductRangeFragmentInjector,
    RecommendedProductsBottomSheetComponent,
    PromotionFragmentListener,
    BulkQuickAddInjector,
    QuickAddInjector,
    RecipesNavHostFragmentInjector,
    AddToRegularsFragmentInjector,
    DefaultSearchBarInjector,
    NLSearchResultsFragmentInjector,
    SearchResultsFragmentInjector,
    SettingsFragmentInjector,
    AccountSettingsInjector,
    AppLanguageInjector,
    CustomerInformationListFragmentInjector,
    DeliveryPreferencesInjector,
    LoyaltyPointsFragmentInjector,
    ManageAllNotificationsFragmentInjector,
    NotificationPreferencesFragmentInjector,
    ManagePushNotificationsFragmentInjector,
    FragmentInjector,
    OSSPluginFragmentInjector,
    ShopInShopFragmentInjector,
    NavigationBarMenuEntryPoint,
    ShoppingListsFragmentInjector,
    ShoppingListsProductBottomSheetInjector,
    CreateShoppingListDialogInjector,
    SlotConfirmationFragmentInjector,
    CustomerInformationDetailsInjector,
    DeliveryPassSettingsFragmentComponent,
    FailedPaymentsDialogInjector,
    PaymentConfirmationFragmentInjector,
    UpdateFailedPaymentFragmentInjector,
    WalletFragmentInjector,
    AddPaymentMethodFragmentInjector,
    ProviderFragmentInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {}

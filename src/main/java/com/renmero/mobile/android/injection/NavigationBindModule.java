/*
 * Wires navigation for the singleton component. Plain @Binds lines alias feature interfaces to
 * their implementations; @IntoMap lines add Navigator values to one map keyed by the class named
 * in each DestinationKey; the two @Multibinds lines make the map and the ChildNavigator set exist
 * even with no entries. provideNavigatorRegistry passes that whole map to NavigatorRegistry, and
 * provideSlotConfirmationNavigator adds one element to the set. Plain Navigator injections and map
 * lookups are separate bindings, so editing one does not affect the other.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.SlotConfirmationNavigator;
import com.renmero.mobile.android.core.common.navigation.ChildNavigator;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

import java.util.Map;
import java.util.Set;

/**
 * The app's navigators: ShoppingNavigator (and NavigatorRegistry) over the destination-class map, and the older
 * navigation's child navigators. Of NavigatorModule's child navigators only SlotConfirmationNavigator is built
 * (NavigatorModule stays out, left-out.txt). The map's entries: each feature navigator under the class of the
 * destination its route carries, in its package's bindings module; here those of packages that have none.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class NavigationBindModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDestination bindContactDetailsDestination(com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDestinationImpl impl);

    /**
     * The dialog destination is bound to its own implementation, so changes to the full-screen
     * destination's implementation leave this one untouched.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDialogDestination bindContactDetailsDialogDestination(com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDialogDestinationImpl impl);

    /**
     * This interface binding is separate from the SendEmailNavigationHandler map entry below;
     * callers injecting SendEmailNavigator never go through the registry.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.email.navigation.SendEmailNavigator bindSendEmailNavigator(com.renmero.mobile.android.feature.email.navigation.SendEmailNavigatorImpl impl);

    /**
     * This is the feature-package SlotConfirmationNavigator interface, a different type from the
     * ChildNavigator of the same simple name built at the end of this module.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.slotconfirmation.navigation.SlotConfirmationNavigator bindSlotConfirmationNavigator(com.renmero.mobile.android.feature.slotconfirmation.navigation.SlotConfirmationNavigatorImpl impl);

    /**
     * Injecting FragmentNavigationTarget from the wallet package yields
     * NavControllerWalletNavigator.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.wallet.navigation.FragmentNavigationTarget bindFragmentNavigationTarget(com.renmero.mobile.android.feature.wallet.navigation.NavControllerWalletNavigator impl);

    /**
     * The lib-package WalletNavigator interface resolves to WalletFragmentNavigator; the wallet
     * map entries below use other navigator classes.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.wallet.navigation.WalletNavigator bindWalletNavigator(com.renmero.mobile.android.feature.wallet.navigation.WalletFragmentNavigator impl);

    /**
     * Each map key is the Class object named in DestinationKey. Dagger refuses to build the graph
     * if two IntoMap bindings in the component use the same key class, so each destination class
     * may appear once.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.core.common.navigation.ActivityNavigation.AppRestartDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAppRestartNavigator(com.renmero.mobile.android.common.navigation.navigators.AppRestartNavigator impl);

    /**
     * A lookup by MissingItemsBasketRoute's class returns BasketMissingItemsNavigator; the
     * missing-items fragment adapter further down sits under a different key.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBasketMissingItemsNavigator(com.renmero.mobile.android.feature.missingitems.navigation.BasketMissingItemsNavigator impl);

    /**
     * Wallet lookups by WalletOverviewParams go to AddPaymentMethodNavigator; the two other wallet
     * keys below map to their own navigators.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.wallet.navigation.WalletOverviewParams.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAddPaymentMethodNavigator(com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodNavigator impl);

    /**
     * A lookup by CollectionPointDestination's class returns DeliveryPassWebNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.CollectionPointDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryPassWebNavigator(com.renmero.mobile.android.feature.deliverypass.ui.navigation.DeliveryPassWebNavigator impl);

    /**
     * AppearanceSettingsDestination's class maps to AppearanceSettingsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAppearanceSettingsNavigator(com.renmero.mobile.android.feature.appearancesettings.navigation.AppearanceSettingsNavigator impl);

    /**
     * Keyed by ContactDetailsScreen; this registry entry is independent of the two ContactDetails
     * destination aliases at the top.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsScreen.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindContactDetailsNavigator(com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsNavigator impl);

    /**
     * The next four entries cover developer destinations, each under a distinct key class; here
     * DebugDestination maps to SwitchEnvironmentNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.developer.navigation.DebugDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSwitchEnvironmentNavigator(com.renmero.mobile.android.feature.developer.navigation.SwitchEnvironmentNavigator impl);

    /**
     * FragmentHostDestination maps to ServerSettingsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.developer.navigation.FragmentHostDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindServerSettingsNavigator(com.renmero.mobile.android.feature.developer.navigation.ServerSettingsNavigator impl);

    /**
     * FragmentManagerDestination maps to FeatureFlagsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.developer.navigation.FragmentManagerDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindFeatureFlagsNavigator(com.renmero.mobile.android.feature.developer.navigation.FeatureFlagsNavigator impl);

    /**
     * SettingsDestination maps to DeveloperOptionsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.developer.navigation.SettingsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeveloperOptionsNavigator(com.renmero.mobile.android.feature.developer.navigation.DeveloperOptionsNavigator impl);

    /**
     * Registry route for EmailNavigationEntry; code that injects SendEmailNavigator instead gets
     * SendEmailNavigatorImpl from the alias above.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.email.EmailNavigationEntry.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSendEmailNavigationHandler(com.renmero.mobile.android.feature.email.navigation.SendEmailNavigationHandler impl);

    /**
     * FavoritesNavigationEntry's class maps to FavoritesNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.favorites.navigation.FavoritesNavigationEntry.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindFavoritesNavigator(com.renmero.mobile.android.feature.favorites.navigation.FavoritesNavigator impl);

    /**
     * HomeNavigationEntry's class maps to HomeNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.home.navigation.HomeNavigationEntry.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindHomeNavigator(com.renmero.mobile.android.feature.home.navigation.HomeNavigator impl);

    /**
     * MenuCampaignDefaultDestination is served through MenuCampaignNavigatorAdapter, which must
     * itself implement Navigator for this binding to compile.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDefaultDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindMenuCampaignNavigatorAdapter(com.renmero.mobile.android.feature.menucampaigns.navigation.MenuCampaignNavigatorAdapter impl);

    /**
     * DefaultNavigationTarget maps to MissingItemsFragmentNavigatorAdapter, also required to be a
     * Navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.missingitems.navigation.DefaultNavigationTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindMissingItemsFragmentNavigatorAdapter(com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsFragmentNavigatorAdapter impl);

    /**
     * PharmacyFormTarget's class maps to PharmacyFormNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindPharmacyFormNavigator(com.renmero.mobile.android.feature.pharmacyform.di.navigation.PharmacyFormNavigator impl);

    /**
     * The slot flow has three keys: calendar, picker and confirm, each mapped to its own
     * navigator; this one is the calendar route.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSlotBookingCalendarNavigator(com.renmero.mobile.android.feature.slotbookingcalendar.navigation.SlotBookingCalendarNavigator impl);

    /**
     * SlotPickerRoute's class maps to SlotPickerNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSlotPickerNavigator(com.renmero.mobile.android.feature.slotpicking.navigation.SlotPickerNavigator impl);

    /**
     * The confirm step is reached through SlotConfirmationNavigatorBridge; the feature
     * SlotConfirmationNavigator alias and the ChildNavigator set element are separate from this
     * entry.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmNavigationDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSlotConfirmationNavigatorBridge(com.renmero.mobile.android.feature.slotconfirmation.navigation.SlotConfirmationNavigatorBridge impl);

    /**
     * StaticContentNavigationTarget's class maps to CustomerInformationNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.staticcontent.navigation.StaticContentNavigationTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindCustomerInformationNavigator(com.renmero.mobile.android.feature.staticcontent.navigation.CustomerInformationNavigator impl);

    /**
     * WalletCardsDestination's class maps to WalletRouteNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.wallet.navigation.WalletCardsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindWalletRouteNavigator(com.renmero.mobile.android.feature.wallet.navigation.WalletRouteNavigator impl);

    /**
     * WalletPaymentDestination's class maps to WalletParamsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.wallet.navigation.WalletPaymentDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindWalletParamsNavigator(com.renmero.mobile.android.feature.wallet.navigation.WalletParamsNavigator impl);

    /**
     * Unqualified Navigator injections get ShoppingNavigator; the map's values share the Navigator
     * type but are map contributions, so they do not clash with this alias.
     */
    @Binds
    abstract Navigator bindNavigator(ShoppingNavigator impl);

    /**
     * Declaring the map lets NavigatorRegistry receive an empty map, rather than the graph failing
     * to build, if every IntoMap entry is removed.
     */
    @Multibinds
    abstract Map<Class<? extends Navigator.Destination>, Navigator> navigators();

    /**
     * Same for the set: with no contributions, consumers of Set<ChildNavigator> get an empty set
     * instead of a missing-binding error.
     */
    @Multibinds
    abstract Set<ChildNavigator> childNavigators();

    /**
     * Unscoped: each request constructs a new NavigatorRegistry; whether the navigators inside are
     * shared depends on each implementation's own scope.
     */
    @Provides
    static NavigatorRegistry provideNavigatorRegistry(Map<Class<? extends Navigator.Destination>, Navigator> navigators) {
        return new NavigatorRegistry(navigators);
    }

    /**
     * Also unscoped, so every build of the ChildNavigator set constructs a new
     * SlotConfirmationNavigator; it takes no dependencies.
     */
    @Provides
    @IntoSet
    static ChildNavigator provideSlotConfirmationNavigator() {
        return new SlotConfirmationNavigator();
    }
}

/*
 * Registers the app's navigators in one multibound Set<ChildNavigator>, so whatever consumes that
 * set can route across screens without depending on each navigator class. Each method takes the
 * concrete navigator from Dagger and returns it widened to ChildNavigator, and @IntoSet adds it to
 * the set. This module contributes twenty-one entries, and other modules may add more to the same
 * set.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.CheckoutWalkNavigator
import com.renmero.mobile.android.SlotBookingToHomeNavigator
import com.renmero.mobile.android.SlotConfirmationNavigator
import com.renmero.mobile.android.common.navigation.navigators.AccountSettingsNavigator
import com.renmero.mobile.android.common.navigation.navigators.AddressListNavigator
import com.renmero.mobile.android.common.navigation.navigators.AppRestartNavigator
import com.renmero.mobile.android.common.navigation.navigators.BrowseCategoriesNavigator
import com.renmero.mobile.android.common.navigation.navigators.ContactDetailsNavigator
import com.renmero.mobile.android.common.navigation.navigators.DeveloperOptionsNavigator
import com.renmero.mobile.android.common.navigation.navigators.ExternalContactManagementNavigator
import com.renmero.mobile.android.common.navigation.navigators.FeatureFlagsNavigator
import com.renmero.mobile.android.common.navigation.navigators.HomeNavigator
import com.renmero.mobile.android.common.navigation.navigators.ListActionsNavigator
import com.renmero.mobile.android.common.navigation.navigators.ListDetailNavigator
import com.renmero.mobile.android.common.navigation.navigators.ListDialogNavigator
import com.renmero.mobile.android.common.navigation.navigators.LoyaltyPointsNavigator
import com.renmero.mobile.android.common.navigation.navigators.OrdersNavigator
import com.renmero.mobile.android.common.navigation.navigators.ServerSettingsNavigator
import com.renmero.mobile.android.common.navigation.navigators.StoreSelectorNavigator
import com.renmero.mobile.android.common.navigation.navigators.SwitchEnvironmentNavigator
import com.renmero.mobile.android.common.navigation.navigators.WalletNavigator
import com.renmero.mobile.android.core.common.navigation.ChildNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object NavigatorModule {
    /**
     * The ChildNavigator return type is what matters here. If the method returned the concrete
     * type, the instance would join a set of StoreSelectorNavigator instead, and consumers of
     * Set<ChildNavigator> would not see it.
     */
    @Provides
    @IntoSet
    fun bindStoreSelectorNavigator(storeSelectorNavigator: StoreSelectorNavigator): ChildNavigator {
        return storeSelectorNavigator
    }

    /**
     * Each method runs when the set is requested, so a consumer that injects Set<ChildNavigator>
     * creates or fetches all twenty-one navigators at that moment.
     */
    @Provides
    @IntoSet
    fun bindBrowseCategoriesNavigator(browseCategoriesNavigator: BrowseCategoriesNavigator): ChildNavigator {
        return browseCategoriesNavigator
    }

    /**
     * This navigator and the next two come from the app's root package rather than the shared
     * navigators package, yet they join the same set.
     */
    @Provides
    @IntoSet
    fun bindSlotBookingToHomeNavigator(slotBookingToHomeNavigator: SlotBookingToHomeNavigator): ChildNavigator {
        return slotBookingToHomeNavigator
    }

    @Provides
    @IntoSet
    fun bindSlotConfirmationNavigator(slotConfirmationNavigator: SlotConfirmationNavigator): ChildNavigator {
        return slotConfirmationNavigator
    }

    @Provides
    @IntoSet
    fun bindCheckoutWalkNavigator(checkoutWalkNavigator: CheckoutWalkNavigator): ChildNavigator {
        return checkoutWalkNavigator
    }

    /**
     * Each parameter is resolved through Dagger's own binding for that class, which lives outside
     * this module. The navigator's scope, if it has one, comes from there and not from these
     * unscoped methods.
     */
    @Provides
    @IntoSet
    fun bindHomeNavigator(homeNavigator: HomeNavigator): ChildNavigator {
        return homeNavigator
    }

    @Provides
    @IntoSet
    fun bindListDialogNavigator(listDialogNavigator: ListDialogNavigator): ChildNavigator {
        return listDialogNavigator
    }

    @Provides
    @IntoSet
    fun bindListDetailNavigator(listDetailNavigator: ListDetailNavigator): ChildNavigator {
        return listDetailNavigator
    }

    @Provides
    @IntoSet
    fun bindListActionsNavigator(listActionsNavigator: ListActionsNavigator): ChildNavigator {
        return listActionsNavigator
    }

    /**
     * The parameters are non-null types, so Dagger must supply an instance for each one, and a
     * missing binding fails the build.
     */
    @Provides
    @IntoSet
    fun bindLoyaltyPointsNavigator(loyaltyPointsNavigator: LoyaltyPointsNavigator): ChildNavigator {
        return loyaltyPointsNavigator
    }

    @Provides
    @IntoSet
    fun bindAccountSettingsNavigator(accountSettingsNavigator: AccountSettingsNavigator): ChildNavigator {
        return accountSettingsNavigator
    }

    @Provides
    @IntoSet
    fun bindDeveloperOptionsNavigator(developerOptionsNavigator: DeveloperOptionsNavigator): ChildNavigator {
        return developerOptionsNavigator
    }

    @Provides
    @IntoSet
    fun bindServerSettingsNavigator(serverSettingsNavigator: ServerSettingsNavigator): ChildNavigator {
        return serverSettingsNavigator
    }

    @Provides
    @IntoSet
    fun bindSwitchEnvironmentNavigator(switchEnvironmentNavigator: SwitchEnvironmentNavigator): ChildNavigator {
        return switchEnvironmentNavigator
    }

    @Provides
    @IntoSet
    fun bindFeatureFlagsNavigator(featureFlagsNavigator: FeatureFlagsNavigator): ChildNavigator {
        return featureFlagsNavigator
    }

    @Provides
    @IntoSet
    fun bindContactDetailsNavigator(contactDetailsNavigator: ContactDetailsNavigator): ChildNavigator {
        return contactDetailsNavigator
    }

    /**
     * Removing one of these methods still compiles, because the set binding survives with the
     * remaining entries. The missing navigator only shows up at run time.
     */
    @Provides
    @IntoSet
    fun bindAppRestartNavigator(appRestartNavigator: AppRestartNavigator): ChildNavigator {
        return appRestartNavigator
    }

    @Provides
    @IntoSet
    fun bindOrdersNavigator(ordersNavigator: OrdersNavigator): ChildNavigator {
        return ordersNavigator
    }

    @Provides
    @IntoSet
    fun bindAddressListNavigator(addressListNavigator: AddressListNavigator): ChildNavigator {
        return addressListNavigator
    }

    @Provides
    @IntoSet
    fun bindWalletNavigator(walletNavigator: WalletNavigator): ChildNavigator {
        return walletNavigator
    }

    @Provides
    @IntoSet
    fun bindExternalContactManagementNavigator(externalContactManagementNavigator: ExternalContactManagementNavigator): ChildNavigator {
        return externalContactManagementNavigator
    }
}

/*
 * Hilt module in the fragment component that builds the home screen's HomeContentActions as a
 * HomeNavigator from nine collaborators. Because the module is installed per fragment, those
 * collaborators can come from the fragment's graph. The provider has no scope, so each request for
 * HomeContentActions builds a new HomeNavigator.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The home screen's navigator, which HomeComposeFragment takes as its HomeContentActions. */
@Module
@InstallIn(FragmentComponent::class)
object HomeNavigatorModule {

    /**
     * Arguments are passed by position, so they must follow the order of HomeNavigator's
     * constructor.
     */
    @Provides
    fun provideHomeContentActions(
        navigator: Navigator,
        pharmacyBadgeHandler: PharmacyBadgeController,
        deepLinkHandler: DeepLinkHandler,
        advertisementActionHandler: AdvertisementActionHandler,
        uriHandler: UriNavigator,
        contentBlockNavigator: DeepLinkLauncher,
        authManager: AuthLoginHandler,
        shopInShopNavigator: ShopInShopFragmentNavigator,
        categoryItemsHelper: CategoryItemsPresenter,
    ): HomeContentActions = HomeNavigator(
        navigator, pharmacyBadgeHandler, deepLinkHandler, advertisementActionHandler, uriHandler, contentBlockNavigator,
        authManager, shopInShopNavigator, categoryItemsHelper,
    )
}

/*
 * One-off navigation requests from the shop-in-shop screen: either open a deeplink Uri with
 * optional extra parameters, or show a menu bottom sheet for a NavigationBar.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar

sealed class ShopInShopEvent {

    sealed class Navigation : ShopInShopEvent() {

        data class LaunchDeeplink(
            val uri: Uri,
            val extraParameters: Map<String, Any> = emptyMap(),
        ) : Navigation()

        data class ShowNavigationBarMenuBottomSheet(
            val navigationBar: NavigationBar,
        ) : Navigation()
    }
}

/*
 * Holds the arguments for opening the shop-in-shop screen (activity, name, optional session id,
 * source and label) as a Navigator route whose destination is ShopInShopDestination2.instance.
 */
package com.renmero.mobile.android.lib.shopinshop.navigation

import android.app.Activity
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class ShopInShopDestination(
    val activity: Activity,
    val name: String,
    val sessionId: UUID?,
    val source: PageViewEvent.Source?,
    val label: String? = "",
) : Navigator.Route {
    override val destination: Navigator.Destination = ShopInShopDestination2.instance
}

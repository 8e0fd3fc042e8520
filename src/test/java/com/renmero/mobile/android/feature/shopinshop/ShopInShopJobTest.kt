package com.renmero.mobile.android.feature.shopinshop

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragment
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuBottomSheetFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import localserver.ShopState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A shop in the shop as its user reaches it, a shop-in-shop link through the app's link entry (ShopInShopDeepLinkHandler:
 * the path holds the shop-in-shop prefix, the shop's key is what the key pattern finds): the main screen opens the shop's
 * page, titled with the stand-in's shop; its menu button (the page's navigation bar, v2) opens the shop's menu sheet.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ShopInShopJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aShopInShopLinkOpensTheShopsPage() {
        openShop(ShopState.ShopInShop("", "Bakery", null, listOf("p-1004")))
        app.await("the shop's title") { drawnNode { it.tag() == "shop_in_shop_title" && it.text() == "Bakery" } }
    }

    @Test
    fun theShopsMenuButtonOpensItsNavigationBarMenu() {
        val shown = openShop(ShopState.ShopInShop("", "Bakery", null, listOf("p-1004"), mapOf("Bread" to "app://bread")))
        shown.tap(app.await("the shop's menu button") { drawnNode { it.text() == "Menu" } })
        app.await("the menu sheet") { shown.screen()!!.childFragmentManager.findFragmentByTag("NavigationBarMenuBottomSheet") as? NavigationBarMenuBottomSheetFragment }
        app.await("its item") { drawnNode { it.text() == "Bread" } }
    }

    /** Opens [shop] (kept under the key that the key pattern finds) by its link; the main screen shows its page. */
    private fun openShop(shop: ShopState.ShopInShop): MainActivity {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        val res = main.resources
        val key = res.getString(ShopInShopStringIds.urlPatternStringId)
        app.server.state.shopsInShop += shop.copy(urlKey = key)
        val link = Uri.parse("${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}/" +
            "${res.getString(ShopInShopStringIds.prefixStringId)}/$key")

        app.open(Intent(Intent.ACTION_VIEW, link).setClass(main, UriInterceptorActivity::class.java))
        val shown = app.follow() as MainActivity
        app.await("the shop's page") { shown.screen() as? ShopInShopFragment }
        return shown
    }
}

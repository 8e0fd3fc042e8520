package com.renmero.mobile.android.feature.wallet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.wallet.ui.WalletFragment
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodFragment
import com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderComposeBottomSheetFragment
import com.renmero.mobile.android.lib.wallet.navigation.WalletParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.shown
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The wallet as the app opens it (the WalletParams route through the app's navigator, as account settings' payment
 * methods entry sends it): the stand-in's card is listed; its remove button and the sheet's confirmation remove it there,
 * and the wallet shows empty. Its "add payment method" opens the payment provider sheet, and the stand-in's only
 * provider opens the add-payment-method page, whose card form
 * (where the stand-in locates it) adds its card to the wallet and goes back to it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class WalletJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    /** Starts the app and opens the wallet through the app's navigator. */
    private fun wallet(): MainActivity {
        val main = app.start()
        main.navigator.navigate(WalletParams(app.await("the home screen") { main.screen() as? HomeComposeFragment }))
        app.await("the wallet") { main.screen() as? WalletFragment }
        return main
    }

    @Test
    fun theWalletListsTheCardAndRemovesIt() {
        val main = wallet()
        main.tap(app.await("the card's remove button") { main.drawn().tagged("remove-buttonpm-1").firstOrNull() })
        main.tap(app.await("the sheet's remove button") { windowNode("remove_payment_method_bottom_sheet_remove_button") })
        app.await("the empty wallet") { main.drawn().tagged("wallet-empty-view").firstOrNull() }
        assertEquals(emptyList<Any>(), app.server.state.paymentMethods)
    }

    @Test
    fun addPaymentMethodOpensTheProvidersSheetAndTheAddPage() {
        val main = wallet()
        main.tap(app.await("the add button") { main.drawn().shown(main.getString(ResourceIds.addPaymentMethodButton)).firstOrNull() })
        app.await("the add-payment-method page") { main.screen() as? AddPaymentMethodFragment }
        assertEquals(0, main.screen()!!.parentFragmentManager.fragments.count { it is PaymentProviderComposeBottomSheetFragment })
        // The provider's card form loads where the stand-in locates it; its redirect at the end hands the token back.
        val form = app.await("the card form") { main.window.decorView.findWebView()?.takeIf { shadowOf(it).lastLoadedUrl?.startsWith(app.server.baseUrl + "psp/card-form/CARD") == true } }
        form.webViewClient.shouldOverrideUrlLoading(form, app.server.baseUrl + "psp/wallet/tokenizationFinished?resultToken=tok-4242")
        app.await("the wallet with the new card") { (main.screen() as? WalletFragment)?.takeIf { app.server.state.paymentMethods.size == 2 } }
        assertEquals("Card ending 4242", app.server.state.paymentMethods.last().label)
    }

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    /** The element tagged [tag] in any of the app's windows (the sheet is a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windowNode(tag: String): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: node.children.firstNotNullOfOrNull(::find)
        fun walk(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.rootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return views.toList().firstNotNullOfOrNull(::walk)
    }

    /** The activity once its window is drawn, as on a device's frame (the main screen's Compose host lays out the navigation host's views when it draws). */
    private fun Activity.drawn() = apply {
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
}

package com.renmero.mobile.android.feature.basket

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragment
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The basket as its user reaches it: the app started from its launcher on the stand-in, two products added with their
 * cards' add button on the browse tab's product list, then the bottom bar's basket tab (a grid until its header's list
 * button is chosen); a quantity changed there changes the total, and removing the last item leaves the empty basket; the
 * header's trash button empties it through its dialog, and its view toggle, refused while an accessibility service is
 * on, tells why; below the small-order band its summary bar's charge info opens the charge's sheet; an order in edit
 * shows its items and no quick add, and its edit-order card's discard ends the edit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BasketJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun twoProductsAddedFromTheAppShowInTheBasketAndItsCountersChangeIt() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Fresh food (its 8 products), then all of its products.
        main.tap(app.await("the stand-in's categories") { main.node { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food's products") { main.node { it.tag() == "BrowseCategories_AllCategories" } })
        app.await("the product list") { main.node { it.text() == "Apples, loose, per kg" } }
        // The first two products' add buttons (their cards': product_card_0, product_card_1).
        for (card in 0..1) {
            main.tap(app.await("product ${card}'s add") {
                val bounds = main.node { it.tag() == "product_card_$card" }?.boundsInWindow
                main.node { it.tag() == "counter_add_button" && bounds?.contains(it.boundsInWindow.center) == true }
            })
            app.await("the add in the stand-in's basket") { app.server.state.basket.size.takeIf { it == card + 1 } }
        }
        assertEquals(mapOf("p-1001" to 1, "p-1003" to 1), app.server.state.basket)

        main.tap(BottomBarItem.BASKET)
        app.await("the basket screen") { main.screen() as? BasketFragment }
        // The basket opens as a grid of images: its header's list button shows the list.
        click(app.await("the list view button") { main.node { it.tag() == "bhwib_list_view_button" } })
        // Both products with their quantities, and the total of the stand-in's cart (2.10 + 0.95).
        app.await("the basket's products") { main.node { it.text() == "Apples, loose, per kg" }?.let { main.node { it.text() == "Bananas, bunch of 5" } } }
        app.await("the basket's total") { main.node { it.text() == "£3.05" } }
        assertEquals(listOf("1", "1"), main.nodes().filter { it.tag() == "counter_current_quantity" }.map { it.text() })

        // The bananas' + in the basket: the total changes.
        click(app.await("the bananas' +") { main.counter("counter_increase_button_default", "Bananas, bunch of 5") })
        app.await("the new total") { main.node { it.text() == "£4.00" } }
        assertEquals(listOf("1", "2"), main.nodes().filter { it.tag() == "counter_current_quantity" }.map { it.text() })
        assertEquals(mapOf("p-1001" to 1, "p-1003" to 2), app.server.state.basket)

        // Each item's - down to none: the last one removed leaves the empty basket.
        click(app.await("the apples' -") { main.counter("counter_decrease_button", "Apples, loose, per kg") })
        app.await("the apples removed") { app.server.state.basket.takeIf { "p-1001" !in it } }
        for (left in 1 downTo 0) {
            click(app.await("the bananas' -") { main.counter("counter_decrease_button", "Bananas, bunch of 5") })
            app.await("the bananas' quantity $left") { app.server.state.basket.takeIf { (it["p-1003"] ?: 0) == left } }
        }
        // The empty trolley (its subtitle gives way to the smart shop card of this user, who has instant shop).
        app.await("the empty basket") { main.node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("emptyTrolleyTitle") == true }?.let { main.node { it.text() == "smart_shop_card_action" } } }
        assertEquals(emptyMap<String, Int>(), app.server.state.basket)
    }

    @Test
    fun theTrashButtonsDialogEmptiesTheBasket() {
        app.server.state.basket["p-1001"] = 2
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket screen") { main.screen() as? BasketFragment }
        click(app.await("the trash button") { main.node { it.tag() == "bhwib_empty_button" } })
        val dialog = app.await("the empty-basket dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the stand-in's empty basket") { app.server.state.basket.takeIf { it.isEmpty() } }
    }

    @Test
    fun theRefusedViewToggleShowsTheViewModeDisabledDialog() {
        app.server.state.basket["p-1001"] = 2
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket screen") { main.screen() as? BasketFragment }
        // With an accessibility service on, the layout switch is refused (BasketLayoutUseCase's restriction): the dialog tells why.
        shadowOf(main.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        click(app.await("the view toggle") { main.node { it.tag()?.matches(Regex("bhwib_(list|grid)_view_button")) == true } })
        val dialog = app.await("the view-mode-disabled dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("dialogMessage", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun theBarsSmallOrderChargeInfoOpensTheChargeSheet() {
        val s = app.server.state
        s.features += listOf("sub_totals", "small_order_charge_for_cart")
        s.config["SmallOrderChargeThreshold"] = "10"
        s.config["SmallOrderCharge"] = "1.50"
        s.basket["p-1001"] = 1
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        val basket = app.await("the basket screen") { main.screen() as? BasketFragment }
        // Below the stand-in's band the summary bar tells the charge (the band's minimum and its charge); its button opens the sheet.
        val message = main.getString(ResourceIds.small_order_charge_single_threshold, "£0.00", "£1.50")
        app.await("the bar's charge info") { main.node { it.text() == message } }
        main.tap(app.await("the charge info's button") { main.node { it.tag() == "SummarySmallOrderChargeInfoButton" } })
        app.await("the charge sheet") { basket.childFragmentManager.findFragmentByTag("SmallOrderChargeBottomSheet") }
    }

    @Test
    fun editingAPlacedOrderShowsItsItems() {
        app.server.state.features += "quick_add"
        orderInEdit()
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the edit-order basket") { main.screen() as? EditOrderFragment }
        click(app.await("the list view button") { main.node { it.tag() == "bhwib_list_view_button" } })
        app.await("the order's items") { main.node { it.text() == "Mature cheddar, 400 g" }?.let { main.node { it.text() == "White bread, 800 g" } } }
        assertEquals(listOf("2", "1"), main.nodes().filter { it.tag() == "counter_current_quantity" }.map { it.text() })
        // Quick add is off while an order is in edit: the summary bar has no quick add icon.
        assertEquals(null, main.node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("secondaryButtonText") == true })
    }

    @Test
    fun discardingTheEditFromTheBasketsCardEndsIt() {
        val order = orderInEdit()
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the edit-order basket") { main.screen() as? EditOrderFragment }
        // The edit-order card opened, its discard button, then the dialog's confirm: the stand-in's DELETE v3/orders/{id}/edit.
        click(app.await("the edit-order card") { main.node { it.tag() == "eooc_card" } })
        click(app.await("the card's discard button") { main.node { it.tag() == "eooc_discard_changes_button" } })
        click(app.await("the discard dialog's confirm") { main.node { it.tag() == "EDIT_DIALOG_CONFIRM_BUTTON" } })
        app.await("the edit discarded") { app.server.received.firstOrNull { it.method == "DELETE" && it.path == "v3/orders/${order.id}/edit" } }
        assertEquals(null, app.server.state.editingOrderId)
    }

    /** A placed order awaiting changes, as order details' edit leaves it (the stand-in's v3/orders/{id}/edit). */
    private fun orderInEdit(): localserver.ShopState.Order {
        val state = app.server.state
        state.basket["p-1008"] = 2
        state.basket["p-1004"] = 1
        val order = state.placeOrder(state.slots.first().id)
        val edit = URL(app.server.baseUrl + "v3/orders/${order.id}/edit").openConnection() as HttpURLConnection
        edit.requestMethod = "POST"
        edit.doOutput = true
        edit.setRequestProperty("Content-Type", "application/json")
        edit.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, edit.responseCode)
        return order
    }

    /** Clicks [node] through its click action, as the Compose test rule's performClick does. */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        app.await("the click") { Unit }
    }

    /** The counter button [tag] of the product [name] (its content description names the product). */
    private fun Activity.counter(tag: String, name: String) =
        node { it.tag() == tag && it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> name in d } == true }

    /**
     * Each Compose node of the activity's window and of its latest dialog's window (unmerged), once the window is drawn as
     * on a device's frame (the Compose host lays out the views it holds, the main screen's navigation host among them, when
     * it draws).
     */
    private fun Activity.nodes(): List<SemanticsNode> {
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .flatMap(::views).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun Activity.node(match: (SemanticsNode) -> Boolean) = nodes().firstOrNull(match)

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: ""

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    /** Taps [node]'s middle as a finger would. */
    private fun Activity.tap(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0).also { window.decorView.dispatchTouchEvent(it) }.recycle()
            app.await("the tap") { Unit }
        }
    }
}

package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.favorites.data.FavoritesEventBus
import com.renmero.mobile.android.feature.favorites.data.FavoritesRepository
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesApi
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesResponseMapper
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ResponseException
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.UpdateItemUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.CreateShoppingListDialogLauncher
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase
import com.renmero.mobile.android.lib.favorites.domain.usecase.UpdateFavorite
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import localserver.LocalServer
import localserver.ShopState
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The product's shopping-list sheet as the product card opens it (lib ShoppingListsNavigator): it lists the lists the
 * product can go on and a tap adds it; when the list is full the row rolls back and the sheet closes with the limit
 * message on the main screen. Tapping favourites makes it a favourite on the server (stand-in) through the app's
 * favourite toggle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ShoppingListsProductBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val zero = Money.zero(CurrencyUnit.EUR)
    private val product = ProductItem(
        productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
        isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
        additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
        isVerifiedPurchase = false, categoryPath = emptyList(),
    )
    private val checked = mutableListOf<List<Any?>>()
    private val mainNotifications = mutableListOf<String>()

    private fun open(checkFails: Boolean, favourites: UpdateFavorite = unused()): HiltHostActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val repository = fake<ShoppingListsRepository> { name, args ->
            when (name) {
                "getList" -> listOf(BasicShoppingListInfo("l1", "Weekly shop", false))
                "observeSummaries" -> emptyFlow<Any>()
                // The checked failure goes back through the continuation: a proxy would wrap it if thrown.
                "checkItem" -> if (checkFails) {
                    (args!!.last() as Continuation<Any?>).intercepted().resumeWith(Result.failure(ResponseException()))
                    COROUTINE_SUSPENDED
                } else {
                    Unit.also { checked += args!!.take(2) }
                }
                else -> null
            }
        }
        val main = fake<NotificationHandler> { name, args -> if (name == "addNotification") mainNotifications += args!![1].toString(); null }
        app.injectors = listOf(ShoppingListsProductBottomSheetInjector::class.java)
        app.viewModels = mapOf(
            ProductBottomSheetViewModel::class.java to { handle ->
                ProductBottomSheetViewModel(
                    handle, ObserveSummariesUseCase(repository), fake { _, _ -> false }, fake(), unused(),
                    CreateShoppingListDialogLauncher(), unused(), app.resources, stub { it == "isLoggedIn" },
                    GetListUseCase(repository), UpdateItemUseCase(repository), favourites, unused(), fake(),
                    stub { if (it == "maxProductsInList") 50 else null }, fake(),
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, main,
                )
            },
        )
        val activity = HiltHostActivity.start()
        ProductBottomSheetLauncher().show(activity.supportFragmentManager, product, AnalyticsProductListData(null, 0), null)
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.waitForIdle()
        return activity
    }

    @Test
    fun tappingAListAddsTheProductToIt() {
        open(checkFails = false)

        composeRule.onNodeWithText("Weekly shop").assertIsOff().performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf("l1", "p1")), checked)
        composeRule.onNodeWithText("Weekly shop").assertIsOn()
    }

    @Test
    fun aFullListClosesTheSheetWithTheLimitMessage() {
        val activity = open(checkFails = true)

        composeRule.onNodeWithText("Weekly shop").performClick()
        composeRule.waitForIdle()
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(listOf(activity.getString(R.string.shopping_lists_max_products_error, 50)), mainNotifications)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ShoppingListsProductBottomSheetFragment"))
    }

    @Test
    fun tappingFavouritesMakesTheProductAFavouriteOnTheServer() {
        val server = LocalServer().start()
        try {
            synchronized(server.state) { server.state.catalogue += ShopState.Product("p1", "Milk", "Milk, 1 litre", "1.10".toBigDecimal(), "img-p1") }
            val favourites = FavoritesRepository(
                standInRetrofit(server).create(FavoritesApi::class.java), FavoritesEventBus(), FilterQueryBuilder,
                FavoritesResponseMapper(unused(), ProductFilterMapper(), FilterQueryBuilder),
                AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
            )
            open(checkFails = false, favourites = ChangeFavoriteStatusUseCase(favourites))
            val row = RuntimeEnvironment.getApplication().getString(R.string.shopping_lists_favourites)

            composeRule.onNodeWithText(row).assertIsOff().performClick()
            composeRule.waitUntil(15_000) { synchronized(server.state) { "p1" in server.state.favourites } }

            composeRule.onNodeWithText(row).assertIsOn()
            assertTrue(checked.isEmpty())
        } finally {
            server.stop()
        }
    }
}

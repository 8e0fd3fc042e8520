package com.renmero.mobile.android.feature.promotion.ui

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performCustomAccessibilityActionWithLabel
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.promotion.data.PromotionApi
import com.renmero.mobile.android.feature.promotion.data.PromotionRepositoryImpl
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionDtoMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionItemMapper
import com.renmero.mobile.android.feature.promotion.data.mapper.PromotionMapper
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import localserver.LocalServer
import localserver.standInRetrofit
import org.robolectric.Shadows.shadowOf
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.promotion.domain.usecase.AddPromotionToBasketUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.FetchPromotionsUseCase
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.card.ui.mapper.productGridBuilder
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/**
 * The promotion page loads the promotion its arguments name and reports its page view once shown; while it loads, its skeleton shows;
 * the promotion's products show in its grid, and a card's add puts its product in the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PromotionFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theFragmentLoadsItsPromotionAndReportsAPageView() {
        val fetched = mutableListOf<Any?>()
        val pageViews = mutableListOf<PageViewEvent>()
        open(fake { name, args -> if (name == "fetchPromotions") fetched += args!![0]; null }, pageViews)

        assertEquals(listOf<Any?>("p9"), fetched)
        assertEquals(listOf(PageId.OFFERS), pageViews.map { it.pageId })
    }

    @Test
    fun whileThePromotionLoadsItsSkeletonShows() {
        open(fake { name, _ -> if (name == "fetchPromotions") COROUTINE_SUSPENDED else null })

        composeRule.onNodeWithTag("Promotion_Loading").assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun thePromotionsProductsShowInItsGridAndACardsAddPutsItInTheBasket() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            // The app's repository and product mappers over the stand-in's promotion page.
            val products = productMapper(app)
            val repository = PromotionRepositoryImpl(
                standInRetrofit(server).create(PromotionApi::class.java), PromotionDtoMapper(unused(), products),
                PromotionMapper(products, ProductFilterMapper()),
                PromotionItemMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), fake(), ImageUrlBuilder { it }, app.resources, fake()),
                unused(), AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main),
            )
            // The app's own card mapper and carousels draw the cards.
            val cardMapper = productCardMapper(app)
            val grid = productGridBuilder(cardMapper)
            val addItem = addBasketItemUseCase(saved)
            open(repository, promotionId = "promo-breakfast", addToBasket = addItem, grid = grid)
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodesWithTag("product_card_0").fetchSemanticsNodes().isNotEmpty()
            }

            // The first group's product sits in the grid's first cell, its card drawn with its name.
            composeRule.onNodeWithTag("product_grid_item_0").assertExists()
            composeRule.onAllNodesWithText("White bread, 800 g", useUnmergedTree = true).onFirst().assertExists()
            composeRule.onAllNodesWithText("1.25", substring = true, useUnmergedTree = true).onFirst().assertExists()
            // The card's add action (its accessibility action, as the counter's add button is drawn for a product already in the basket).
            composeRule.onNodeWithTag("product_card_0").performCustomAccessibilityActionWithLabel("addProductAction")
            composeRule.waitForIdle()

            assertEquals(listOf("p-1004" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }

    /**
     * Opens the page of promotion [promotionId] over [repository], recording its page views in [pageViews]; its product grid is [grid],
     * its cards the app's ProductCardPresenter, adding through [addToBasket].
     */
    private fun open(
        repository: PromotionRepository,
        pageViews: MutableList<PageViewEvent> = mutableListOf(),
        promotionId: String = "p9",
        addToBasket: BasketItemUseCase = unused(),
        grid: ProductGridBuilder = stub(),
    ) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val scope = CoroutineScope(Dispatchers.Main)
        val loggedIn = fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }
        val cards = productCardPresenterFactory(app.resources, addToBasket, loggedIn)
        app.injectors = listOf(PromotionFragment_GeneratedInjector::class.java)
        app.viewModels = mapOf(
            PromotionDetailsViewModel::class.java to { handle ->
                PromotionDetailsViewModel(
                    handle,
                    FetchPromotionsUseCase(repository, stub { if (it == "getPromotionsLimit") 20 else null }),
                    AddPromotionToBasketUseCase(stub(), stub(), stub(), stub()),
                    object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
                    loggedIn, stub(), PromotionAnalyticsEvents(), IsQuickAddEnabled { false }, StringToUriMapper(),
                    LoadBannersUseCase(stub<AdvertisementRepository> { Result.Failure(IOException("no adverts")) }),
                    PromotionDetailsTrace(stub()),
                    FakePageViewTracker { pageViews += it },
                    stub(),
                    HorizontalBannerMapper(Random(0)),
                    PromotionDetailsUiDependencyHolder(
                        PromotionActionHandler(stub(), stub(), stub(), DeepLinkHandler(stub<DeepLinkLauncher>()), NavigatorRegistry(emptyMap())),
                        ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
                        grid,
                    ),
                    PromotionProgressMapper(), IsFeatureEnabledUseCase { false }, stub(), stub(),
                    cards,
                    LaunchUseCase { _, _ -> },
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = PromotionFragment().apply { arguments = PromotionFragmentArgs(promotionId, PromotionType.OFFER).toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()
    }
}

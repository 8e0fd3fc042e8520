package com.renmero.mobile.android.feature.promotion.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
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
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The promotion page loads the promotion its arguments name and reports its page view once shown; while it loads, its skeleton shows. */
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

    /** Opens the page of promotion "p9" over [repository], recording its page views in [pageViews]. */
    private fun open(repository: PromotionRepository, pageViews: MutableList<PageViewEvent> = mutableListOf()) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val scope = CoroutineScope(Dispatchers.Main)
        val productCard = stub<ProductCardContract> { if (it == "getItemsFlow") MutableStateFlow(EventState(null)) else null }
        app.injectors = listOf(PromotionFragment_GeneratedInjector::class.java)
        app.viewModels = mapOf(
            PromotionDetailsViewModel::class.java to { handle ->
                PromotionDetailsViewModel(
                    handle,
                    FetchPromotionsUseCase(repository, stub { if (it == "getPromotionsLimit") 20 else null }),
                    AddPromotionToBasketUseCase(stub(), stub(), stub(), stub()),
                    object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
                    stub(), stub(), PromotionAnalyticsEvents(), IsQuickAddEnabled { false }, StringToUriMapper(),
                    LoadBannersUseCase(stub<AdvertisementRepository> { Result.Failure(IOException("no adverts")) }),
                    PromotionDetailsTrace(stub()),
                    FakePageViewTracker { pageViews += it },
                    stub(),
                    HorizontalBannerMapper(Random(0)),
                    PromotionDetailsUiDependencyHolder(
                        PromotionActionHandler(stub(), stub(), stub(), DeepLinkHandler(stub<DeepLinkLauncher>()), NavigatorRegistry(emptyMap())),
                        ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
                        stub(),
                    ),
                    PromotionProgressMapper(), IsFeatureEnabledUseCase { false }, stub(), stub(),
                    ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> productCard },
                    LaunchUseCase { _, _ -> },
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = PromotionFragment().apply { arguments = PromotionFragmentArgs("p9", PromotionType.OFFER).toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()
    }
}

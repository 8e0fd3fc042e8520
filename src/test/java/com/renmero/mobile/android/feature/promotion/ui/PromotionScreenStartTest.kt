package com.renmero.mobile.android.feature.promotion.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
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
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The promotion details screen reports its page view when it starts (the first load makes none) and turns on the
 * completed-promotions tracking that its stop turns off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionScreenStartTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun startingTheScreenReportsItsPageView() {
        val fragment = hostFragment()
        val pageViews = mutableListOf<PageViewEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        val productCard = stub<ProductCardContract> { if (it == "getItemsFlow") MutableStateFlow(EventState(null)) else null }
        val viewModel = PromotionDetailsViewModel(
            SavedStateHandle(mapOf("promotionId" to "p1", "promotionType" to PromotionType.OFFER)),
            FetchPromotionsUseCase(stub(), stub()),
            AddPromotionToBasketUseCase(stub(), stub(), stub(), stub()),
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            stub(),
            stub(),
            PromotionAnalyticsEvents(),
            IsQuickAddEnabled { false },
            StringToUriMapper(),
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
            PromotionProgressMapper(),
            IsFeatureEnabledUseCase { false },
            stub(),
            stub(),
            ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> productCard },
            LaunchUseCase { _, _ -> },
        )
        assertEquals(emptyList<PageViewEvent>(), pageViews)

        composeRule.setContent { PromotionScreen(viewModel = viewModel, resolveFragment = { fragment }) }
        composeRule.waitForIdle()

        assertEquals(listOf(PageId.OFFERS), pageViews.map { it.pageId })
        assertEquals(true, viewModel.pageViewIdFlow.value != null)
    }
}

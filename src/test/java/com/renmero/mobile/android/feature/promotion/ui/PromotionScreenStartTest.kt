package com.renmero.mobile.android.feature.promotion.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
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
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** A plain host fragment; a public static (nested) class so the FragmentManager can recreate it. */
    class HostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
    }

    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> answer(method.name)
            }
        } as T

    @Test
    fun startingTheScreenReportsItsPageView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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
            object : PageViewTracker {
                override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID().also { pageViews += initialEvent }
                override fun getCurrentPageViewId(): UUID? = null
                override fun getLastPageViewId(): UUID? = null
                override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
                override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
            },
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

package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseRepository
import com.renmero.mobile.android.feature.browse.domain.usecase.GetBrowsePageUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.LoadCategoryUseCase
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The browse container's products tab: its route shows the root categories, and a tapped category is handed to the navigation as a catalog action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BrowseContainerProductsTabTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> 0
            else -> null
        }
    } as T

    private val tracker = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
    }

    @Test
    fun theProductsTabListsTheCategoriesAndOpensATappedOne() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val dairy = Category("dairy", "Dairy", 0, retailerCategoryId = null)
        app.viewModels = mapOf(
            BrowseCategoriesViewModel::class.java to { handle ->
                val repository = stub<BrowseRepository>()
                BrowseCategoriesViewModel(
                    handle, BrowseArgsLoader(), LoadCategoryUseCase(repository),
                    object : ItemCountUseCase { override suspend fun invoke(limit: Int?): Any? = CategoryTree(categories = listOf(dairy)) },
                    object : MenuCampaignUseCase { override suspend fun execute(): Any? = throw IOException() },
                    GetBrowsePageUseCase(repository), stub(), stub(), stub(), app.resources, EventIdProvider { UUID.randomUUID() }, tracker,
                    IsFeatureEnabledUseCase { false },
                    object : Tracing {
                        override fun finishSpan(span: SpanReport) {}
                        override fun isTracing(span: String) = false
                        override fun recordMetric(name: String, event: SpanEvent) {}
                        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
                    },
                )
            },
        )
        val container = BrowseContainerViewModel(
            SavedStateHandle(mapOf("tabIndex" to 0)),
            EventIdProvider { UUID.randomUUID() },
            object : ContentBlockTracker {
                override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                override fun markViewed(pageViewId: UUID) {}
                override fun replaceId(pageViewId: UUID): UUID = pageViewId
            },
            tracker,
            IsFeatureEnabledUseCase { false },
        )
        val opened = mutableListOf<BrowseCategoriesAction>()
        val navigation = object : BrowseContainerNavigator {
            override fun navigateTo(browseContainerEvent: BrowseContainerEvent) {}
            override fun navigateToCategories(browseCategoriesAction: BrowseCategoriesAction, function1: Function1<*, *>) {
                opened += browseCategoriesAction
            }
            override fun handleEvent(promotionAction: PromotionAction) {}
        }
        val header = object : RecipeHeaderRenderer {
            override fun renderHeader(onClick: Function0<*>, composer: Composer, changed: Int) {}
        }

        HiltHostActivity.start().setContent {
            BrowseContainerScreen(viewModel = container, navigation = navigation, onBack = {}, recipeHeaderRenderer = header)
        }
        composeRule.onNodeWithText("Dairy").performClick()
        composeRule.waitForIdle()

        val action = opened.single() as BrowseCategoriesAction.GoToCatalog
        assertEquals(BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag("Dairy", dairy, emptyList()), action.tag)
    }
}

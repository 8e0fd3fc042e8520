package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import androidx.compose.runtime.Composer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseRepository
import com.renmero.mobile.android.feature.browse.domain.usecase.GetBrowsePageUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.LoadCategoryUseCase
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The browse page as the app hosts it: a tapped category with products opens its own categories page, listing its subcategories. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BrowseContainerFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> 0
                else -> answer(method.name, args)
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
    fun aTappedCategoryOpensItsSubcategories() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val dairy = Category("dairy", "Dairy", 3, retailerCategoryId = null)
        val milk = Category("milk", "Milk", 2, retailerCategoryId = null)
        val repository = stub<BrowseRepository> { name, args ->
            if (name == "fetchBrowseCategory" && args?.get(0) == "dairy") CategoryTree(categories = listOf(milk)) else null
        }
        app.injectors = listOf(BrowseContainerFragmentInjector::class.java)
        app.inject = {
            (it as BrowseContainerFragment).apply {
                recipesHomePageContentProvider = object : RecipeHeaderRenderer {
                    override fun renderHeader(onClick: Function0<*>, composer: Composer, changed: Int) {}
                }
                couponContentProvider = stub()
                navigator = stub()
                uriHandler = stub()
                launchDeepLink = DeepLinkHandler(stub())
                uriLauncher = stub()
                backButtonController = OverlayVisibility()
            }
        }
        app.viewModels = mapOf(
            BrowseContainerViewModel::class.java to { handle ->
                BrowseContainerViewModel(
                    handle,
                    EventIdProvider { UUID.randomUUID() },
                    object : ContentBlockTracker {
                        override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                        override fun markViewed(pageViewId: UUID) {}
                        override fun replaceId(pageViewId: UUID): UUID = pageViewId
                    },
                    tracker,
                    IsFeatureEnabledUseCase { false },
                )
            },
            BrowseCategoriesViewModel::class.java to { handle ->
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
        val activity = HiltHostActivity.start()
        val fragment = BrowseContainerFragment().apply { arguments = bundleOf("tabIndex" to 0) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText("Dairy").performClick()
        composeRule.waitUntilExactlyOneExists(hasText("Milk"), 10_000)
    }
}

package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryFactory
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.browse.domain.usecase.BrowseCategoriesProvider
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerEvent
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerNavigator
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.lib.promotion.ui.PromotionComposable
import com.renmero.mobile.android.lib.promotion.ui.PromotionEventHandler
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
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

/** The browse promotions route: opened on the coupons category, it shows both tabs and renders the coupons page with the browse navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BrowsePromotionsContainerScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCouponsCategoryOpensTheCouponsTab() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val launcher = object : DeepLinkLauncher {
            override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
            override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) {}
        }
        val args = BrowseCategoriesArgs(category = CategoryFactory(app.resources).couponsCategory())
        app.viewModels = mapOf(
            PromotionsContainerViewModel::class.java to { _ ->
                PromotionsContainerViewModel(
                    SavedStateHandle(mapOf("args" to args)),
                    object : PageViewTracker {
                        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
                        override fun getCurrentPageViewId(): UUID? = null
                        override fun getLastPageViewId(): UUID? = null
                        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
                        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
                    },
                    BrowseArgsLoader(),
                    BrowseCategoriesProvider(IsFeatureEnabledUseCase { true }, app.resources),
                    IsFeatureEnabledUseCase { true },
                    launcher,
                    DeepLinkHandler(launcher),
                    object : Navigator { override fun navigate(route: Navigator.Route) {} },
                    object : ContentBlockTracker {
                        override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                        override fun markViewed(pageViewId: UUID) {}
                        override fun replaceId(pageViewId: UUID): UUID = pageViewId
                    },
                    EventIdProvider { UUID.randomUUID() },
                )
            },
        )
        val navigation = object : BrowseContainerNavigator {
            override fun navigateTo(browseContainerEvent: BrowseContainerEvent) {}
            override fun navigateToCategories(browseCategoriesAction: BrowseCategoriesAction, function1: Function1<*, *>) {}
            override fun handleEvent(promotionAction: PromotionAction) {}
        }
        val rendered = mutableListOf<PromotionEventHandler>()
        val coupons = object : PromotionComposable {
            override fun RenderPromotion(promotionEventHandler: PromotionEventHandler, callback: Function0<*>, composer: r, changed: Int) {
                rendered += promotionEventHandler
            }
        }

        HiltHostActivity.start().setContent {
            BrowsePromotionsContainerScreen(browseContainerNavigator = navigation, promotionComposable = coupons)
        }
        composeRule.waitForIdle()

        composeRule.onNodeWithText(app.getString(PromotionCategory.Promotions.name())).assertExists()
        composeRule.onNodeWithText(app.getString(PromotionCategory.Coupons.name())).assertExists()
        assertEquals(navigation, rendered.first())
    }
}

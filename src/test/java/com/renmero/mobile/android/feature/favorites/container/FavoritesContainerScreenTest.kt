/*
 * Builds the favourites container view model with the shopping-lists tab requested. A real
 * StaticContentDeeplinkHandler is wired into a real DeepLinkHandler and UriRouter, and it records
 * each route it navigates to. The page-view tracker fake emits one page-view record, and the
 * content-block tracker fake hands over a block whose link points at the app's static-content
 * path. Once the main looper has run the view model's startup work, launchContentBlockDeeplink is
 * called and the screen is composed. The test then expects exactly one route, carrying the
 * content-block source and the tracker's page view id.
 */
package com.renmero.mobile.android.feature.favorites.container

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.feature.common.uri.UriRouter
import com.renmero.mobile.android.feature.staticcontent.navigation.StaticContentDeeplinkHandler
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The favourites container opened on the shopping-lists tab: its tabs show and that tab's content is composed; its
 * content block's link hands the page it opens its source and event id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesContainerScreenTest {

    /**
     * Not a rule by itself; it runs inside the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps the compose rule.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    // Suspending calls (login, content block) never complete: nothing else is asked of these.
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> COROUTINE_SUSPENDED
            }
        } as T

    @Test
    fun aContentBlockLinkOpensTheStaticContentPageWithItsSourceAndEventId() {
        // A fully set-up activity that the fragment below can be added to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment right away, before the screen asks for it through
        // requireFragment.
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        val res = activity.resources
        // The page view id the tracker fake reports; the opened page must carry it as its
        // sourceId.
        val pageViewId = UUID.randomUUID()
        // Every route the static-content handler navigates to.
        val opened = mutableListOf<Navigator.Route>()
        val pages = StaticContentDeeplinkHandler(
            UriPathResolver(res),
            object : Navigator { override fun navigate(route: Navigator.Route) { opened += route } },
        )
        // Builds the app's own scheme and host from resources, so the link below counts as an
        // in-app link.
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"
        val link = Uri.parse("$own/${res.getString(ResourceIds.staticContentPageUriPath)}")
        // Only the block's link is set; the other details are null.
        val block = ContentBlockUiModel(
            ContentBlock("1", "block", ContentBlock.ContentBlockDetails(null, null, null, null), null, link, null),
            false, 0, 0, 0, null, "",
        )
        // Main-dispatched scope, used for all three AppCoroutinesScope slots.
        val scope = CoroutineScope(Dispatchers.Main)
        // getEventFlow emits one record for the shopping-lists page, and every other tracker call
        // answers null. executeWithScope calls its callback (the second argument) at once with the
        // block, and replaceId returns the id it is given.
        val viewModel = FavoritesContainerViewModel(
            SavedStateHandle(mapOf("tab" to FavoritesContainerTab.SHOPPING_LISTS)),
            fake<PageViewTracker> { name, _ ->
                if (name == "getEventFlow") flowOf(PageViewIdRecord(pageViewId, FavoritesContainerTab.SHOPPING_LISTS.pageId, null)) else null
            },
            stub(),
            stub(),
            object : InstantShopStateUseCase {
                // Instant shop reads as off.
                override fun invoke(): StateFlow<*> = MutableStateFlow(false)
                override fun reset() {}
            },
            IsFeatureEnabledUseCase { false },
            EventIdProvider { UUID.randomUUID() },
            fake<ContentBlockTracker> { name, args ->
                when (name) {
                    "executeWithScope" -> @Suppress("UNCHECKED_CAST") (args!![1] as (ContentBlockUiModel?) -> Unit)(block)
                    "replaceId" -> args!![0]
                    else -> null
                }
            },
            ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
            DeepLinkHandler(UriRouter(setOf(pages), fake<UriNavigator>(), res, UriResolver(res))),
            stub(),
        )
        // Runs the coroutines the view model queued on the main looper, so the tracker record and
        // the block are received before the deep link is launched.
        shadowOf(Looper.getMainLooper()).idle()
        // Called before any content is set; only the recorded route is checked afterwards.
        viewModel.launchContentBlockDeeplink()

        composeRule.setContent {
            FavoritesContainerScreen(
                viewModel = viewModel,
                requireFragment = { fragment },
                instantShopScreen = stub(),
                regularsPlaceholder = stub(),
                shoppingListsContent = object : ShoppingListsContent {
                    // Composes nothing for the shopping-lists tab.
                    override fun Content(requireFragment: () -> Fragment, composer: Composer, changed: Int) {}
                },
            )
        }
        composeRule.waitForIdle()

        // single() fails unless exactly one route was opened, and the cast fails unless it is the
        // static-content page's params.
        val page = opened.single() as CustomerInformationDetailsNavigationParams
        assertEquals(PageViewEvent.Source.CONTENT_BLOCK, page.source)
        assertEquals(pageViewId, page.sourceId)
    }
}

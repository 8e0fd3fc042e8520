/*
 * Builds RecipesCollectionDetailsViewModel with a collection id in its saved state, suggestions
 * that return fixed details, and a page-view flow that emits a known id. It also gets a
 * ContentBlockTracker proxy that hands a fixed block to its callback, and a DeepLinkHandler whose
 * only handler is a StaticContentDeeplinkHandler that records routes. Clicking the content block
 * posts a LaunchDeeplink event, and passing its uri and extras to openDeeplink must open the
 * static content page with source CONTENT_BLOCK and the page view id as source id. The main looper
 * is idled after construction and after the click, so queued work has run before state is read.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.feature.common.uri.UriRouter
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSuggestionsUseCase
import com.renmero.mobile.android.feature.staticcontent.navigation.StaticContentDeeplinkHandler
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.testing.fake
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A collection's content block link hands the page it opens its source and event id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesCollectionDetailsViewModelTest {

    @Test
    fun aContentBlockLinkOpensTheStaticContentPageWithItsSourceAndEventId() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val res = activity.resources
        val pageViewId = UUID.randomUUID()
        val opened = mutableListOf<Navigator.Route>()
        val pages = StaticContentDeeplinkHandler(
            UriPathResolver(res),
            object : Navigator { override fun navigate(route: Navigator.Route) { opened += route } },
        )
        // The link is built from the app's own scheme and host plus the static content page path,
        // so it matches what the static content handler resolves.
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"
        // The static content path comes from resources too, so the test follows whatever text the
        // app defines.
        val link = Uri.parse("$own/${res.getString(ResourceIds.staticContentPageUriPath)}")
        val block = ContentBlockUiModel(
            ContentBlock("1", "block", ContentBlock.ContentBlockDetails(null, null, null, null), null, link, null),
            false, 0, 0, 0, null, "",
        )
        val details = CollectionDetailsUiModel(
            CollectionDetailsUiModel.Header("Weeknight dinners", "Quick meals", CollectionDetailsUiModel.Image("https://img/c1")),
            emptyList(),
        )
        val viewModel = RecipesCollectionDetailsViewModel(
            SavedStateHandle(mapOf("recipeCollectionId" to "c1")),
            fake(),
            GetSuggestionsUseCase(fake<SearchRepository> { name, _ -> if (name == "getSuggestions") details else null }),
            fake(),
            fake { name, _ ->
                if (name == "getEventFlow") flowOf(PageViewIdRecord(pageViewId, PageId.RECIPES_COLLECTION_DETAILS, null)) else null
            },
            CollectionsAnalyticsAdapter(DefaultRecipeEventMapper()),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentBlockTracker::class.java)) { _, m, args ->
                when (m.name) {
                    "executeWithScope" -> @Suppress("UNCHECKED_CAST") (args[1] as (ContentBlockUiModel?) -> Unit)(block)
                    "replaceId" -> args[0]
                    else -> null
                }
            } as ContentBlockTracker,
            DeepLinkHandler(UriRouter(setOf(pages), fake<UriNavigator>(), res, UriResolver(res))),
        )
        // Runs the main-looper tasks queued during construction, such as collecting the page-view
        // flow, so the id is known before the click.
        shadowOf(Looper.getMainLooper()).idle()

        // The click gets its block through the tracker proxy, so its link is the static content
        // link built above.
        viewModel.onContentBlockClick()
        // The click's work is queued on the main looper, and the navigation state is set only once
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // getContentIfNotHandled consumes the event, and the cast fails the test if any other
        // event type was posted.
        val event = viewModel.navigationStateFlow.value.getContentIfNotHandled() as RecipeCollectionsEvent.LaunchDeeplink
        @Suppress("UNCHECKED_CAST")
        viewModel.openDeeplink(activity, event.uri, event.extraParams as Map<String, Any>)

        // single() requires exactly one route, and the cast requires it to be the customer
        // information page params.
        val page = opened.single() as CustomerInformationDetailsNavigationParams
        assertEquals(PageViewEvent.Source.CONTENT_BLOCK, page.source)
        // This source id is the one the page-view flow emitted at construction.
        assertEquals(pageViewId, page.sourceId)
    }
}

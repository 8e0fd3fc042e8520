/*
 * Builds PromotionsContainerViewModel from a SavedStateHandle that is either empty or holds
 * BrowseCategoriesArgs under the args key. Every feature flag is on, the deep link launcher and
 * navigator do nothing, and the EventIdProvider records each event it is given. Main is replaced
 * by an unconfined dispatcher around each test, so state set up on construction can be read at
 * once. BrowseCategoriesProvider and CategoryFactory both read the Robolectric application's
 * resources.
 */
package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryFactory
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.browse.domain.usecase.BrowseCategoriesProvider
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The promotions container opens on the tab of the category it was given, else on the first tab. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionsContainerViewModelTest {

    /**
     * Every event handed to the EventIdProvider lands here; empty means nothing was tracked.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * Read through a getter, so the application is looked up only when a test uses it.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources
    /**
     * Both launch calls do nothing; the same object serves as the launcher and as
     * DeepLinkHandler's launcher.
     */
    private val launcher = object : DeepLinkLauncher {
        override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
        override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) {}
    }

    /**
     * Set before any view model is built, since its coroutines are dispatched on Main.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so the unconfined dispatcher does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The flag check answers true for every flag, both in the provider and in the view model.
     */
    private fun viewModel(handle: SavedStateHandle) = PromotionsContainerViewModel(
        handle,
        FakePageViewTracker(),
        BrowseArgsLoader(),
        BrowseCategoriesProvider(IsFeatureEnabledUseCase { true }, resources),
        IsFeatureEnabledUseCase { true },
        launcher,
        DeepLinkHandler(launcher),
        object : Navigator {
            // Navigation requests are dropped.
            override fun navigate(route: Navigator.Route) {}
        },
        object : ContentBlockTracker {
            override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
            override fun markViewed(pageViewId: UUID) {}
            // Hands the id back unchanged.
            override fun replaceId(pageViewId: UUID): UUID = pageViewId
        },
        EventIdProvider { tracked += it; UUID.randomUUID() },
    )

    @Test
    fun opensOnTheFirstTabWithoutACategory() {
        val state = viewModel(SavedStateHandle()).state.value

        // With no category the tabs are Promotions then Coupons, and the index points at the
        // first.
        assertEquals(listOf(PromotionCategory.Promotions, PromotionCategory.Coupons), state.tabs)
        assertEquals(0, state.tabIndex)
    }

    @Test
    fun opensOnTheGivenCategorysTabAndSelectingBeforeAPageViewSendsNothing() {
        // The coupons category from CategoryFactory is what the view model is given through the
        // args key.
        val args = BrowseCategoriesArgs(category = CategoryFactory(resources).couponsCategory())
        val viewModel = viewModel(SavedStateHandle(mapOf("args" to args)))

        assertEquals(PromotionCategory.Coupons, viewModel.state.value.initialTab)
        // Coupons is second in the tab list, so its index is 1.
        assertEquals(1, viewModel.state.value.tabIndex)
        // Moving back to index 0 while no page view has been reported; tracked staying empty shows
        // that no event was sent.
        viewModel.selectTab(0)
        assertEquals(0, viewModel.state.value.tabIndex)
        assertTrue(tracked.isEmpty())
    }
}

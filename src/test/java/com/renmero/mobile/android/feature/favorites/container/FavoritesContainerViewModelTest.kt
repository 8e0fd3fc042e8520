/*
 * Builds FavoritesContainerViewModel with real notification and visibility helpers and inline
 * fakes for login, instant shop, content blocks, deep links and URIs. Two switches decide the tab
 * set: instantShop sets the instant-shop state flow, and regulars answers the flag check only when
 * REGULARS is asked about. Setting Main to UnconfinedTestDispatcher runs the view model's startup
 * coroutines eagerly, so state.value can be read straight after construction. Each test builds its
 * own view model through the helper. Every event passed to EventIdProvider is recorded in tracked.
 */
package com.renmero.mobile.android.feature.favorites.container

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.BackToTopAnalytics
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favorites container shows the tabs that instant shop and the regulars flag allow. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesContainerViewModelTest {

    /**
     * Gets every event handed to EventIdProvider, so a test can count the navigation events
     * reported.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * Does nothing for either launch call.
     */
    private val launcher = object : DeepLinkLauncher {
        override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
        override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) {}
    }

    /**
     * Must be in place before the view model is built, so that its Main-dispatched work runs
     * eagerly.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * tab is the tab requested through SavedStateHandle; the two flags decide which tabs are
     * shown.
     */
    private fun viewModel(instantShop: Boolean, regulars: Boolean, tab: FavoritesContainerTab) = FavoritesContainerViewModel(
        SavedStateHandle(mapOf("tab" to tab)),
        FakePageViewTracker(),
        SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        object : LoginUseCase {
            // No auth changes are emitted, and the current state is always Authenticated.
            override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
            override val currentAuthState = LoginUseCase.AuthState.Authenticated
            override suspend fun login(code: String, state: String) = Result.success(Unit)
            override suspend fun login(
                silent: Boolean, retry: Boolean, fromCache: Boolean,
                onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?,
            ) {}
            override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
            override suspend fun awaitLoginResult() = Result.success(Unit)
        },
        object : InstantShopStateUseCase {
            // A fresh flow holding instantShop on each call.
            override fun invoke(): StateFlow<*> = MutableStateFlow(instantShop)
            override fun reset() {}
        },
        IsFeatureEnabledUseCase { regulars && FeatureFlag.REGULARS in it },
        EventIdProvider { tracked += it; UUID.randomUUID() },
        object : ContentBlockTracker {
            // Never delivers a content block.
            override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
            override fun markViewed(pageViewId: UUID) {}
            // Returns the page view id unchanged.
            override fun replaceId(pageViewId: UUID): UUID = pageViewId
        },
        ContentVisibilityController(
            object : BackToTopAnalytics {
                override fun onBackToTopClicked() {}
                override fun onBackToTopShown() {}
            },
            AppCoroutinesScope(MainScope(), MainScope(), MainScope()),
        ),
        DeepLinkHandler(launcher),
        object : UriNavigator {
            override fun createViewIntent(url: String): Intent = Intent()
            override fun handleUri(uri: Uri) {}
            override fun openInBrowser(activity: Activity, url: String) {}
            override fun openUrl(url: String) {}
        },
    )

    @Test
    fun allTabsShowWhenInstantShopAndRegularsAreOn() {
        // Both switches on, with the regulars tab requested.
        val state = viewModel(instantShop = true, regulars = true, FavoritesContainerTab.REGULARS).state.value

        // Every tab entry is shown, in declaration order.
        assertEquals(FavoritesContainerTab.entries, state.tabs)
        // The regulars tab sits at index 2 of the entries.
        assertEquals(2, state.tabIndex)
    }

    @Test
    fun aRequestedTabThatIsNotShownFallsBackToFavorites() {
        // Both switches off, with a tab requested that is not in the shown list.
        val state = viewModel(instantShop = false, regulars = false, FavoritesContainerTab.SMART_SHOP).state.value

        // With both off, only favourites and shopping lists are shown.
        assertEquals(listOf(FavoritesContainerTab.FAVORITES, FavoritesContainerTab.SHOPPING_LISTS), state.tabs)
        // A requested tab that is not shown falls back to favourites.
        assertEquals(FavoritesContainerTab.FAVORITES, state.initialTab)
    }

    @Test
    fun selectingATabMakesTabsThePageSourceAndReportsTheNavigation() {
        val viewModel = viewModel(instantShop = false, regulars = false, FavoritesContainerTab.FAVORITES)

        // Index 1 is a tab other than the starting favourites tab.
        viewModel.selectTab(1)

        assertEquals(PageViewEvent.Source.TABS, viewModel.pageSource)
        // Exactly one event reaches EventIdProvider, so selecting a tab reports one navigation.
        assertEquals(1, tracked.size)
    }
}

/*
 * Unit-tests AccountSettingsViewModel with the real SettingsItemsUseCase and DeepLinkHandler
 * around hand-written fakes. The flag check enables only ADDRESS_BOOK, the content block and deep
 * link objects do nothing, and the EventIdProvider records every event it is asked to give an id.
 * One test checks the row list after loadSettingsItems. The other checks that a click made before
 * any page view emits navigation without asking for an event id. UnconfinedTestDispatcher as Main
 * lets state be read right after each call.
 */
package com.renmero.mobile.android.feature.settings.ui.account

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem
import com.renmero.mobile.android.feature.settings.domain.usecase.SettingsItemsUseCase
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsState.AccountSettingsAction
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.testing.FakePageViewTracker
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
import java.util.UUID

@OptIn(ExperimentalCoroutinesApi::class)
class AccountSettingsViewModelTest {

    /**
     * Filled only by the EventIdProvider lambda, so an empty list means no event was handed over
     * for an id.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * One instance feeds both the use case and the view model, so both see the same answer: true
     * only if ADDRESS_BOOK is among the requested flags.
     */
    private val flags = IsFeatureEnabledUseCase { requested -> requested.any { it == FeatureFlag.ADDRESS_BOOK } }
    private val tracker = FakePageViewTracker()
    /**
     * executeWithScope never calls onReceived, so no content block reaches the state.
     */
    private val contentBlocks = object : ContentBlockTracker {
        override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
        override fun markViewed(pageViewId: UUID) {}
        override fun replaceId(pageViewId: UUID): UUID = pageViewId
    }
    private val launcher = object : DeepLinkLauncher {
        override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
        override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) {}
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Each test builds its own instance, so state and one-shot events never carry over between
     * tests.
     */
    private fun viewModel() = AccountSettingsViewModel(
        EventIdProvider { tracked += it; UUID.randomUUID() },
        SettingsItemsUseCase(flags),
        NavigatorRegistry(emptyMap()),
        flags,
        tracker,
        contentBlocks,
        DeepLinkHandler(launcher),
    )

    @Test
    fun theListStartsWithASpacerAndShowsOnlyTheEnabledRows() {
        val viewModel = viewModel()

        viewModel.loadSettingsItems(notificationPermissionAvailable = false)

        val items = viewModel.state.value.items
        // Position 0 is checked on its own because the remaining items are cast to SettingItem,
        // and a spacer among them would throw ClassCastException.
        assertEquals(SettingsListItem.Spacer, items.first())
        // The order is part of the check. AddressBook is present only because the flag fake
        // enables it.
        assertEquals(
            listOf(SettingsItem.AccountDetails, SettingsItem.AddressBook, SettingsItem.AccessibilitySettings),
            items.drop(1).map { (it as SettingsListItem.SettingItem).settingId },
        )
    }

    @Test
    fun aClickBeforeAnyPageViewNavigatesWithoutTracking() {
        val viewModel = viewModel()

        // Clicked on a new view model, before any page view has been tracked.
        viewModel.onSettingsItemClicked(SettingsItem.AddressBook)

        // getContentIfNotHandled hands the event out once, so this reads the navigation the click
        // produced.
        assertEquals(AccountSettingsAction.OpenAddressBook, viewModel.navigationEvent.value.getContentIfNotHandled())
        // The EventIdProvider was never called, so no analytics event was built for the click.
        assertTrue(tracked.isEmpty())
    }
}

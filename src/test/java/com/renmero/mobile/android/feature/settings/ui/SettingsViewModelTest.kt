/*
 * Drives SettingsViewModel through its logout path. Almost every dependency is a fake that answers
 * null, except the few members this path reads. The SettingsDelegate fake serves each errorFlow
 * request from the outcomes queue, so successive logout attempts see successive scripted LoadState
 * sequences. Its isEnabled answer of false keeps the store selector branch off. Main is set to
 * Unconfined so coroutines the view model launches run at once, and state can be read right after
 * each handleUiEvent.
 */
package com.renmero.mobile.android.feature.settings.ui

import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.settings.analytics.SettingsAnalyticsTracker
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import com.renmero.mobile.android.feature.settings.domain.usecase.MenuItemsUseCase
import com.renmero.mobile.android.feature.settings.ui.delegate.DeliveryDestinationsUpdater
import com.renmero.mobile.android.feature.settings.ui.delegate.LoadState
import com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The settings (more) page's view model on the logout path: the logout row opens the dialog; a failed logout turns
 * it into the retry dialog, a completed one (store selector off) refreshes the page.
 */
class SettingsViewModelTest {

    /**
     * Holds one entry per errorFlow call, consumed from the front. A call beyond the queued
     * entries makes removeFirst throw NoSuchElementException.
     */
    private val outcomes = ArrayDeque<List<LoadState>>()

    /**
     * A plain JVM test has no Android main looper, so anything launched on Main would fail without
     * this replacement.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Built inside each test, after the outcomes are queued. Each fake lambda gets the member name
     * and answers only the names it lists, returning null for all others.
     */
    private fun viewModel() = SettingsViewModel(
        fake(), FakePageViewTracker(), ClipboardCopier(null, null), fake(),
        fake { name, _ -> if (name == "getItemsFlow") emptyFlow<Any>() else null },
        fake(), MenuItemsUseCase(null, null, null, null, null, null, null, null, null),
        SettingsItemFactory(null, null, null, null), SettingsActionMapper(),
        fake<SettingsDelegate> { name, _ ->
            when (name) {
                "errorFlow" -> flowOf(*outcomes.removeFirst().toTypedArray())
                "isEnabled" -> false
                else -> null
            }
        },
        fake { name, _ -> if (name == "stateFlow") emptyFlow<Any>() else null },
        DeliveryDestinationsUpdater(fake()), fake(), fake(), fake(),
        SaltNotificationManager(Dispatchers.Unconfined) { 0L }, fake(), SettingsAnalyticsTracker(FakePageViewTracker()),
        IsFeatureEnabledUseCase { false },
    )

    @Test
    fun aFailedLogoutOffersRetryAndACompletedOneRefreshes() {
        // First logout attempt: loading, then failed.
        outcomes += listOf(LoadState.LoadingState.INSTANCE, LoadState.FailedState.INSTANCE)
        // Second attempt: loading, then completed.
        outcomes += listOf(LoadState.LoadingState.INSTANCE, LoadState.CompletedState.INSTANCE)
        val viewModel = viewModel()

        // Tapping the logout row only opens the confirmation dialog, shown in NORMAL style.
        viewModel.handleUiEvent(SettingItemClicked(SettingsMenuItem.Logout))
        assertEquals(DialogItem.DialogStyle.NORMAL, viewModel.state.value.style)

        viewModel.handleUiEvent(SettingsEvent.Logout)
        // After the failed run, the dialog switches to RETRY and the loading flag is cleared. A
        // loading flag still set would break the pair comparison.
        assertEquals(DialogItem.DialogStyle.RETRY to false, viewModel.state.value.let { it.style to it.isLoading })

        // The second attempt consumes the completed sequence. The refresh event is read once
        // through getContentIfNotHandled, and the dialog style becomes GONE.
        viewModel.handleUiEvent(SettingsEvent.Logout)
        assertEquals(DialogItem.ScreenEvent.Refresh, viewModel.resultFlow.value.getContentIfNotHandled())
        assertEquals(DialogItem.DialogStyle.GONE, viewModel.state.value.style)
    }
}

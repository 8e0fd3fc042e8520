/*
 * Renders the account settings list with Jetpack Compose and turns one-shot navigation events from
 * AccountSettingsViewModel into navigation routes. AccountSettingsScreen is the entry point: it
 * tells the view model to load items and track views, collects the state and navigation event
 * flows, and passes them to two children. AccountSettingsContent draws the state and sends clicks
 * back to the view model. AccountSettingsNavigationListener maps each pending action to a route
 * and calls back into the view model's navigate.
 */
package com.renmero.mobile.android.feature.settings.ui.account.view

import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem
import com.renmero.mobile.android.feature.settings.navigation.DeepLinkNavigationParams
import com.renmero.mobile.android.feature.settings.navigation.DeliveryPreferencesParams
import com.renmero.mobile.android.feature.settings.navigation.ManageAllNotificationsParams
import com.renmero.mobile.android.feature.settings.navigation.ManagePushNotificationsParams
import com.renmero.mobile.android.feature.settings.ui.SettingItemClicked
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsState
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsState.AccountSettingsAction
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsViewModel
import com.renmero.mobile.android.feature.settings.ui.view.SettingsItemKt
import com.renmero.mobile.android.lib.accessibilitysettings.navigation.AccessibilitySettingsNavigationParams
import com.renmero.mobile.android.lib.address.navigation.DeliveryAddressListParams
import com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsNavigator
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsParams
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import com.renmero.mobile.android.lib.wallet.navigation.WalletParams
import com.renmero.mobile.android.salt.components.divider.RenderSaltDivider

/**
 * The fragment is passed as a provider, so it is only fetched when a navigation action actually
 * needs it.
 */
@Composable
fun AccountSettingsScreen(
        fragmentProvider: () -> Fragment,
        viewModel: AccountSettingsViewModel = viewModel(),
) {
    // Keyed on Unit, so trackScreenView runs on every resume of the lifecycle owner, including
    // returns from screens opened here, not just on first composition.
    LifecycleResumeEffect(Unit) {
        viewModel.trackScreenView()
        // LifecycleResumeEffect requires the block to end with onPauseOrDispose; nothing needs
        // undoing on pause.
        onPauseOrDispose {}
    }

    // Runs once per entry into composition, not on recomposition. The flag is true on Android 13
    // (API 33) and above, which the view model can use to choose which items to load.
    LaunchedEffect(Unit) { viewModel.loadSettingsItems(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates emitted in the background are picked up on return.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val navigationState = viewModel.navigationEvent.collectAsStateWithLifecycle()
    AccountSettingsNavigationListener(
            eventState = navigationState.value,
            isReadOnly = viewModel.isReadOnlyContactDetailsEnabled(),
            onNavigate = viewModel::navigate,
            fragmentProvider = fragmentProvider,
    )
    AccountSettingsContent(
            state = state.value,
            onItemClick = viewModel::onSettingsItemClicked,
            onContentBlockClick = viewModel::onContentBlockActionClicked,
    )
}

/**
 * Stateless: it only draws the given state and reports clicks, so it can be previewed or tested
 * without a view model.
 */
@Composable
fun AccountSettingsContent(
        state: AccountSettingsState,
        onItemClick: (SettingsItem) -> Unit,
        onContentBlockClick: () -> Unit,
) {
    OspThemeContent {
        LazyColumn(
                modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = "account_settings_screen"),
        ) {
            // The content block is optional; when present it is the first row, above all settings
            // items.
            state.contentBlockUiModel?.let { contentBlock ->
                item {
                    ContentBlockComposable(
                            model = contentBlock,
                            onClick = onContentBlockClick,
                    )
                }
            }

            items(state.items) { item ->
                // 0: a clickable setting row, 1: a spacer followed by a divider
                when (SettingsItemMatcher.matchItem(item, 0)) {
                    0 -> {
                        // This branch assumes the matcher returns 0 only for SettingItem, or the
                        // cast fails. The click callback unwraps SettingItemClicked to hand the
                        // view model the plain SettingsItem.
                        SettingsItemKt.SettingItem(item as SettingsListItem.SettingItem,
                                { clicked: Any? ->
                                    onItemClick((clicked as SettingItemClicked).item as SettingsItem)
                                }, r.of(currentComposer), 0)
                    }

                    1 -> {
                        SettingsItemKt.SettingsSpacer(r.of(currentComposer), 0)
                        RenderSaltDivider()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/**
 * Composes nothing visible; it exists so each navigation event is handled as a side effect of
 * recomposition.
 */
@Composable
fun AccountSettingsNavigationListener(
        eventState: EventState<AccountSettingsAction>,
        isReadOnly: Boolean,
        onNavigate: (Navigator.Route) -> Unit,
        fragmentProvider: () -> Fragment,
) {
    // Returning before getContentIfNotHandled leaves the event unconsumed while no activity is
    // available, so it can still be handled on a later recomposition.
    val activity = LocalActivity.current ?: return
    // getContentIfNotHandled returns null after the first read, so recompositions with the same
    // EventState do not navigate twice.
    val action = eventState.getContentIfNotHandled() ?: return
    // The when has no else branch, so a new AccountSettingsAction fails to compile until it is
    // mapped here.
    val params = when (action) {
        AccountSettingsAction.OpenAccessibilitySettings -> AccessibilitySettingsNavigationParams(
                fragmentProvider(),
        )

        AccountSettingsAction.OpenAccountDetails -> ContactDetailsParams(
                fragmentProvider(),
                isReadOnly,
        )

        AccountSettingsAction.OpenAddressBook -> DeliveryAddressListParams(
                fragmentProvider(),
        )

        AccountSettingsAction.OpenAppearance -> AppearanceSettingsNavigator(
                fragmentProvider(),
        )

        AccountSettingsAction.OpenDeliveryPass -> SubscriptionNavigation.FragmentRoute(
                fragmentProvider(),
        )

        AccountSettingsAction.OpenDeliveryPreferences -> DeliveryPreferencesParams(fragmentProvider())
        AccountSettingsAction.OpenAllNotifications -> ManageAllNotificationsParams(fragmentProvider())
        AccountSettingsAction.OpenPushNotifications -> ManagePushNotificationsParams(fragmentProvider())
        AccountSettingsAction.OpenPaymentMethods -> WalletParams(fragmentProvider())
        is AccountSettingsAction.LaunchDeeplink -> DeepLinkNavigationParams(
                action.uri,
                action.extraParams,
                activity,
        )
    }
    // Every branch yields a value passed as a Navigator.Route, so each params type here must be
    // one.
    onNavigate(params)
}

/*
 * Turns clicked settings items into navigation. handleEvent sends each click to one of these: the
 * navigator registry with a params object built from the fragment, the login handler, the deep
 * link launcher or the chat controller. The store selector case has its own helper, which decides
 * whether to pass the result launcher. SettingsFragment calls clearSession from onDestroy.
 */
package com.renmero.mobile.android.feature.settings.ui

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.navigation.AccountSettingsParams
import com.renmero.mobile.android.feature.settings.navigation.AppLanguageManagementParams
import com.renmero.mobile.android.feature.settings.navigation.CustomerInformationListNavigationParams
import com.renmero.mobile.android.feature.settings.navigation.LoyaltyPointsParams
import com.renmero.mobile.android.lib.analyticsdebugger.navigation.AnalyticsDebuggerNavigator
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.ccai.CcaiController
import com.renmero.mobile.android.lib.developer.navigation.DebugNavigator
import com.renmero.mobile.android.lib.developer.navigation.FragmentManagerNavigator
import com.renmero.mobile.android.lib.developer.navigation.SettingsNavigator
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.product.fopconfigtool.navigation.FopConfigNavigator
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import javax.inject.Inject

/**
 * Two AuthLoginHandler instances are injected: authManager starts login and clears the session,
 * while loginManager handles logout.
 */
internal class SettingsNavigation @Inject constructor(
    private val router: NavigatorRegistry,
    private val authManager: AuthLoginHandler,
    private val loginManager: AuthLoginHandler,
    private val urlOpener: DeepLinkLauncher,
    private val chatSupport: CcaiController,
) {
    /**
     * Maps one clicked item to exactly one navigation call; storeSelectorResultLauncher is used
     * only in the StoreSelector case when its top flow is set.
     */
    fun handleEvent(
        event: DialogItem.Clicked,
        fragment: Fragment,
        storeSelectorResultLauncher: ActivityResultLauncher<*>,
    ) {
        // Object cases match by equality, while StoreSelector, Url and DeepLinkWithId are matched
        // with is because they carry data. Url parses its string into a Uri and passes an empty
        // extras map, whereas DeepLinkWithId passes its url and id as they are.
        when (event) {
            DialogItem.Clicked.Home -> navigateToHome(fragment)
            DialogItem.Clicked.OrderHistory -> navigateToOrderHistory(fragment)
            DialogItem.Clicked.AccountSettings -> router.navigate(AccountSettingsParams(fragment))
            // This navigator takes the fragment's child fragment manager instead of the fragment
            // itself, and Developer does the same.
            DialogItem.Clicked.FopConfig -> router.navigate(FopConfigNavigator(fragment.childFragmentManager))
            // requireActivity throws if the fragment is not attached to an activity, and so do the
            // Logout and deep link cases.
            DialogItem.Clicked.Login -> authManager.startLogin(fragment.requireActivity(), null)
            DialogItem.Clicked.DeveloperSettings -> router.navigate(SettingsNavigator(fragment))
            DialogItem.Clicked.Developer -> router.navigate(FragmentManagerNavigator(fragment.childFragmentManager))
            DialogItem.Clicked.AnalyticsDebugger -> router.navigate(AnalyticsDebuggerNavigator(fragment))
            is DialogItem.Clicked.StoreSelector -> navigateToStoreSelector(
                event,
                fragment,
                storeSelectorResultLauncher,
            )
            // Chat support starts without any fragment or activity.
            DialogItem.Clicked.ChatSupport -> chatSupport.start()
            DialogItem.Clicked.LoyaltyPoints -> router.navigate(LoyaltyPointsParams(fragment))
            DialogItem.Clicked.Subscription -> router.navigate(SubscriptionNavigation.FragmentRoute(fragment))
            DialogItem.Clicked.CustomerInformation ->
                router.navigate(CustomerInformationListNavigationParams(fragment))
            // Logout goes through loginManager, not the authManager used for login.
            DialogItem.Clicked.Logout -> loginManager.handleActivity(fragment.requireActivity())
            DialogItem.Clicked.Debug -> router.navigate(DebugNavigator(fragment))
            DialogItem.Clicked.AppLanguage -> router.navigate(AppLanguageManagementParams(fragment))
            is DialogItem.Clicked.Url ->
                urlOpener.launchDeepLink(fragment.requireActivity(), Uri.parse(event.url), emptyMap<String, Any>(), null)
            is DialogItem.Clicked.DeepLinkWithId ->
                urlOpener.launchDeepLink(fragment.requireActivity(), event.url, event.id, null)
        }
    }

    private fun navigateToHome(fragment: Fragment) {
        router.navigate(
            HomeNavigation.FromFragment(fragment),
        )
    }

    private fun navigateToOrderHistory(fragment: Fragment) {
        router.navigate(OrderListParams(fragment))
    }

    private fun navigateToStoreSelector(
        event: DialogItem.Clicked.StoreSelector,
        fragment: Fragment,
        storeSelectorResultLauncher: ActivityResultLauncher<*>,
    ) {
        // Only the top flow passes the caller's result launcher; the other branch leaves launcher
        // at its StoreSelectorParams default and passes only the activity.
        if (event.useTopFlow) {
            router.navigate(
                StoreSelectorParams(
                    launcher = storeSelectorResultLauncher,
                    activity = fragment.requireActivity(),
                ),
            )
        } else {
            router.navigate(
                StoreSelectorParams(
                    activity = fragment.requireActivity(),
                ),
            )
        }
    }

    fun clearSession() = authManager.clear()
}

package com.renmero.mobile.android.feature.staticcontent.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.feature.staticcontent.StaticContentResources
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A customer information page opens inside the calling screen's graph when a screen is given (even with an activity), else on the main screen; both with the page's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerInformationNavigatorTest {

    @Test
    fun aGivenScreenWinsOverTheActivity() {
        val opened = mutableListOf<Pair<Int, CustomerInformationDetailsFragmentArgs>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to CustomerInformationDetailsFragmentArgs.fromBundle(extras)
            }
        }
        val navigator = CustomerInformationNavigator(StaticContentNavigator(main))
        val host = hostFragment()
        val nav = NavHostController(host.requireContext()).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(host.requireView(), this)
        }

        navigator.navigate(CustomerInformationDetailsNavigationParams(host, host.requireActivity(), title = "Terms", contentPageId = "terms"))
        assertEquals(StaticContentResources.resourceId, nav.currentDestination!!.id)
        assertEquals("Terms", CustomerInformationDetailsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).title)
        assertEquals(emptyList<Any>(), opened)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigator.navigate(CustomerInformationDetailsNavigationParams(fromActivity = activity, title = "Privacy", contentPageId = "privacy"))
        assertEquals(listOf(StaticContentResources.resourceId to CustomerInformationDetailsFragmentArgs(title = "Privacy", contentPageId = "privacy")), opened)
    }
}

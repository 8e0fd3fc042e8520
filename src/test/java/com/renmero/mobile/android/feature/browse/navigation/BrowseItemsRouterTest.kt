/*
 * Drives the browse items navigator, built over its router with every feature flag off, from a
 * Robolectric activity and checks the one call the router makes on the main navigator. The
 * anonymous MainNavigator records each navigateToMain call as its destination plus the extras read
 * back into BrowseItemsFragmentArgs.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.BrowseViewIds
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The browse items route from an activity (as search entry sends "all products") opens the items page of the main screen with the page id and an empty title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseItemsRouterTest {

    @Test
    fun fromAnActivityTheMainScreenOpensTheItemsPage() {
        // Each entry is one navigateToMain call; single() below fails the test if main was opened
        // zero times or more than once.
        val opened = mutableListOf<Pair<Int, BrowseItemsFragmentArgs?>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            // Always true, so any availability check the router makes passes and the route to main
            // is taken.
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to BrowseItemsFragmentArgs.fromBundle(extras)
            }
        }
        // setup() takes the activity through create, start and resume, so the navigator works with
        // a live Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The flag lambda answers false for every flag; title is null here and is expected to come
        // out as an empty string.
        BrowseItemsNavigator(BrowseItemsRouter(IsFeatureEnabledUseCase { false }, main))
            .navigate(BrowseItemsParams(activity = activity, title = null, pageId = PageId.ALL_SHOP_PRODUCTS))

        val (destination, args) = opened.single()
        assertEquals(BrowseViewIds.listViewId, destination)
        // Both fields sit in one list, so a failure shows the title and the page id together.
        assertEquals(listOf<Any?>("", PageId.ALL_SHOP_PRODUCTS), listOf(args?.title, args?.pageId))
    }
}

/*
 * Feeds three URIs to the category deep link handler and checks the Boolean each call returns and
 * the navigations recorded, in order. The handler is built with every flag off over a
 * MainNavigator that reports main as available and appends each destination and its extras Bundle.
 * The refused link adds no entry, so the list ends with exactly two.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.BrowseViewIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Category links: the bare categories path opens browse, a category path opens that category's list with the link's sort. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryDeepLinkHandlerTest {

    @Test
    fun categoryLinksOpenBrowseOrTheCategorysList() {
        // One entry per navigateToMain call, keeping the raw extras so single keys can be read
        // back.
        val opened = mutableListOf<Pair<Int, Bundle>>()
        val handler = CategoryDeepLinkHandler(IsFeatureEnabledUseCase { false }, object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The Boolean reports whether the handler took the link; emptyMap() passes no extra
        // parameters.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/categories"), emptyMap()))
        // The path after categories carries a name and the id 123, and the sortBy query value is
        // expected back as the sort option id.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/categories/fresh/123?sortBy=price"), emptyMap()))
        // A path outside categories returns false and must not navigate.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket"), emptyMap()))

        // Order matters: the bare path maps to ViewIds.browse and the category path to the browse
        // list view.
        assertEquals(listOf(ViewIds.browse, BrowseViewIds.listViewId), opened.map { it.first })
        assertEquals("123", opened[1].second.getString("categoryId"))
        // The untyped getParcelable(String) is deprecated from API 33 on; the suppression only
        // quiets that warning.
        @Suppress("DEPRECATION")
        assertEquals("price", (opened[1].second.getParcelable<SortAndFilterArguments>("sortAndFilters"))?.sortOptionId)
    }
}

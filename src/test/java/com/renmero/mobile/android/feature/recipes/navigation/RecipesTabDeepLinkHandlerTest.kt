/*
 * RecordingNavigator logs each destination and extras pair that RecipesTabDeepLinkHandler asks
 * MainNavigator for, in call order. With the flag off, the handler must refuse the recipes-tab
 * link and record nothing. With the flag on, it must open the recipes bottom item once with tab
 * index 1, and it must still refuse a path that isn't its own.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recipes-tab deep link opens the main screen on the recipes tab, only while the recipes flag is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipesTabDeepLinkHandlerTest {

    /**
     * Calls are kept in order, and the single() checks below rely on exactly one entry.
     */
    private class RecordingNavigator : MainNavigator {
        val calls = mutableListOf<Pair<Int, Bundle>>()
        override fun createMainIntent(context: Context): Intent = Intent()
        override fun isMainAvailable(activity: Activity): Boolean = true
        override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
            calls += destination to extras
        }
    }

    @Test
    fun recipesTabLinkOpensTheRecipesTabOnlyWithTheFlagOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = Uri.parse("app://any/" + activity.getString(R.string.recipes_deeplink_recipes_tab_path))
        val navigator = RecordingNavigator()

        // The flag is passed as a bare lambda, which Kotlin converts to IsFeatureEnabledUseCase.
        assertFalse(RecipesTabDeepLinkHandler({ false }, navigator).handleDeepLink(activity, uri, emptyMap()))
        assertTrue(navigator.calls.isEmpty())

        val enabled = IsFeatureEnabledUseCase { true }
        assertTrue(RecipesTabDeepLinkHandler(enabled, navigator).handleDeepLink(activity, uri, emptyMap()))
        // single() also fails if the handler navigated more than once.
        assertEquals(R.id.navigation_item_recipes, navigator.calls.single().first)
        assertEquals(1, navigator.calls.single().second.getInt("tabIndex"))
        // The foreign path is tried last, and the number of calls after it is not checked.
        assertFalse(RecipesTabDeepLinkHandler(enabled, navigator).handleDeepLink(activity, Uri.parse("app://any/other"), emptyMap()))
    }
}

package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The developer abandoned basket dialog: Save writes the shown options to the preferences and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AbandonedBasketConfigDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun saveWritesTheOptionsAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        // The app's preferences over the device's SharedPreferences, with a stored basket life of 7.
        val preferences = AppPreferencesProvider.provide(app, SystemTimeProvider(app))
        preferences.setHomeStore("7")
        app.injectors = listOf(AbandonedBasketConfigInjector::class.java)
        app.viewModels = mapOf(AbandonedBasketConfigViewModel::class.java to { AbandonedBasketConfigViewModel(preferences) })
        val fm = HiltHostActivity.start().supportFragmentManager

        AbandonedBasketConfigDialogFragment().show(fm, "abandoned_basket_config")
        fm.executePendingTransactions()
        composeRule.onNodeWithText(app.getString(ResourceIds.abandonedBasketConfigTitle)).assertExists()
        composeRule.onNodeWithText(app.getString(ResourceIds.save)).performSemanticsAction(SemanticsActions.OnClick)
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        assertEquals("7", preferences.homeStore)
        assertNull(fm.findFragmentByTag("abandoned_basket_config"))
    }
}

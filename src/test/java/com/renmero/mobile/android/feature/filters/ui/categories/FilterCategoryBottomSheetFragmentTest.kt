package com.renmero.mobile.android.feature.filters.ui.categories

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The category filter sheet opened by its launcher, as browse opens it: tapping a category tracks the choice and hands
 * it to the opening screen; a result without a category reaches nobody.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterCategoryBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    @Config(application = HiltStandInApp::class)
    fun aTappedCategoryIsTrackedAndGoesBackToTheOpeningScreen() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val tracked = mutableListOf<AnalyticsEvent>()
        app.injectors = listOf(FilterCategoryFragmentInjector::class.java)
        app.viewModels = mapOf(
            FilterCategoriesViewModel::class.java to { handle ->
                FilterCategoriesViewModel(handle, EventIdProvider { event -> tracked.add(event); UUID.randomUUID() })
            },
        )
        val activity = HiltHostActivity.start()
        val dairy = Category(categoryId = "c2", name = "Dairy", productCount = 4, retailerCategoryId = null)
        val received = mutableListOf<Any?>()
        val launcher = FilterCategoryDialogController()

        launcher.showFilters(activity.supportFragmentManager, activity) { received.add(it) }
        launcher.showSelectedFilters(activity.supportFragmentManager, listOf(dairy), UUID.randomUUID())
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText("Dairy").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, tracked.size)
        assertEquals(listOf<Any?>(dairy), received)
    }

    @Test
    fun aResultWithoutACategoryReachesNobody() {
        var delivered = false
        FilterCategoryDialogController.deliverCategoryResult({ delivered = true }, "FilterCategoryDialogRequest", Bundle())
        assertTrue(!delivered)
    }
}

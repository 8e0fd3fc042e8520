package com.renmero.mobile.android.feature.filters.ui.categories

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The category filter sheet opened by its launcher, as browse opens it: tapping a category hands it to the opening screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FilterCategoryBottomSheetFragmentHiltTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aTappedCategoryGoesBackToTheOpeningScreen() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(FilterCategoryFragmentInjector::class.java)
        app.viewModels = mapOf(FilterCategoriesViewModel::class.java to { handle -> FilterCategoriesViewModel(handle, EventIdProvider { UUID.randomUUID() }) })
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

        assertEquals(listOf<Any?>(dairy), received)
    }
}

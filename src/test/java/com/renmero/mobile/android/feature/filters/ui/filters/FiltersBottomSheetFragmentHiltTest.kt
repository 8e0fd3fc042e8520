package com.renmero.mobile.android.feature.filters.ui.filters

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The filters sheet as a Hilt fragment: it lists the groups it is opened with, and opening one is tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FiltersBottomSheetFragmentHiltTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetListsItsGroupsAndTracksAnOpenedGroup() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val tracked = mutableListOf<AnalyticsEvent>()
        app.injectors = listOf(FiltersFragmentInjector::class.java)
        app.viewModels = mapOf(
            FiltersViewModel::class.java to { handle ->
                FiltersViewModel(handle, FiltersDialogAnalytics(), EventIdProvider { event -> tracked.add(event); UUID.randomUUID() })
            },
        )
        val brand = FilterGroup(id = "brand", label = "Brand", isTopLevel = false, filters = listOf(Filter(id = "a", label = "A", isSelected = true)))
        val fm = HiltHostActivity.start().supportFragmentManager

        FiltersBottomSheetFragment.newInstance(listOf(brand), UUID.randomUUID()).show(fm, "filters")
        fm.executePendingTransactions()

        composeRule.onNodeWithText("Brand").assertExists()
        composeRule.onNodeWithTag("GroupItem brand").performClick()
        composeRule.waitForIdle()
        assertEquals("brand", (tracked.single() as FiltersDialogAnalytics.FiltersSheetEvent).groupId)
    }
}

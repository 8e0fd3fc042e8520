package com.renmero.mobile.android.feature.carriers.ui

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The slot calendar sheet: a listed date picked and closed comes back as that same day; unlisted days cannot be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aPickedDateComesBackAsThatDay() {
        // The picker shows the month of today in the default time zone; the test's days must be in that month.
        val today = LocalDate.now()
        val bookable = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        val unlisted = today.withDayOfMonth(if (bookable.dayOfMonth == 1) 3 else 4)
        val closed = mutableListOf<LocalDate?>()
        composeRule.setContent {
            OspThemeContent {
                CalendarBottomSheet(true, CalendarModal(setOf(bookable), setOf(today.year), today.year..today.year), { closed += it })
            }
        }
        composeRule.waitForIdle()

        // Each day reads as its full date ("Tuesday, December 1, 2026").
        composeRule.onNode(hasText(" ${bookable.dayOfMonth}, ${today.year}", substring = true)).performClick()
        composeRule.onNode(hasText(" ${unlisted.dayOfMonth}, ${today.year}", substring = true)).performClick()
        composeRule.onNodeWithText("common__components__bottom_sheet_date_close_label").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf<LocalDate?>(bookable), closed)
    }
}

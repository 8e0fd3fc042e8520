package com.renmero.mobile.android

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragment
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragmentInjector
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sort command opens the sort sheet over the calling screen (in its child fragments), listing the options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ShowSortDialogImplTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun showOpensTheSortSheetOverTheScreen() {
        (RuntimeEnvironment.getApplication() as HiltStandInApp).injectors = listOf(FopSortingBottomSheetFragmentInjector::class.java)
        val activity = HiltHostActivity.start()
        val screen = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

        ShowSortDialogImpl().show(screen, listOf(SortOption("relevance", "Relevance", true), SortOption("price-asc", "Lowest price", false)))
        screen.childFragmentManager.executePendingTransactions()

        assertTrue(screen.childFragmentManager.findFragmentByTag("FopSortingBottomSheetFragment") is FopSortingBottomSheetFragment)
        composeRule.onNodeWithText("Lowest price").assertExists()
    }
}

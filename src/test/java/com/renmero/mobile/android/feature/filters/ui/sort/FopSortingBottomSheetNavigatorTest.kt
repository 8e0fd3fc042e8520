package com.renmero.mobile.android.feature.filters.ui.sort

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sort sheet hands the chosen sort option id back to the screen that opened it; a closed sheet
 * with no choice hands back nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FopSortingBottomSheetNavigatorTest {

    @Test
    fun onlyAChosenSortOptionReachesTheOpeningScreen() {
        val received = mutableListOf<Any?>()
        FopSortingBottomSheetNavigator.deliverResult(
            { received.add(it) },
            "FopSortingBottomSheetFragmentRequest",
            bundleOf("FopSortingBottomSheetFragmentResult" to "price-asc"),
        )
        FopSortingBottomSheetNavigator.deliverResult({ received.add(it) }, "FopSortingBottomSheetFragmentRequest", Bundle())
        assertEquals(listOf<Any?>("price-asc"), received)
    }
}

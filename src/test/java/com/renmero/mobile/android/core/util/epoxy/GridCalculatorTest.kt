/*
 * Checks how many items of each kind fit in a row for a given column count.
 */
package com.renmero.mobile.android.core.util.epoxy

import android.app.Application
import com.renmero.mobile.android.core.util.ContextValueProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridCalculatorTest {

    /**
     * The column count comes from the provider lambda, so each test fixes it directly instead of
     * reading resources.
     */
    private fun calculator(columns: Int) = GridCalculator(RuntimeEnvironment.getApplication(), ContextValueProvider { columns })

    @Test
    fun gridItemsShareTheRowAndFullWidthItemsTakeIt() {
        // Fop shares the row, one per column, while the banner takes the whole row.
        assertEquals(3, calculator(3).numPerRow(Fop))
        assertEquals(1, calculator(3).numPerRow(HorizontalBannerAboveGrid))
        // With zero columns, DeliveryCard gets no count at all.
        assertNull(calculator(0).numPerRow(DeliveryCard))
    }
}

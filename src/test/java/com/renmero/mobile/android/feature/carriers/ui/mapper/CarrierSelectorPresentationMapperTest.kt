/*
 * Checks how CarrierSelectorPresentationMapper builds the selector state from carriers and then
 * rearranges it when an option is picked. The state from buildSelectorState feeds selectOption,
 * and the first result of selectOption feeds the second call, so the two picks in the second test
 * depend on each other.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.slot.domain.model.CarrierInfo
import com.renmero.mobile.android.lib.slot.domain.model.SlotBookingType
import com.renmero.mobile.android.lib.slot.domain.model.SlotTimesDisplayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The carrier selector: carriers then collection, a row cut to the columns, and how a pick reorders the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarrierSelectorPresentationMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val mapper = CarrierSelectorPresentationMapper(app.resources, MoneyPresentationFormatter({ Locale.UK }, app.resources, app))
    /**
     * The id the mapper gives the collection option, which is appended after the carriers.
     */
    private val collection = DeliveryMethod.CUSTOMER_COLLECTION.id

    private fun carrier(id: String) =
        CarrierInfo(id, "Carrier $id", "https://icons/$id.png", id, SlotTimesDisplayType.Exact, SlotBookingType.Grid)

    /**
     * Three carriers and three columns with nothing selected; both tests start from this state.
     */
    private val state = mapper.buildSelectorState(listOf(carrier("a"), carrier("b"), carrier("c")), emptyMap(), columnsCount = 3, selectedId = null)

    @Test
    fun `collection comes after the carriers and the row holds only the columns`() {
        // There are four options but only three columns, so the row holds the carriers alone,
        // showMore is set and the first carrier becomes the selection.
        assertEquals(listOf("a", "b", "c", collection), state.options.map { it.id })
        assertEquals(listOf("a", "b", "c"), state.rows.map { it.id })
        assertTrue(state.showMore)
        assertEquals("a", state.selectedId)
    }

    @Test
    fun `a pick outside the row moves to its front, a pick inside keeps the order`() {
        // Collection was outside the row, so it moves to the front and the row's last entry, c,
        // drops out.
        val moved = mapper.selectOption(state, collection, columnsCount = 3)
        assertEquals(listOf(collection, "a", "b"), moved.rows.map { it.id })
        val kept = mapper.selectOption(moved, "b", columnsCount = 3)
        assertEquals(listOf(collection, "a", "b") to "b", kept.rows.map { it.id } to kept.selectedId)
    }
}

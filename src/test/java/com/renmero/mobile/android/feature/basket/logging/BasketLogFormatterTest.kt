/*
 * Checks the three log text forms of BasketLogFormatter.INSTANCE: a single BasketChange, a list
 * that mixes changes with other values, and a BasketItemUpdateResult.
 */
package com.renmero.mobile.android.feature.basket.logging

import com.renmero.mobile.android.feature.basket.data.BasketItemUpdateResult
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import org.junit.Assert.assertEquals
import org.junit.Test

class BasketLogFormatterTest {

    private fun change(id: String, delta: Int, selected: Boolean, selectionChange: Boolean) =
        BasketChange(id, id, delta, selected, selectionChange, null)

    @Test
    fun aChangeShowsItsSelectionFlagAndSignedDelta() {
        // ☑ marks a selected item and ☐ an unselected one. The extra "!" appears only when the
        // fourth argument is true. A positive delta gets "+", so 2 prints "+2", while 0 prints a
        // plain "0".
        assertEquals("{A ☑! +2}", BasketLogFormatter.INSTANCE.formatItem(change("A", 2, true, true)))
        assertEquals("{B ☐ -1}", BasketLogFormatter.INSTANCE.formatItem(change("B", -1, false, false)))
        assertEquals("{C ☐ 0}", BasketLogFormatter.INSTANCE.formatItem(change("C", 0, false, false)))
    }

    @Test
    fun aListJoinsItsElementsAndAResultNamesItsError() {
        // An element that is not a change, such as "x", is printed as it is. Elements are joined
        // with ", " inside brackets.
        assertEquals(
            "[{A ☑ +1}, x]",
            BasketLogFormatter.INSTANCE.formatList(listOf(change("A", 1, true, false), "x")),
        )
        assertEquals("[]", BasketLogFormatter.INSTANCE.formatList(emptyList<Any>()))
        // The error is written in Throwable's toString form: the class name, ": ", then the
        // message.
        assertEquals(
            "{fromBasket? true error: java.lang.IllegalStateException: boom}",
            BasketLogFormatter.INSTANCE.formatResult(BasketItemUpdateResult(fromBasket = true, error = IllegalStateException("boom"))),
        )
    }
}

package com.renmero.mobile.android.core.ui.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The shown/hidden decision that onShown runs in its effect, pass by pass. */
class ShownKtTest {

    @Test
    fun withFireOnceScrollingOutAndBackInDoesNotCallOnShownAgain() {
        var shown = 0
        val visibleState = ShownKt.createShownState()
        val shownState = ShownKt.createShownState()
        for (visible in listOf(true, false, true)) {
            ShownKt.setVisibleFlag(visibleState, visible)
            // Compose disposes each pass's effect before running the next one.
            ShownKt.onShownEffect(true, true, { shown++ }, {}, visibleState, shownState, null).dispose()
        }
        assertEquals(1, shown)
    }
}

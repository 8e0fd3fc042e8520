package com.renmero.mobile.android.lib.composablepage.ui.util

import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Composable pages render floating components outside the scrolling layout: they are pulled out of rows and columns
 * at any depth (depth-first), the containers stay in place, and the page's size is handed to the predicate.
 */
class FloatingComponentsExtractorTest {

    @Test
    fun floatingComponentsLeaveTheirContainersAtAnyDepth() {
        val layout = LayoutItem.Column(
            1,
            listOf(
                LayoutItem.Component("banner"),
                LayoutItem.Row(listOf(LayoutItem.Component("fab"), LayoutItem.Component("grid"))),
                LayoutItem.Component("sticky"),
            ),
        )
        val sizes = mutableSetOf<ConfigSize>()
        val result = FloatingComponentsExtractor.extractFloatingComponents(layout, ConfigSize.TABLET) { size, id ->
            sizes += size
            id == "fab" || id == "sticky"
        }

        assertEquals(
            LayoutItem.Column(1, listOf(LayoutItem.Component("banner"), LayoutItem.Row(listOf(LayoutItem.Component("grid"))))),
            result.item,
        )
        assertEquals(listOf(LayoutItem.Component("fab"), LayoutItem.Component("sticky")), result.floatingComponents)
        assertEquals(setOf(ConfigSize.TABLET), sizes)

        assertEquals(emptyList<LayoutItem.Component>(), FloatingComponentsExtractor.extractFloatingComponents(layout, ConfigSize.MOBILE, null).floatingComponents)
    }
}

/*
 * Round-trips domain page layouts through ComposablePageEntityMapper's stored form.
 * toPageWithConfigs builds the stored tree with config and parent links, and toComposablePage
 * reads it back. The reading side is where invalid layouts are refused.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.mapper

import com.renmero.mobile.android.feature.composablepage.data.database.model.PageWithConfigs
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stored page layouts: a page reads back as it was saved, each item under its parent; a page without a mobile layout or with an empty row is rejected. */
class ComposablePageEntityMapperTest {

    private val mapper = ComposablePageEntityMapper()

    private fun page(size: ConfigSize, root: LayoutItem) = ComposablePage(
        "order-confirmation",
        PageConfigurations(listOf(PageConfig(PageLayout(WidthType.FIXED, root), size))),
    )

    /**
     * A nested tree: a column whose second child is a row of two components, so the row sits at
     * index 1 in its parent.
     */
    private val layout = LayoutItem.Column(
        12,
        listOf(LayoutItem.Component("header"), LayoutItem.Row(listOf(LayoutItem.Component("left"), LayoutItem.Component("right")))),
    )

    /**
     * True only when reading back throws InvalidComposablePageEntityException. No exception, or an
     * exception of any other type, gives false.
     */
    private fun rejected(stored: PageWithConfigs) =
        runCatching { mapper.toComposablePage(stored) }.exceptionOrNull() is InvalidComposablePageEntityException

    @Test
    fun aSavedPageReadsBackTheSameWithEachItemUnderItsParent() {
        val stored = mapper.toPageWithConfigs(page(ConfigSize.MOBILE, layout))

        assertEquals(page(ConfigSize.MOBILE, layout), mapper.toComposablePage(stored))
        val config = stored.configs.single()
        // The root item points at its config's id.
        assertEquals(config.config.id, config.rootItem.item.configId)
        // children[1] is the Row, since the header component comes first.
        val row = config.rootItem.children[1]
        assertEquals(config.rootItem.item.id, row.item.parentId)
        // Both row children point back at the row.
        assertEquals(listOf(row.item.id, row.item.id), row.children.map { it.item.parentId })
    }

    @Test
    fun aPageWithoutAMobileLayoutOrWithAnEmptyRowIsRejected() {
        // Saving a tablet-only page does not throw; the missing mobile layout is caught only when
        // the page is read back.
        assertEquals(true, rejected(mapper.toPageWithConfigs(page(ConfigSize.TABLET, layout))))
        // A row holding only an empty row is likewise stored without error, then refused on read.
        assertEquals(true, rejected(mapper.toPageWithConfigs(page(ConfigSize.MOBILE, LayoutItem.Row(listOf(LayoutItem.Row(emptyList())))))))
    }
}

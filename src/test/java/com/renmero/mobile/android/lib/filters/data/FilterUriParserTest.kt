/*
 * Parses URLs with Robolectric's android.net.Uri and checks the arguments FilterUriParser builds.
 * sortBy becomes the sort option and sublocationId the category id. Every other query name becomes
 * a filter group, in query order.
 */
package com.renmero.mobile.android.lib.filters.data

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterUriParserTest {

    @Test
    fun sortAndSublocationAreTakenOutOfTheFilterGroups() {
        val uri = Uri.parse("https://shop.test/browse?sortBy=price&sublocationId=c1&size=s,m&organic=true")

        val args = FilterUriParser.toSortAndFilterArguments(uri.queryParameterNames, uri)

        assertEquals("price", args.sortOptionId)
        assertEquals("c1", args.filterCategory?.categoryId)
        // Only the names left after sortBy and sublocationId become groups, each value a selected filter.
        assertEquals(listOf("size", "organic"), args.filters?.map { it.id })
        val size = args.filters!!.first()
        // "size=s,m" splits on commas into two filters, "s" and "m", each marked selected.
        assertEquals(listOf("s", "m"), size.filters.map { it.id })
        assertEquals(listOf(true, true), size.filters.map { it.isSelected })
        // The first group is not top level and the second is.
        assertEquals(false, size.isTopLevel)
        assertEquals(true, args.filters!![1].isTopLevel)
    }

    @Test
    fun noFilterNamesGiveNoFilterList() {
        val uri = Uri.parse("https://shop.test/browse?sortBy=name")

        val args = FilterUriParser.toSortAndFilterArguments(uri.queryParameterNames, uri)

        assertEquals("name", args.sortOptionId)
        assertNull(args.filterCategory)
        // With only sortBy, filters is null rather than an empty list, and there is no category.
        assertNull(args.filters)
    }
}

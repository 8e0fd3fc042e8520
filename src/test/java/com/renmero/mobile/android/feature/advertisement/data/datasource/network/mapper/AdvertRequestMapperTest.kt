/*
 * Checks which filter selections AdvertRequestMapper.buildFilters puts into an advert request.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdvertRequestMapperTest {

    private val mapper = AdvertRequestMapper()

    /**
     * The id doubles as the group's name, and the third argument is false for every group.
     */
    private fun group(id: String, vararg filters: Filter) = FilterGroup(id, id, false, filters.toList())

    @Test
    fun onlySelectedFiltersOfKnownGroupsAreSent() {
        val filters = mapper.buildFilters(
            listOf(
                group("brands", Filter("b1", "B1", true), Filter("b2", "B2", false)),
                group("dietary-lifestyle", Filter("d1", "D1", false)),
                group("other", Filter("o1", "O1", true)),
            ),
            null,
        )

        // Only b1 is kept. The selected o1 is dropped because its group is "other", and dietary,
        // with nothing selected, is null rather than an empty list.
        assertEquals(listOf("b1"), filters?.brands)
        assertNull(filters?.dietaryAndLifestyle)
        assertNull(filters?.booleanFilters)
    }

    @Test
    fun noSelectionAndNoSubcategorySendNoFilters() {
        // With no selection and no subcategory the whole result is null, while a subcategory alone
        // gives a result.
        assertNull(mapper.buildFilters(listOf(group("brands", Filter("b1", "B1", false))), null))
        assertEquals("sub", mapper.buildFilters(null, "sub")?.subcategoryId)
    }
}

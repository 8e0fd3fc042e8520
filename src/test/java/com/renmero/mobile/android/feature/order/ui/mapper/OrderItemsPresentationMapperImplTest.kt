/*
 * Runs the order items mapper with a simple image URL lambda and the test application's resources,
 * using only empty product lists.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.app.Application
import com.renmero.mobile.android.network.ImageUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The order items section: none while the feature is off or for no past products, else one unnamed group under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderItemsPresentationMapperImplTest {

    private val mapper = OrderItemsPresentationMapperImpl(
        ImageUrlProvider { id, size -> "$id@$size" },
        RuntimeEnvironment.getApplication().resources,
    )

    @Test
    fun noSectionWhenOffOrWithoutPastProducts() {
        // With the feature off, map returns null even though a title is given.
        assertNull(mapper.map("Group", emptyList(), isOrderItemsEnabled = false))
        // The past-items mapping has no flag; an empty list alone gives null.
        assertNull(mapper.mapPastOrderItems("Past", emptyList()))
    }

    @Test
    fun aSectionCarriesItsTitleAndOneGroup() {
        // With the feature on, even an empty product list gives a section.
        val section = mapper.map("Group", emptyList(), isOrderItemsEnabled = true)!!
        assertEquals("Group", section.title)
        assertEquals(listOf(""), section.itemsPerGroup.map { it.groupName })
    }
}

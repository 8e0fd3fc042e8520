package com.renmero.mobile.android.lib.address.ui.addresslist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.StyleIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The title of the collection-point list (carriers' collection address screen): a search term wins over a located
 * search, which wins over the plain count; the count picks the plural and fills it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressCountFormatterTest {

    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val formatter = AddressCountFormatter(resources)

    @Test
    fun theTitleFormFollowsSearchTermThenLocationThenCount() {
        assertEquals(resources.getQuantityString(StyleIds.addressCountWithLabel, 3, 3), formatter.formatQuantity(3, "Leeds", true))
        assertEquals(resources.getQuantityString(StyleIds.addressCountSelected, 1, 1), formatter.formatQuantity(1, null, true))
        assertEquals(resources.getQuantityString(StyleIds.addressCount, 5, 5), formatter.formatQuantity(5, null, false))
    }
}

package com.renmero.mobile.android.core.service.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PageIdTest {

    @Test
    fun fromValueFindsThePageWithThatId() {
        assertEquals(PageId.PRODUCT_RANGE, PageId.fromValue(PageId.PRODUCT_RANGE.id))
        assertEquals(PageId.SLOT_BOOKING_CALENDAR, PageId.fromValue(PageId.SLOT_BOOKING_CALENDAR.id))
    }

    @Test
    fun fromValueThrowsForAnIdThatNamesNoPage() {
        assertThrows(NoSuchElementException::class.java) { PageId.fromValue("no such page") }
    }
}

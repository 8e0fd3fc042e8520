/*
 * Checks the lookup helpers on several enums. PageId.fromValue accepts an id or a constant name
 * and gives null for unknown or null input. AddToCartType.fromValue matches only its value.
 * ContentSource falls back to UNKNOWN for null. FeatureFlag recognises only its own ids.
 */
package com.renmero.mobile.android.core.analytics

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreLookupsTest {

    @Test
    fun pageIdIsFoundByIdOrNameAndUnknownGivesNull() {
        assertEquals(PageId.SEARCH, PageId.fromValue(PageId.SEARCH.id))
        assertEquals(PageId.SEARCH, PageId.fromValue("SEARCH"))
        assertNull(PageId.fromValue("no such page"))
        assertNull(PageId.fromValue(null))
    }

    @Test
    fun addToCartTypeIsFoundByItsValueOnly() {
        assertEquals(AddToCartType.QUICK_ADD, AddToCartType.fromValue(AddToCartType.QUICK_ADD.value))
        assertNull(AddToCartType.fromValue("no such type"))
    }

    @Test
    fun contentSourceFallsBackToUnknownAndOnlyCitrusAdIsSponsored() {
        assertEquals(ContentSource.CITRUS_AD, ContentSource.fromValue("citrus_ad"))
        // fromName is given the lower-case text contentful and still yields CONTENTFUL.
        assertEquals(ContentSource.CONTENTFUL, ContentSource.fromName("contentful"))
        assertEquals(ContentSource.UNKNOWN, ContentSource.get(null))
        assertTrue(ContentSource.CITRUS_AD.isSponsored)
        assertFalse(ContentSource.CONTENTFUL.isSponsored)
    }

    @Test
    fun featureFlagIdsAreKnownAndOthersAreNot() {
        assertTrue(FeatureFlag.isKnown(FeatureFlag.DARK_MODE.id))
        assertFalse(FeatureFlag.isKnown("not-a-flag"))
        // Only the sizes are compared: getAllFlags must return as many flags as there are
        // FeatureFlag constants.
        assertEquals(FeatureFlag.entries.size, FeatureFlag.getAllFlags().size)
    }
}

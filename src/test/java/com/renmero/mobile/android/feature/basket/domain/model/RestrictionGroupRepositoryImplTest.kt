package com.renmero.mobile.android.feature.basket.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A restriction group fills up with its items' contributions: an addition that would pass the
 * group's limit is refused and leaves the quantity as it was; a removal is always applied.
 */
class RestrictionGroupRepositoryImplTest {

    private val repository = RestrictionGroupRepositoryImpl()

    @Test
    fun additionPastTheLimitIsRefusedAndRemovalApplied() {
        repository.setQuantities(mapOf("wine" to 0.5))

        assertTrue(repository.tryAdjust("wine", 0.5))
        assertFalse(repository.tryAdjust("wine", 0.25))
        assertEquals(1.0, repository.getQuantity("wine"), 1e-9)

        assertTrue(repository.tryAdjust("wine", -0.75))
        assertEquals(0.25, repository.getQuantity("wine"), 1e-9)
    }
}

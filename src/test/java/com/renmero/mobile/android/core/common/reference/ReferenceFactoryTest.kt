/*
 * Checks that ReferenceFactory.isReserved accepts SlotReference.EMPTY and rejects a slot that
 * carries a reference.
 */
package com.renmero.mobile.android.core.common.reference

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReferenceFactoryTest {

    @Test
    fun onlyASlotWithoutAReferenceIsReserved() {
        assertTrue(ReferenceFactory.isReserved(SlotReference.EMPTY))
        assertFalse(ReferenceFactory.isReserved(SlotReference("1")))
    }
}

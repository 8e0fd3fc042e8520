package co.lorbemex.android.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The smart action manager builds its enabled action list with addIfFlagAndNotNull.
 */
class ListExtensionsTest {

    @Test
    fun addsOnlyFlaggedNonNullItems() {
        val list = arrayListOf("verify")
        list.addIfFlagAndNotNull(true, "photo")
            .addIfFlagAndNotNull(null, "video")
            .addIfFlagAndNotNull(false, "text")
            .addIfFlagAndNotNull(true, null)
        assertEquals(listOf("verify", "photo"), list)
    }
}

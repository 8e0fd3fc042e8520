package co.lorbemex.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The typed reads of the custom data that the SDK sends with a chat or call: a value is returned
 * only under its own type, and a repeated key replaces the whole entry.
 */
class UjetCustomDataTest {

    @Test
    fun numbersAreReadOnlyUnderTheirOwnType() {
        val data = UjetCustomData()
        data.put("count", "Count", 3)
        data.put("ratio", "Ratio", 1.5f)

        assertEquals(3, data.getInt("count"))
        assertEquals(0.0f, data.getFloat("count"), 0.0f)
        assertEquals(1.5f, data.getFloat("ratio"), 0.0f)
        assertEquals(0, data.getInt("ratio"))
        assertEquals(0, data.getInt("missing"))
    }

    @Test
    fun aRepeatedKeyReplacesTheEntryWhateverItsType() {
        val data = UjetCustomData()
        data.put("flag", "Flag", 7)
        data.put("flag", "Flag", true, invisibleToAgent = true)

        assertTrue(data.getBoolean("flag"))
        assertEquals(0, data.getInt("flag"))
        assertEquals(true, data.getData()["flag"]?.get("invisible_to_agent"))
        assertFalse(data.getBoolean("other"))
        assertNull(data.getString("other"))
    }
}

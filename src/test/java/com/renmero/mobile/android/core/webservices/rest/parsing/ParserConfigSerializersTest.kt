/*
 * Reads and writes money, instants and times through the contextual serializers registered in the
 * default Json, comparing each decoded value and each encoded string.
 */
package com.renmero.mobile.android.core.webservices.rest.parsing

import java.time.LocalTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.json.Json
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The API's own JSON forms of money, instants and times, as the app's default Json reads and writes them. */
@OptIn(ExperimentalTime::class)
class ParserConfigSerializersTest {

    private val json: Json = ParserConfig.createDefaultJson()

    /**
     * Looks up the contextual serializer for the type; the double bang fails the test if none is
     * registered.
     */
    private fun <T : Any> read(type: kotlin.reflect.KClass<T>, text: String): T =
        json.decodeFromString(json.serializersModule.getContextual(type)!!, text)

    @Test
    fun money_readsFieldsInAnyOrder_dropsFractionsOfWholeUnitCurrencies_andFailsWithoutAField() {
        // "1.5" in pounds becomes 1.50, the currency's two decimal places.
        assertEquals(Money.parse("GBP 1.50"), read(Money::class, """{"currency":"GBP","amount":"1.5"}"""))
        // Yen has no minor unit, so 150.7 becomes 150: the fraction is dropped, not rounded up.
        assertEquals(Money.of(CurrencyUnit.JPY, 150.toBigDecimal()), read(Money::class, """{"amount":"150.7","currency":"JPY"}"""))
        // Without a currency, the read throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { read(Money::class, """{"amount":"1.5"}""") }
        // Written with the amount first and at the currency's full scale, "1.50".
        assertEquals("""{"amount":"1.50","currency":"GBP"}""",
            json.encodeToString(json.serializersModule.getContextual(Money::class)!!, Money.parse("GBP 1.50")))
    }

    @Test
    fun instant_takesTheGivenOffset_andIsWrittenInWholeSeconds() {
        // The offset +0100 has no colon; 10:15:30 at +01:00 is 09:15:30 UTC, with the milliseconds
        // kept.
        val instant = read(Instant::class, "\"2024-03-01T10:15:30.789+0100\"")
        assertEquals(Instant.parse("2024-03-01T09:15:30.789Z"), instant)
        // Writing drops the .789 milliseconds and uses Z.
        assertEquals("\"2024-03-01T09:15:30Z\"", json.encodeToString(json.serializersModule.getContextual(Instant::class)!!, instant))
    }

    @Test
    fun time_readsIsoSeconds_andIsWrittenAsHoursAndMinutes() {
        val time = read(LocalTime::class, "\"08:30:15\"")
        assertEquals(LocalTime.of(8, 30, 15), time)
        // The 15 seconds are dropped on writing.
        assertEquals("\"08:30\"", json.encodeToString(json.serializersModule.getContextual(LocalTime::class)!!, time))
    }
}

/*
 * Pins ConfigReader's conversions and defaults, the delivery format model built by toConfigModel,
 * and TimeFormatPreference's choice between the configured clock format and the device's. Every
 * case runs over MapConfigRepository wrapped in ConfigProvider. MapConfigRepository answers from a
 * fixed map and gives null for missing keys.
 */
package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.config.data.toConfigModel
import com.renmero.mobile.android.feature.config.domain.TimeFormatPreference
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.model.TimeFormat
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigReaderTest {

    private class MapConfigRepository(val values: Map<String, String>) : ConfigRepository {
        override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
        override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
        override fun getSchemaValue(schema: ConfigSchema): String? = values[schema.key]
    }

    private fun reader(vararg values: Pair<String, String>) =
        ConfigReader(ConfigProvider(MapConfigRepository(mapOf(*values))))

    @Test
    fun `configured values are converted and bad or missing ones fall back to the key default`() {
        val config = reader(
            "MaxQuantityPerProduct" to "12",
            "MaxItemsInBasket" to "12.5",
            "MinimumOrderValue" to "40.5",
            "SupportedLookupCountries" to "GB,IE",
        )

        // "12" is a whole number and is used as it is.
        assertEquals(12, config.getMaxProductQuantity())
        // "12.5" is not accepted as a whole number for this key, so the default 995 applies.
        assertEquals(995, config.getMaxBasketSize())
        // A decimal setting accepts "40.5".
        assertEquals(40.5, config.getMinimumOrderValue()!!, 0.0)
        // The comma-separated value is split into a list.
        assertEquals(listOf("GB", "IE"), config.getCountryCodes())
        // Missing keys take their defaults, 10 and 300 ms. The saver slot threshold has no default
        // and comes back null.
        assertEquals(10, config.suggestionsLimit())
        assertEquals(300L, config.getDebounceMillis())
        assertNull(config.getSaverSlotThresholdMinutes())
    }

    @Test
    fun `delivery times parse the fourth and fifth fields and fall back to the default times`() {
        val config = reader("NoonDeliveryTime" to "0,0,0,13,45,0", "EveningDeliveryTime" to "19:00")

        // From "0,0,0,13,45,0" only the fourth and fifth fields, 13 and 45, are used.
        assertEquals(LocalTime.of(13, 45), config.afternoonStart())
        // "19:00" has no comma-separated fields, so the evening start falls back to 18:00.
        assertEquals(LocalTime.of(18, 0), config.eveningStart())
    }

    @Test
    fun `delivery date format reads each pattern and the configured clock format`() {
        val provider = ConfigProvider(
            MapConfigRepository(mapOf("DateFormat" to "EEEE d MMMM", "TimeFormat" to "twelve_hour"))
        )

        val formats = toConfigModel(provider)

        assertEquals("EEEE d MMMM", formats.date.pattern)
        // The lowercase "twelve_hour" still maps to TWELVE_HOUR, so the match ignores case.
        assertEquals(TimeFormat.TWELVE_HOUR, formats.hourFormat)
        // With no TimeFormat key, the model holds DEFAULT.
        assertEquals(TimeFormat.DEFAULT, toConfigModel(ConfigProvider(MapConfigRepository(emptyMap()))).hourFormat)
    }

    /**
     * Clock stub in which only is24HourFormat carries test input. The members that throw would
     * fail the test if they were called.
     */
    private class DeviceClock(val is24Hour: Boolean) : TimeProvider {
        override fun currentTimeMillis(): Long = 0L
        override fun today(): java.time.LocalDate = java.time.LocalDate.MIN
        override fun now(): java.time.ZonedDateTime = throw UnsupportedOperationException()
        override fun nowIn(zone: java.time.ZoneId): java.time.ZonedDateTime = throw UnsupportedOperationException()
        override fun nowWithOffset(): java.time.OffsetDateTime = throw UnsupportedOperationException()
        override fun systemZone(): java.time.ZoneId = java.time.ZoneOffset.UTC
        override fun is24HourFormat(): Boolean = is24Hour
    }

    @Test
    fun `the configured clock format wins over the device, DEFAULT follows the device`() {
        // A configured format overrides the device setting in both directions.
        assertTrue(TimeFormatPreference(reader("TimeFormat" to "TWENTY_FOUR_HOUR"), DeviceClock(false)).is24HourFormat())
        assertFalse(TimeFormatPreference(reader("TimeFormat" to "TWELVE_HOUR"), DeviceClock(true)).is24HourFormat())
        // No TimeFormat key means DEFAULT, which follows the device. The result is true here
        // because the device clock is 24-hour.
        assertTrue(TimeFormatPreference(reader(), DeviceClock(true)).is24HourFormat())
    }
}

/*
 * Builds ConfigImpl over ConfigMapper and an in-memory ConfigRepo, so each test sets only the keys
 * it reads and checks how the typed getters parse them. The repo answers getConfigValue by
 * key.name from the given pairs and returns null for any other key. Its sync subject is new and
 * empty, and updateFromServer does nothing.
 */
package com.renmero.mobile.android.lib.config.model

import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.lib.config.data.ConfigMapper
import com.renmero.mobile.android.lib.config.data.ConfigRepo
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigImplTest {

    private fun config(vararg values: Pair<String, String>): Config {
        val settings = values.toMap()
        val repo = object : ConfigRepo {
            override fun getSyncStateSubject(): BehaviorSubject<ConfigSyncState> = BehaviorSubject.create()
            override fun updateFromServer() = Unit
            override fun getConfigValue(key: ConfigurationKey<*>): String? = settings[key.name]
        }
        return ConfigImpl(ConfigMapper(repo))
    }

    @Test
    fun aSettingIsReadUnderItsKeyAndAMissingEmptyOrUnreadableOneGivesTheDefault() {
        // "12" parses to 12, while "" and "lots" both fall back to the default of 99. A missing
        // MaxItemsInBasket falls back to 995.
        assertEquals(12, config("MaxQuantityPerProduct" to "12").maxQuantityPerProduct())
        assertEquals(99, config("MaxQuantityPerProduct" to "").maxQuantityPerProduct())
        assertEquals(99, config("MaxQuantityPerProduct" to "lots").maxQuantityPerProduct())
        assertEquals(995, config().maxItemsInBasket())
        // The comma-separated "0,0,0,9,30,0" reads as 09:30, while "9:30" is not accepted and
        // gives the 12:00 default.
        assertEquals(LocalTime(9, 30), config("NoonDeliveryTime" to "0,0,0,9,30,0").noonDeliveryTime())
        assertEquals(LocalTime(12, 0), config("NoonDeliveryTime" to "9:30").noonDeliveryTime())
    }

    @Test
    fun theDefaultMapPositionNeedsBothCoordinatesForItsPoint() {
        // Latitude alone gives no position. Adding a zoom gives a position with zoom 10.0 but null
        // latLong. Latitude and longitude together give a point.
        assertNull(config("MapDefaultLat" to "51.5").mapDefaultPosition())
        assertEquals(MapPosition(null, 10.0), config("MapDefaultLat" to "51.5", "MapDefaultZoom" to "10").mapDefaultPosition())
        assertEquals(51.5, config("MapDefaultLat" to "51.5", "MapDefaultLong" to "-0.1").mapDefaultPosition()!!.latLong!!.latitude, 0.0)
    }

    @Test
    fun consentSdksAreTheCommaSeparatedSettingAndOneTrustRunsOnceAnAppIdIsSet() {
        // The setting is split on commas, trimmed, and stripped of empty entries: "a, b," becomes
        // [a, b]. A missing setting gives an empty list.
        assertEquals(listOf("a", "b"), config("OneTrustConsentSdks" to "a, b,").oneTrustConsentSdks())
        assertEquals(emptyList<String>(), config().oneTrustConsentSdks())
        // OneTrust is off without an app id and on as soon as OneTrustAppIDAndroid has a value.
        assertEquals(false, config().oneTrustEnabled())
        assertEquals(true, config("OneTrustAppIDAndroid" to "id").oneTrustEnabled())
    }
}

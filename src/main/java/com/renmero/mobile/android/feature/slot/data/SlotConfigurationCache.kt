/*
 * Holds SlotConfiguration objects in memory under a key of shipping group type and the
 * delivery-channels flag. It is a singleton, so all injectors share it. Expiry is checked lazily
 * on read against the injected clock, and the LruCache bounds the number of entries.
 */
package com.renmero.mobile.android.feature.slot.data

import android.util.LruCache
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SlotConfigurationCache @Inject constructor(
    private val clock: TimeProvider,
) {
    /**
     * Past MAX_ENTRIES the least recently used entry is evicted, whatever its age.
     */
    private val cache = LruCache<Key, Entry>(MAX_ENTRIES)

    fun getCachedConfiguration(shippingGroupType: String?, fetchDeliveryChannels: Boolean): SlotConfiguration? {
        // A null shipping group type becomes the literal "NO_SHIPPING_GROUP", so null and that
        // literal share one entry.
        val key = Key(shippingGroupType ?: "NO_SHIPPING_GROUP", fetchDeliveryChannels)
        val entry = cache[key] ?: return null
        // Despite its name this is the entry's age. Stored at 0 and read at 7,199,999 ms, it is
        // returned; read at 7,200,000 ms, it is removed and null is returned.
        val ttlInMillis = clock.currentTimeMillis() - entry.timestampMillis
        return if (ttlInMillis < TTL_MILLIS) {
            entry.configuration
        } else {
            cache.remove(key)
            null
        }
    }

    fun cacheConfiguration(shippingGroupType: String?, fetchDeliveryChannels: Boolean, configuration: SlotConfiguration) {
        val key = Key(shippingGroupType ?: "NO_SHIPPING_GROUP", fetchDeliveryChannels)
        val entry = Entry(configuration, clock.currentTimeMillis())
        cache.put(key, entry)
    }

    data class Entry(val configuration: SlotConfiguration, val timestampMillis: Long)
    /**
     * As a data class, Key gets value equality, which LruCache lookups rely on.
     */
    data class Key(val shippingGroupType: String, val fetchDeliveryChannels: Boolean)

    companion object {
        const val TTL_MILLIS: Long = 2 * 60 * 60 * 1000 // 2 hours
        const val MAX_ENTRIES = 10
    }
}

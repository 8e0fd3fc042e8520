/*
 * Each test takes the band list from SlotTypesForDayUseCase for one destination and passes it to
 * GroupSlotsByPeriodUseCase with the windows. It then checks the keys of the returned map in
 * order, and the ids in some bands. Band edges come only from the proxied config.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.slot.domain.SlotDestination
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalTime

/** Slots grouped into the day's bands: afternoon from 12:00, evening from 17:00, saver slots apart for collection. */
class GroupSlotsByPeriodUseCaseTest {

    /**
     * A reflection proxy stands in for ConfigModel: afternoonStart answers 12:00, eveningStart
     * answers 17:00, and any other method returns null.
     */
    private val config = Proxy.newProxyInstance(ConfigModel::class.java.classLoader, arrayOf(ConfigModel::class.java)) { _, method, _ ->
        when (method.name) {
            "afternoonStart" -> LocalTime.of(12, 0)
            "eveningStart" -> LocalTime.of(17, 0)
            else -> null
        }
    } as ConfigModel

    private fun slot(id: String, hour: Int, priority: SlotPriority = SlotPriority.Regular) =
        TimeWindow(id, LocalTime.of(hour, 0), LocalTime.of(hour + 1, 0), priority)

    /**
     * Start times are a 09:00, b 12:00, c 17:00 and saver s 10:00. Since b lands in the afternoon
     * and c in the evening, a band's start time counts as inside that band.
     */
    private val slots = listOf(slot("a", 9), slot("b", 12), slot("c", 17), slot("s", 10, SlotPriority.Saver))

    @Test
    fun `collection puts saver slots apart and drops empty bands`() {
        val groups = SlotTypesForDayUseCase().slotTypesForDay(SlotDestination.Collection)!!
        // d (08:00) is appended after a, and the morning comes back as a then d, so each band
        // keeps input order, not start-time order.
        val grouped = GroupSlotsByPeriodUseCase(config).groupSlotsByPeriod(SlotDestination.Collection, groups, slots + slot("d", 8))
        assertEquals(listOf(TimeOfDay.SaverSlots, TimeOfDay.Morning, TimeOfDay.Afternoon, TimeOfDay.Evening), grouped.keys.toList())
        assertEquals(listOf("s"), grouped.getValue(TimeOfDay.SaverSlots).map { it.id })
        assertEquals(listOf("a", "d"), grouped.getValue(TimeOfDay.Morning).map { it.id })
        assertEquals(listOf("b"), grouped.getValue(TimeOfDay.Afternoon).map { it.id })
    }

    @Test
    fun `delivery has no saver band, so a saver slot goes by its time`() {
        val groups = SlotTypesForDayUseCase().slotTypesForDay(SlotDestination.Delivery)!!
        val grouped = GroupSlotsByPeriodUseCase(config).groupSlotsByPeriod(SlotDestination.Delivery, groups, slots)
        assertEquals(listOf(TimeOfDay.Morning, TimeOfDay.Afternoon, TimeOfDay.Evening), grouped.keys.toList())
        assertEquals(listOf("a", "s"), grouped.getValue(TimeOfDay.Morning).map { it.id })
        assertEquals(listOf("c"), grouped.getValue(TimeOfDay.Evening).map { it.id })
    }
}

/*
 * Reports slot-type interactions: button clicks become PageEvents, and the duration-group toggle
 * becomes an impression batch, both sent through createEventId. slotTypeName and buttonEventFor
 * hold the priority mappings. Each sends Medium and Saver to its own value and every other
 * priority to the regular or standard one.
 */
package com.renmero.mobile.android.feature.carriers.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import java.util.UUID

class SlotsAnalytics(private val analytics: EventIdProvider) {

    /**
     * Gives the label written into the toggle entry fields; Regular and any priority other than
     * Medium or Saver are reported as "regular".
     */
    fun slotTypeName(slotPriority: SlotPriority): String {
        return when (slotPriority) {
            SlotPriority.Medium -> "medium"
            SlotPriority.Saver -> "saver"
            else -> "regular"
        }
    }

    /**
     * A null priority falls into the else branch, so a click with no priority is recorded as
     * STANDARD_SLOTS_BUTTON_CLICKED.
     */
    fun buttonEventFor(slotPriority: SlotPriority?): PageEvent.Type {
        return when (slotPriority) {
            SlotPriority.Medium -> mediumSlotsButtonEvent
            SlotPriority.Saver -> saverSlotsButtonEvent
            else -> standardSlotsButtonEvent
        }
    }

    fun trackSlotButtonClicked(uuid: UUID, slotPriority: SlotPriority?) {
        analytics.createEventId(PageEvent(uuid, buttonEventFor(slotPriority)))
    }

    fun trackDurationGroupToggle(
        uuid: UUID,
        slotPriorities: List<SlotPriority>,
        selectedItemIndex: Int,
    ) {
        // Builds one AVAILABLE_GROUPS field per listed priority, in list order, keeping
        // duplicates; an empty list yields only the selected field.
        val availableGroups = slotPriorities.map {
            ImpressionPayload.EntryField(
                key = ImpressionPayload.EntryField.EntryFieldKey.AVAILABLE_GROUPS,
                value = slotTypeName(it),
            )
        }
        // An index outside the list, whether negative or past the end, gives an empty value; for
        // example, [Regular, Saver] with index 1 gives "saver", and with index 2 gives "".
        val selectedGroup = ImpressionPayload.EntryField(
            key = ImpressionPayload.EntryField.EntryFieldKey.SELECTED_GROUP,
            value = slotPriorities.getOrNull(selectedItemIndex)?.let { slotTypeName(it) }
                ?: "",
        )
        analytics.createEventId(
            EventBatch(
                sessionId = uuid,
                impressions = listOf(
                    ImpressionPayload(
                        entryType = ImpressionPayload.EntryType.DURATIONGROUP_TOGGLE_DISPLAYED,
                        entryFields = availableGroups + selectedGroup,
                    ),
                ),
            ),
        )
    }

    companion object {
        val standardSlotsButtonEvent = PageEvent.Type(
            "STANDARD_SLOTS_BUTTON_CLICKED",
            "User clicked standard slots button",
        )
        val saverSlotsButtonEvent = PageEvent.Type(
            "SAVER_SLOTS_BUTTON_CLICKED",
            "User clicked saver slots button",
        )
        val mediumSlotsButtonEvent = PageEvent.Type(
            "MEDIUM_SLOTS_BUTTON_CLICKED",
            "User clicked medium slots button",
        )
    }
}

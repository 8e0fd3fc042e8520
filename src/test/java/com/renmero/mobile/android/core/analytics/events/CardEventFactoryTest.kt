/*
 * Checks CardEventFactory.INSTANCE on one order card. The test checks the impression's entry type
 * and the exact, ordered field list it builds. It also checks that createCardAttributes on a card
 * with only a type gives just the type field.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import org.junit.Assert.assertEquals
import org.junit.Test

/** An order card's impression: its type first, one entry per order, and only the facts the card has. */
class CardEventFactoryTest {

    @Test
    fun cardImpressionCarriesItsTypeEachOrderAndOnlyTheKnownFacts() {
        // The arguments are positional, and the expected fields show where each lands: upcoming is
        // the card type, 2 the position and o1 and o2 one ORDER_ID each. true is the editable
        // flag, EDITING_ORDER the status by name, false the potential substitutions and cp9 the
        // collection point.
        val full = CardEventFactory.INSTANCE.createCardImpression(
            CardImpressionInfo("upcoming", 2, listOf("o1", "o2"), CardStatus.EDITING_ORDER, true, false, "cp9"),
        )
        assertEquals(EventBatch.ImpressionPayload.EntryType.CARD_IMPRESSION, full.entryType)
        // The list is compared with equals, so order matters: the substitutions field must follow
        // the collection point, although its argument comes before it.
        assertEquals(
            listOf(
                EntryField(EntryFieldKey.CARD_TYPE, "upcoming"),
                EntryField(EntryFieldKey.CARD_POSITION, "2"),
                EntryField(EntryFieldKey.ORDER_ID, "o1"),
                EntryField(EntryFieldKey.ORDER_ID, "o2"),
                EntryField(EntryFieldKey.IS_ORDER_EDITABLE, "true"),
                EntryField(EntryFieldKey.CARD_ORDER_STATUS, "EDITING_ORDER"),
                EntryField(EntryFieldKey.EXTERNAL_COLLECTION_POINT_ID, "cp9"),
                EntryField(EntryFieldKey.POTENTIAL_SUBSTITUTIONS, "false"),
            ),
            full.entryFields,
        )
        // With only a type given, no other field appears in the list, not even with an empty
        // value.
        assertEquals(
            listOf(EntryField(EntryFieldKey.CARD_TYPE, "upcoming")),
            CardEventFactory.INSTANCE.createCardAttributes(CardImpressionInfo("upcoming")),
        )
    }
}

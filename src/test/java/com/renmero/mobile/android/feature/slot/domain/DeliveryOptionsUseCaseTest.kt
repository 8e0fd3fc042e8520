/*
 * Checks that DeliveryOptionsUseCase reserves the slot and trims the returned delivery options by
 * feature flag. A fake reserveSlot logs its first three arguments and always answers with the same
 * full options. The flag check is true only when every flag asked for is switched on, so each call
 * to save shows which sections survive a given flag set.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Reserving a slot hands back its delivery options, with the drop-off and entry sections only under DELIVERY_DETAILS and the asset only under DELIVERY_ASSETS. */
class DeliveryOptionsUseCaseTest {

    private val options = DeliveryOptions(
        DeliveryOptions.DropOffOptions("door", null, listOf(DeliveryOptions.DropOffOptions.DropOffOption("door", "At the door", HandoverType.ATTENDED, true))),
        DeliveryOptions.EntryInstructions(null, null, listOf(
            DeliveryOptions.EntryInstructions.EntryInstruction("code", "Door code", "Enter the code", true, listOf("door")),
        )),
        DeliveryOptions.AdditionalInformation("Notes", null),
        DeliveryOptions.DeliveryAsset(null, null, emptyList()),
    )
    private val reserved = mutableListOf<List<Any?>>()

    private fun save(vararg on: FeatureFlag) = runBlocking {
        val slots = fake<SlotDataSource> { name, args -> if (name == "reserveSlot") { reserved += args!!.take(3); Result.Success(options) } else null }
        // The order, slot and basket ids go to reserveSlot in that order.
        DeliveryOptionsUseCase(slots, IsFeatureEnabledUseCase { asked -> asked.all { it in on } }).saveSlotSelection("order-1", "slot-1", "basket-1")
    }

    @Test
    fun eachSectionIsKeptOnlyUnderItsFlag() {
        assertEquals(Result.Success(options), save(FeatureFlag.DELIVERY_DETAILS, FeatureFlag.DELIVERY_ASSETS))
        // With only DELIVERY_ASSETS on, drop-off and entry are nulled. The additional information
        // is kept in both single-flag cases.
        assertEquals(Result.Success(options.copy(dropOffOptions = null, entryInstructions = null)), save(FeatureFlag.DELIVERY_ASSETS))
        assertEquals(Result.Success(options.copy(deliveryAsset = null)), save(FeatureFlag.DELIVERY_DETAILS))
        // Checks the arguments of the first save only.
        assertEquals(listOf("order-1", "slot-1", "basket-1"), reserved.first())
    }
}

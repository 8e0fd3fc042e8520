/*
 * Drives DeliveryOptionsViewModel with a fixed DeliveryOptions, a basket supplier, and a
 * DeliveryOptionSelector that records its arguments and returns Success with the same options. The
 * first test shows a complete selection reaching the selector. The second shows that a missing
 * required note stops confirmSelection before the selector. Both tests read sent, actions and
 * state straight after confirmSelection, with no waiting step in between.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper.SlotBottomSheetMapper
import com.renmero.mobile.android.feature.slot.domain.SlotFilter
import com.renmero.mobile.android.lib.slot.domain.DeliveryOptionSelector
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.Basket
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The delivery options sheet's confirm: a complete selection is sent for the basket's order, region and delivery
 * destination and the updated options come back; a required note left empty sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryOptionsViewModelTest {

    /**
     * "door" is both the selected drop-off and the only option, and the single entry instruction
     * lists "door". The mapper test shows that this setup preselects that instruction and makes
     * the note required.
     */
    private val options = DeliveryOptions(
        DeliveryOptions.DropOffOptions("door", null, listOf(
            DeliveryOptions.DropOffOptions.DropOffOption("door", "At the door", HandoverType.ATTENDED, true),
        )),
        DeliveryOptions.EntryInstructions(null, null, listOf(
            DeliveryOptions.EntryInstructions.EntryInstruction("code", "Door code", "Enter the code", true, listOf("door")),
        )),
        DeliveryOptions.AdditionalInformation("Notes", null),
        null,
    )
    /**
     * Holds one entry per selector call, with its four arguments in call order.
     */
    private val sent = mutableListOf<List<Any?>>()
    private val selector = object : DeliveryOptionSelector {
        override suspend fun selectDeliveryOption(orderId: String, slotId: String?, packagingOptionId: String, updateOptions: UpdateDeliveryOptions): Result<DeliveryOptions, Throwable> {
            sent += listOf(orderId, slotId, packagingOptionId, updateOptions)
            return Result.Success(options)
        }
    }
    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * The selector receives orderId "order-1" from this basket, not the correlation id. Every
     * money field is zero euros.
     */
    private val basket = Basket(
        synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
    )
    /**
     * The basket comes through a lambda, and the mapper's InputFieldMapper returns null for every
     * field.
     */
    private val viewModel = DeliveryOptionsViewModel(
        "dd-1", options, "region-1", { basket }, selector, SlotFilter(),
        SlotBottomSheetMapper(RuntimeEnvironment.getApplication().resources, InputFieldMapper { _, _ -> null }),
        unused(), FakePageViewTracker(), unused(),
    )

    @Test
    fun aCompleteSelectionIsSentAndComesBack() {
        viewModel.setAdditionalInformation("Gate 4")
        viewModel.confirmSelection()

        val update = UpdateDeliveryOptions(
            UpdateDeliveryOptions.DropOffOption("door"), UpdateDeliveryOptions.EntryInstruction("code"), null,
            UpdateDeliveryOptions.AdditionalInformation("Gate 4"),
        )
        // The recorded argument positions are the basket's order id, then "region-1" in the slotId
        // position and "dd-1" in the packagingOptionId position. The update carries the
        // preselected drop-off and instruction, null in third place, and the typed note.
        assertEquals(listOf(listOf<Any?>("order-1", "region-1", "dd-1", update)), sent)
        // The current action is an EventState wrapping DeliveryOptionsResult.Success, holding the
        // options the selector returned.
        assertEquals(DeliveryOptionsResult.Success(options), (viewModel.actions.value as EventState<*>).value)
        assertFalse(viewModel.state.value.bottomSheetState.isLoading)
    }

    @Test
    fun aMissingRequiredNoteSendsNothing() {
        // No note was set, so the required note fails the check and the selector is never called.
        // Loading is still false afterwards.
        viewModel.confirmSelection()

        assertEquals(emptyList<Any>(), sent)
        assertFalse(viewModel.state.value.bottomSheetState.isLoading)
    }
}

/*
 * Drives DeliveryAddressSelectViewModel through fakes built with fake, whose lambdas answer calls
 * by method name. The config gives an address limit of 2, and the reporter records each reported
 * delivery method. Layout data set through show carries the addresses plus two callbacks that
 * record picks and dismissals. lastAction reads the current action after each call.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressEvent
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The carrier screen's delivery address picker: adding an address searches (postcode for UK/international, else the
 * configured flow) below the address limit and opens the list at it; a pick reaches the screen and closes the picker
 * as home delivery, an undeliverable pick also says it is unavailable.
 */
class DeliveryAddressSelectViewModelTest {

    private val reported = mutableListOf<DeliveryMethod>()
    /**
     * The view model reads this through its lambda, so changing it mid-test changes the flow used
     * by the next add.
     */
    private var flow = AddressFlow.UK_POSTCODE
    private val reporter = fake<DeliverySelectorPageViewReporter> { name, args -> if (name == "reportDeliveryMethod") reported += args!![0] as DeliveryMethod; null }
    /**
     * getAddressLimit answers 2, and any other config call returns null.
     */
    private val viewModel = DeliveryAddressSelectViewModel(fake<ConfigModel> { name, _ -> if (name == "getAddressLimit") 2 else null }, reporter) { flow }
    private val picked = mutableListOf<DeliveryLocation>()
    private val dismissed = mutableListOf<DeliveryMethod>()

    /**
     * Only the id and the deliverable flag vary, and every location is home delivery.
     */
    private fun location(id: String, deliverable: Boolean) = DeliveryLocation(
        DeliveryLocationAddress(id, "$id street 1", id, null, null, null, deliverable, "d-$id", null, false, false),
        null,
        DeliveryMethod.HOME_DELIVERY,
        null,
    )

    private fun show(vararg addresses: DeliveryLocation) =
        viewModel.setLayoutData(DeliveryAddressSelectLayoutData(null, addresses.toList(), { picked += it }, { dismissed += it }))

    /**
     * Only the latest action can be read, so each check must directly follow the call it tests.
     */
    private fun lastAction() = (viewModel.actions.value as EventState<*>).value

    @Test
    fun addingSearchesBelowTheLimitAndListsAtIt() {
        show(location("a", true))
        viewModel.onAddNewAddressClicked()
        // One address is below the limit of 2, and the UK_POSTCODE flow gives PostcodeSearch
        // rather than AddressSearch.
        assertEquals(DeliveryAddressEvent.PostcodeSearch, lastAction())
        flow = AddressFlow.MAP_LOOKUP
        viewModel.onAddNewAddressClicked()
        assertEquals(DeliveryAddressEvent.AddressSearch(AddressFlow.MAP_LOOKUP), lastAction())

        // Two addresses reach the limit of 2, and onCancel then leads to AddressList.
        show(location("a", true), location("b", true))
        viewModel.onCancel()
        assertEquals(DeliveryAddressEvent.AddressList, lastAction())
        // The whole sequence leaves exactly one report, HOME_DELIVERY.
        assertEquals(listOf(DeliveryMethod.HOME_DELIVERY), reported)
    }

    @Test
    fun aPickReachesTheScreenAndClosesThePicker() {
        val undeliverable = location("far", false)
        show(undeliverable)

        viewModel.onLocationSelected(undeliverable, false, false, false)

        assertEquals(listOf(undeliverable), picked)
        assertEquals(listOf(DeliveryMethod.HOME_DELIVERY), dismissed)
        // Besides the pick and the dismissal, an undeliverable address makes UnavailableAddress
        // the last action, and the address selection is hidden.
        assertEquals(DeliveryAddressEvent.UnavailableAddress, lastAction())
        assertFalse(viewModel.state.value.showAddressSelection)
    }
}

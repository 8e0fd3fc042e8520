/*
 * Event asking to open the universal address form, with an optional area lookup id.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

sealed interface PostalCodeLookupEvent {

    data class GoToUniversalAddressFormEvent(val areaLookupId: String?) : PostalCodeLookupEvent
}

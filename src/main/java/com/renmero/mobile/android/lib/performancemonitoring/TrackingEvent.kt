/*
 * Closed set of attributes for stopSpan, each with a fixed name in the base class and its value as
 * a property.
 */
package com.renmero.mobile.android.lib.performancemonitoring

sealed class TrackingEvent(val name: String) {

    data class SearchTerm(val searchText: String?) : TrackingEvent("searchTerm")
    data class SearchNetworkStatus(val requestStatus: Boolean?) : TrackingEvent("searchNetworkStatus")
    data class Variant(val variant: String) : TrackingEvent("variant")
    data class ErrorMessage(val message: String) : TrackingEvent("errorMessage")
    data class ConsentGiven(val isConsentGiven: Boolean) : TrackingEvent("consentGiven")
    /**
     * Its name is status, not one taken from the class name.
     */
    data class SuccessfulConsentUpdate(val success: Boolean) : TrackingEvent("status")
}

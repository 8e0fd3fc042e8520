/*
 * Turns each named step into one Timber debug line through record, so nothing is sent anywhere
 * else. As usual with Timber, nothing appears unless a tree is planted. Every public method passes
 * a fixed string literal rather than its own function name, so renaming a method leaves the logged
 * event unchanged and the two are kept in step only by hand. AddressMetricsEvents reuses record
 * for its error names.
 */
package com.renmero.mobile.android.lib.address.metrics

import com.renmero.mobile.android.lib.address.domain.AddressFlow
import timber.log.Timber

/**
 * Steps of the address flows (screens opened, lookups, submits, proposition updates), each recorded once under its
 * own name, with the address flow where the caller gives one. The recording is a debug log line; errors of a flow
 * are recorded by [AddressMetricsEvents].
 */
object AddressMetrics {

    /** Why a flow's configured pattern could not be used (see RegexValidator). */
    enum class Reason { EMPTY, INVALID_PATTERN }

    /** Where the address the user selected came from. */
    enum class Source { ENTERED, SUGGESTED }

    /**
     * The reason's constant name becomes the event name, so report(MAP_LOOKUP, EMPTY) logs
     * "address metric EMPTY flow=MAP_LOOKUP source=null".
     */
    fun report(flow: AddressFlow, reason: Reason) = record(reason.name, flow)

    /**
     * With no source given, the line ends with source=null; flow is always null for this event.
     */
    fun trackAddressSelected(source: Source? = null) = record("trackAddressSelected", source = source)

    /**
     * These steps carry neither a flow nor a source, so both print as null.
     */
    fun addScreenView() = record("addScreenView")
    fun endSubmit() = record("endSubmit")
    fun onAddAddressCallStarted() = record("onAddAddressCallStarted")
    fun onAddAddressPageOpen() = record("onAddAddressPageOpen")
    fun onAddressLookupDialogError() = record("onAddressLookupDialogError")
    fun onAddressLookupFoundAddresses() = record("onAddressLookupFoundAddresses")
    fun onAddressLookupNotUsed() = record("onAddressLookupNotUsed")
    fun onAddressLookupSearched() = record("onAddressLookupSearched")
    fun onNewAddressLoaded() = record("onNewAddressLoaded")
    fun onPreferredAddressUpdated() = record("onPreferredAddressUpdated")
    fun onPreferredPropositionUpdated() = record("onPreferredPropositionUpdated")
    fun onPropositionApplied() = record("onPropositionApplied")
    fun onPropositionSelectorRefreshed() = record("onPropositionSelectorRefreshed")
    fun onPropositionsLoaded() = record("onPropositionsLoaded")
    fun onScreenOpened() = record("onScreenOpened")
    fun onSubmitFailed() = record("onSubmitFailed")
    fun onSubmitStarted() = record("onSubmitStarted")
    fun reportInvalidPattern() = record("reportInvalidPattern")
    fun reportReverseGeocodingDisabled() = record("reportReverseGeocodingDisabled")
    fun saveAddress() = record("saveAddress")
    fun screenView() = record("screenView")
    fun selectAddress() = record("selectAddress")
    fun start() = record("start")
    fun startSearch() = record("startSearch")
    fun startSubmit() = record("startSubmit")
    fun trackAddressConfirmed() = record("trackAddressConfirmed")
    fun trackAddressSelectionStarted() = record("trackAddressSelectionStarted")
    fun trackDeliverabilityCheckStarted() = record("trackDeliverabilityCheckStarted")
    fun trackEmpty() = record("trackEmpty")
    /**
     * Logs flow=null, while AddressMetricsEvents.trackError logs the same event name with a flow,
     * so only the flow field tells the two apart.
     */
    fun trackError() = record("trackError")
    fun trackListSelected() = record("trackListSelected")
    fun trackLookupStarted() = record("trackLookupStarted")
    fun trackManualEntry() = record("trackManualEntry")
    fun trackMapLookupStarted() = record("trackMapLookupStarted")
    fun trackMapMovedFromInitialLocation() = record("trackMapMovedFromInitialLocation")
    fun trackMapSelected() = record("trackMapSelected")
    fun trackMarkerMoved() = record("trackMarkerMoved")
    fun trackMyLocationClicked() = record("trackMyLocationClicked")
    fun trackPageOpened() = record("trackPageOpened")
    fun trackPreferredAddressUpdated() = record("trackPreferredAddressUpdated")
    fun trackPropositionApplied() = record("trackPropositionApplied")
    fun trackPropositionSelected() = record("trackPropositionSelected")
    fun trackPropositionTransformed() = record("trackPropositionTransformed")
    fun trackPropositionUpdate() = record("trackPropositionUpdate")
    fun trackScreenOpened() = record("trackScreenOpened")
    fun trackSearchCancelled() = record("trackSearchCancelled")
    fun trackSearchStarted() = record("trackSearchStarted")
    fun trackSubmitStarted() = record("trackSubmitStarted")
    fun trackSubmitted() = record("trackSubmitted")
    /**
     * Only this method, recordMetrics and report attach a flow from this object.
     */
    fun onAddAddressFlowStarted(flow: AddressFlow) = record("onAddAddressFlowStarted", flow)
    fun recordMetrics(flow: AddressFlow) = record("recordMetrics", flow)

    /**
     * Internal so that AddressMetricsEvents can share it within the module. The %s placeholders
     * print a null flow or source as the text null.
     */
    internal fun record(event: String, flow: AddressFlow? = null, source: Source? = null) {
        Timber.d("address metric %s flow=%s source=%s", event, flow, source)
    }
}

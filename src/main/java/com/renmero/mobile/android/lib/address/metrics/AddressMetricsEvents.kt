/*
 * Gives each address-flow failure a fixed name and hands it to AddressMetrics.record, so it ends
 * up as the same kind of debug log line as the steps there. Most calls require a flow, which
 * appears as flow followed by the constant's name. Source is never passed, so it always logs as
 * null.
 */
package com.renmero.mobile.android.lib.address.metrics

import com.renmero.mobile.android.lib.address.domain.AddressFlow

/**
 * The failures of the address flows (lookup, deliverability, save errors), each recorded under its own name with
 * the flow it happened in, through [AddressMetrics].
 */
object AddressMetricsEvents {

    /**
     * These three take no flow, so their lines read flow=null; for example, deleteFailed() logs
     * "address metric deleteFailed flow=null source=null".
     */
    fun deleteFailed() = AddressMetrics.record("deleteFailed")
    fun editFailed() = AddressMetrics.record("editFailed")
    fun validationFailed() = AddressMetrics.record("validationFailed")
    /**
     * The flow parameter is non-null, so each line from here on names one AddressFlow constant,
     * such as flow=INTERNATIONAL.
     */
    fun googlePlacesApiDown(flow: AddressFlow) = AddressMetrics.record("googlePlacesApiDown", flow)
    fun onMappedError(flow: AddressFlow) = AddressMetrics.record("onMappedError", flow)
    fun onServerError(flow: AddressFlow) = AddressMetrics.record("onServerError", flow)
    fun onUnknownError(flow: AddressFlow) = AddressMetrics.record("onUnknownError", flow)
    fun recordInternational(flow: AddressFlow) = AddressMetrics.record("recordInternational", flow)
    fun recordInternationalError(flow: AddressFlow) = AddressMetrics.record("recordInternationalError", flow)
    fun reportDeliverabilityError(flow: AddressFlow) = AddressMetrics.record("reportDeliverabilityError", flow)
    fun reportFailure(flow: AddressFlow) = AddressMetrics.record("reportFailure", flow)
    fun reportLoadError(flow: AddressFlow) = AddressMetrics.record("reportLoadError", flow)
    fun reportNotDeliverable(flow: AddressFlow) = AddressMetrics.record("reportNotDeliverable", flow)
    fun saveAddressServiceTimeoutError(flow: AddressFlow) = AddressMetrics.record("saveAddressServiceTimeoutError", flow)
    fun saveAddressUnknownError(flow: AddressFlow) = AddressMetrics.record("saveAddressUnknownError", flow)
    fun saveAddressValidationError(flow: AddressFlow) = AddressMetrics.record("saveAddressValidationError", flow)
    fun trackAddressLookupFailed(flow: AddressFlow) = AddressMetrics.record("trackAddressLookupFailed", flow)
    fun trackAddressNotDeliverable(flow: AddressFlow) = AddressMetrics.record("trackAddressNotDeliverable", flow)
    fun trackDeliverabilityCheckFailed(flow: AddressFlow) = AddressMetrics.record("trackDeliverabilityCheckFailed", flow)
    /**
     * Shares the name trackError with AddressMetrics.trackError(). A logged line with a flow came
     * from here, and one with flow=null came from there.
     */
    fun trackError(flow: AddressFlow) = AddressMetrics.record("trackError", flow)
    fun trackFailure(flow: AddressFlow) = AddressMetrics.record("trackFailure", flow)
    fun trackNetworkError(flow: AddressFlow) = AddressMetrics.record("trackNetworkError", flow)
    fun trackRetry(flow: AddressFlow) = AddressMetrics.record("trackRetry", flow)
    fun trackSearchError(flow: AddressFlow) = AddressMetrics.record("trackSearchError", flow)
    fun trackSuccess(flow: AddressFlow) = AddressMetrics.record("trackSuccess", flow)
    /**
     * The literal strings match the function names here, but nothing enforces that. A rename needs
     * both changed for the log to follow.
     */
    fun trackUnrecognisedAddressError(flow: AddressFlow) = AddressMetrics.record("trackUnrecognisedAddressError", flow)
}

/*
 * Reasons carried by the Failed and Error call transport states.
 */
package co.lorbemex.android.modulemanager.entrypoints.call

enum class FailureReason {
    GENERIC_FAILURE,
    CONNECTION_FAILURE,
    TRANSPORT_FAILURE,
    UNKNOWN_FAILURE
}

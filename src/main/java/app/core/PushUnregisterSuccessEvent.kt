/*
 * Carries the request id of a successful push unregistration.
 */
package app.core

data class PushUnregisterSuccessEvent(val requestId: String)

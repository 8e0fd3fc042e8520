/*
 * Events for the external contact screen: a failure, or a pair of received URLs.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact

internal sealed interface ExternalContactEvent {
    data object OnError : ExternalContactEvent

    data class OnReceivedUrl(
        val url: String,
        val contactDetailRedirectUrl: String,
    ) : ExternalContactEvent {
        /**
         * True when either URL is blank, and the listener then treats the event as an error.
         */
        val isBlank
            get() = url.isBlank() || contactDetailRedirectUrl.isBlank()
    }
}

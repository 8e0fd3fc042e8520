/*
 * Lists every user action the customer information list can emit.
 * CustomerInformationEventHandler.handleEvent matches these in an exhaustive when, so any new
 * subclass must also be handled there.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import android.net.Uri
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

sealed class CustomerInformationEvent {
    data class CustomerInformationSelected(val customerInformation: StaticContent) : CustomerInformationEvent()
    data class LaunchDeeplink(val uri: Uri, val extraParameters: Map<String, Any>) : CustomerInformationEvent()
    data object EmailUsEvent : CustomerInformationEvent()

    data object OpenSourceEvent : CustomerInformationEvent()

    data object ConsentPreferences : CustomerInformationEvent()

    data object ChatEvent : CustomerInformationEvent()

    data class ContactUsEvent(val url: String?) : CustomerInformationEvent()

    /**
     * The notification text is handed to the error callback when no dialer can be opened.
     */
    data class PhoneUsEvent(val notificationText: String) : CustomerInformationEvent()
    data object PrivacyPolicy : CustomerInformationEvent()
}

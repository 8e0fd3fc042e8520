/*
 * Converts a registration event into an AppsFlyer complete-registration event with no parameters.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.mapper

import com.appsflyer.AFInAppEventType
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent

internal class RegistrationAppsFlyerEventMapper : AppsFlyerEventMapper {

    private companion object {

        const val AFEventCompleteRegistration = AFInAppEventType.COMPLETE_REGISTRATION
    }

    fun toAppsFlyerEvent(event: Event) = event.run {
        // Any other event type makes require throw IllegalArgumentException.
        require(this is RegistrationEvent)
        AppsFlyerEventMapper.AppsFlyerEvent(
            eventName = AFEventCompleteRegistration,
            eventParams = emptyMap(),
        )
    }
}

/*
 * Maps a sub-category view event to a Firebase view_promotion event, using the same keys as the
 * hero banner mapper. Because both mappers emit the same event name and keys, Firebase can tell
 * the two sources apart only by their parameter values.
 */
package com.renmero.mobile.android.lib.browse.analytics.eventmapper.firebase

import android.os.Bundle

import com.renmero.mobile.android.lib.browse.analytics.event.ViewSubCategoryEvent
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper.FirebaseAnalyticsEvent

class ViewSubCategoryEventFirebaseMapper : FirebaseAnalyticsMapper {
    override fun map(event: Event): FirebaseAnalyticsEvent {
        // Any Event that is not a ViewSubCategoryEvent fails here with IllegalArgumentException,
        // so no Firebase event is built for it.
        require(event is ViewSubCategoryEvent)
        return FirebaseAnalyticsEvent(
            "view_promotion",
            event.toBundle(),
        )
    }

    /**
     * Each field becomes a string entry, so a Bundle of six keys is returned whatever the field
     * contents are, empty strings included.
     */
    fun ViewSubCategoryEvent.toBundle(): Bundle {
        val params = Bundle()
        params.putString("eventAction", eventAction.name)
        params.putString("promotion_id", id)
        params.putString("promotion_type", type)
        params.putString("promotion_name", name)
        params.putString("creative_name", creativeName)
        params.putString("creative_slot", creativeSlot)
        return params
    }
}

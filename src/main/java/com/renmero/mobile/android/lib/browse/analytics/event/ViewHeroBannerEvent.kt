/*
 * Holds the six fields of a hero banner view, which ViewHeroBannerEventFirebaseMapper turns into a
 * view_promotion Firebase event.
 */
package com.renmero.mobile.android.lib.browse.analytics.event

import com.renmero.mobile.android.service.analytics.Event

data class ViewHeroBannerEvent(
    val eventAction: EventAction,
    val id: String,
    val type: String,
    val name: String,
    val creativeName: String,
    val creativeSlot: String,
) : Event()

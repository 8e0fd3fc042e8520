/*
 * Pairs a placement tracking id with its rendered product ids, which may be null.
 */
package com.renmero.mobile.android.core.analytics.events

data class AdPlacement(val placementTrackId: String, val renderedProductIds: List<String>?)

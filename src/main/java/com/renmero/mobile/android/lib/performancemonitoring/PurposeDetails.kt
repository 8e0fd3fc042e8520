package com.renmero.mobile.android.lib.performancemonitoring

/**
 * A named event added to a running span (PerformanceTracer.addEvent), with the tracking events that
 * become its attributes.
 */
abstract class PurposeDetails(
    val name: String,
    val items: List<TrackingEvent>,
) : SpanEventData

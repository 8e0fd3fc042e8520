/*
 * Base for named performance events that carry a map of attributes.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.event

sealed class PerformanceEvent(val name: String, val attributes: Map<String, Any>)

/*
 * A success event whose single "id" attribute joins all given ids with ", ".
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.event

data class Success(val ids: List<String>) : PerformanceEvent("success", mapOf("id" to ids.joinToString()))

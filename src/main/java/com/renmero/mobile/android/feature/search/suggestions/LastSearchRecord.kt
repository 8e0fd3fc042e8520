/*
 * Last search term, its millisecond timestamp, and a flag that selects follow-on suggestions.
 */
package com.renmero.mobile.android.feature.search.suggestions

data class LastSearchRecord(val term: String, val timestamp: Long, var boughtSomething: Boolean = false)

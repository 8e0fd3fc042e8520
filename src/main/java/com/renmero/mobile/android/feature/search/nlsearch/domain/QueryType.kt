package com.renmero.mobile.android.feature.search.nlsearch.domain

/**
 * The kind of query the classify endpoint reports. Only natural language is named by the callers;
 * an intent that names no constant gives null.
 */
enum class QueryType {
    NATURAL_LANGUAGE;

    companion object {
        fun fromIntent(intent: String?): QueryType? = entries.firstOrNull { it.name.equals(intent, ignoreCase = true) }
    }
}

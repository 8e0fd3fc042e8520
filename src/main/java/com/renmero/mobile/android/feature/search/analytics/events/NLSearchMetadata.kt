package com.renmero.mobile.android.feature.search.analytics.events

/**
 * What a search result event carries of a natural-language search. Its callers only pass it on
 * and read none of its members, so it has none.
 */
class NLSearchMetadata

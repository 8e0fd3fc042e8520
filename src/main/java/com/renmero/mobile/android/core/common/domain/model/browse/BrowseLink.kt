package com.renmero.mobile.android.core.common.domain.model.browse

/** A link of the browse tree as the analytics reads it: its URL and its path (the last segment names it). */
interface BrowseLink {
    val url: String
    val path: String?
}

/*
 * Carries a static page's title and HTML body; the page type and id default to null.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.model

data class StaticContent(
    val title: String,
    val htmlContent: String,
    val type: StaticPageType? = null,
    val id: String? = null
)

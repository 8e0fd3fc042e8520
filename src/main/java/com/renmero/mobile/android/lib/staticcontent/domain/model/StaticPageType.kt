package com.renmero.mobile.android.lib.staticcontent.domain.model

/**
 * How a static page's content is shown: as HTML or as componentised content.
 */
enum class StaticPageType {
    Html,
    Componentized,
}

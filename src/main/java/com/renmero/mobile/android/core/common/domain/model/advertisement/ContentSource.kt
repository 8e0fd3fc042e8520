package com.renmero.mobile.android.core.common.domain.model.advertisement

/** Where an advert banner's content comes from; the banner mappers match the sent name ignoring case. */
enum class ContentSource {
    OSP_CMS,
    CONTENTFUL,
    CITRUS_AD,
    UNKNOWN,
}

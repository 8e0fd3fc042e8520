/*
 * Maps a content experience event to its DTO, copying the advert ID list and translating each
 * event type to the DTO type of the same name.
 */
package com.renmero.mobile.android.service.analytics.reporters.contentexperience

import com.renmero.mobile.android.service.analytics.events.dto.ContentExperienceEventDto

class ContentExperienceEventToDtoMapperImpl : ContentExperienceEventToDtoMapper {
    override fun map(contentExperienceEvent: ContentExperienceEvent?): ContentExperienceEventDto? =
        contentExperienceEvent?.let {
            ContentExperienceEventDto(
                type = when (it.eventType) {
                    EventType.FEATURED_PRODUCT_CLICK -> ContentExperienceEventDto.Type.FEATURED_PRODUCT_CLICK
                    EventType.FEATURED_PRODUCT_IMPRESSION -> ContentExperienceEventDto.Type.FEATURED_PRODUCT_IMPRESSION
                    EventType.ADVERT_CLICK -> ContentExperienceEventDto.Type.ADVERT_CLICK
                    EventType.ADVERT_IMPRESSION -> ContentExperienceEventDto.Type.ADVERT_IMPRESSION
                },
                externalAdvertIds = it.externalAdvertIds,
            )
        }
}

/*
 * Contract for turning a content experience event into its DTO, where both input and result may be
 * null.
 */
package com.renmero.mobile.android.service.analytics.reporters.contentexperience

import com.renmero.mobile.android.service.analytics.events.dto.ContentExperienceEventDto

fun interface ContentExperienceEventToDtoMapper {
    fun map(contentExperienceEvent: ContentExperienceEvent?): ContentExperienceEventDto?
}

/*
 * Checks the content experience mapper: no event maps to null, and each EventType becomes the DTO
 * type of the same name, with the advert ids kept in order.
 */
package com.renmero.mobile.android.service.analytics.reporters.contentexperience

import com.renmero.mobile.android.service.analytics.events.dto.ContentExperienceEventDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentExperienceEventToDtoMapperImplTest {

    private val mapper = ContentExperienceEventToDtoMapperImpl()

    @Test
    fun noEventGivesNoDto() {
        assertNull(mapper.map(null))
    }

    @Test
    fun eachEventTypeMapsToTheDtoTypeOfTheSameNameAndKeepsTheAdvertIds() {
        // The loop covers every entry. A new EventType with no same-named DTO type fails here,
        // because valueOf throws IllegalArgumentException.
        EventType.entries.forEach { type ->
            val dto = mapper.map(ContentExperienceEvent(type, listOf("ad-1", "ad-2")))
            assertEquals(ContentExperienceEventDto(ContentExperienceEventDto.Type.valueOf(type.name), listOf("ad-1", "ad-2")), dto)
        }
    }
}

package com.renmero.mobile.android.core.analytics.util

import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto

/**
 * Flattens an EventBatch into one DTO: one component per impression payload and one field per
 * entry, with input order kept. (AnalyticsEventMapper.java is the compiled form of this mapping;
 * Java cannot build the DTO's Duration field, so the Kotlin form is the one in the build.)
 */
object AnalyticsEventMapper {
    @JvmStatic
    fun toDto(eventBatch: EventBatch): PageComponentEventDto {
        val pageComponents = eventBatch.impressionPayloads.map { payload ->
            PageComponentEventDto.PageComponentDto(
                payload.componentName.toString(),
                payload.duration,
                payload.entries.map { entry -> PageComponentEventDto.FieldDto(entry.key.id, entry.value) },
            )
        }
        return PageComponentEventDto(PageComponentEventDto.Data(eventBatch.dataId, checkNotNull(eventBatch.pageViewId), pageComponents))
    }
}

fun EventBatch.toDto(): PageComponentEventDto = AnalyticsEventMapper.toDto(this)

@JvmName("toDtoOf")
fun toDto(eventBatch: EventBatch): PageComponentEventDto = AnalyticsEventMapper.toDto(eventBatch)

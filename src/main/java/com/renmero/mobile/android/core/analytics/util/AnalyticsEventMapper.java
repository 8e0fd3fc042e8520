/*
 * Converts a batch of impression events into the page component DTO sent over the network, keeping
 * the batch's data id and page view id and the order of its payloads and entries.
 */
package com.renmero.mobile.android.core.analytics.util;

import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.time.Instant;

public abstract class AnalyticsEventMapper {
    public static final PageComponentEventDto toDto(EventBatch eventBatch) {
        String dataId = eventBatch.getDataId();
        UUID pageViewId = eventBatch.getPageViewId();
        Iterable payloads = (Iterable) eventBatch.getImpressionPayloads();
        // Presized to the payload count, or to 10 when the payloads are not a Collection; an empty
        // batch yields an empty component list.
        ArrayList pageComponents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));
        for (EventBatch.ImpressionPayload payload : (Iterable<EventBatch.ImpressionPayload>) payloads) {
            // The component name is stored as its toString() text, while the duration Instant is
            // passed through unchanged.
            String componentName = payload.getComponentName().toString();
            Instant duration = payload.getDuration();
            Iterable entries = (Iterable) payload.getEntries();
            ArrayList fields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (EventBatch.ImpressionPayload.Entry entry : (Iterable<EventBatch.ImpressionPayload.Entry>) entries) {
                // Each entry becomes one field of the field's id and its value, so a payload with
                // three entries gives three FieldDtos in the same order.
                fields.add(new PageComponentEventDto.FieldDto(entry.getField().getId(), entry.getValue()));
            }
            pageComponents.add(new PageComponentEventDto.PageComponentDto(componentName, duration, fields));
        }
        PageComponentEventDto.Data data = new PageComponentEventDto.Data(dataId, pageViewId, pageComponents);
        return new PageComponentEventDto(data);
    }
}

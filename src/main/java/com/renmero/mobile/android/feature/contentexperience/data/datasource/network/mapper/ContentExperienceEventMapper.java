/*
 * Converts a ContentExperienceEvent into its network DTO. The type becomes its enum constant name
 * as a string, and the event data is passed through as is.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.mapper;

import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.ContentExperienceEventDto;
import javax.inject.Inject;

public final class ContentExperienceEventMapper {

    @Inject
    public ContentExperienceEventMapper() {
    }

    public final ContentExperienceEventDto toDto(ContentExperienceEvent event) {
        return new ContentExperienceEventDto(event.getType().name(), event.getData());
    }
}

/*
 * Converts network tab DTOs into local entities, and local entities into domain tabs, copying id,
 * label, icon URL and target URI one item at a time in list order.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.network;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity;
import com.renmero.mobile.android.lib.toptabs.data.dto.TabDto;
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TopTabMapper {
    @javax.inject.Inject
    public TopTabMapper() {
    }

    public static final int $stable = 0;

    // Missing DTO fields are stored as empty strings.
    public final List<TopTabEntity> toEntity(List<TabDto> list) {
        // The result list is pre-sized to the input's size when the input is a collection, and to
        // 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TabDto topTabDto : list) {
            String id = topTabDto.getId();
            if (id == null) {
                id = "";
            }
            String label = topTabDto.getLabel();
            if (label == null) {
                label = "";
            }
            String iconUrl = topTabDto.getIconUrl();
            if (iconUrl == null) {
                iconUrl = "";
            }
            String targetUri = topTabDto.getTargetUri();
            // A null target URI also becomes an empty string, so every entity field is non-null; a
            // DTO with all four fields null becomes an entity of four empty strings.
            arrayList.add(new TopTabEntity(id, label, iconUrl, targetUri != null ? targetUri : ""));
        }
        return arrayList;
    }

    public final List<TopTab> toDomain(List<TopTabEntity> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TopTabEntity topTabEntity : list) {
            // Entity values are passed through with no null handling, because toEntity has already
            // replaced nulls before storage.
            arrayList.add(new TopTab(topTabEntity.getId(), topTabEntity.getLabel(), topTabEntity.getIconUrl(), topTabEntity.getTargetUri()));
        }
        return arrayList;
    }
}

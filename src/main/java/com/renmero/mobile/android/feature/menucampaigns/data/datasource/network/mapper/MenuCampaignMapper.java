/*
 * Turns network campaign DTOs into domain MenuCampaign objects, and each campaign's item DTOs into
 * MenuCampaignItem objects. mapCampaigns calls mapItems once per campaign, so each campaign
 * carries its own mapped item list in the same order.
 */
package com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.dto.MenuCampaignDto;
import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.dto.MenuCampaignItemDto;
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign;
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaignItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class MenuCampaignMapper {
    @Inject
    public MenuCampaignMapper() {
    }

    public final List<MenuCampaign> mapCampaigns(List<MenuCampaignDto> list) {
        // The list is presized to the input size when the input is a Collection, and to 10
        // otherwise. An empty input yields an empty list.
        ArrayList<MenuCampaign> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MenuCampaignDto menuCampaignDto : list) {
            collection.add(new MenuCampaign(menuCampaignDto.getId(), menuCampaignDto.getName(), menuCampaignDto.getLabel(), menuCampaignDto.getIconUrl(), menuCampaignDto.getCampaignId(), mapItems(menuCampaignDto)));
        }
        return collection;
    }

    /**
     * Each item takes its zero-based position as a string in the third constructor slot. For
     * example, three items get "0", "1" and "2" in iteration order.
     */
    public final List<MenuCampaignItem> mapItems(MenuCampaignDto menuCampaignDto) {
        Iterable<MenuCampaignItemDto> items = menuCampaignDto.getItems();
        ArrayList<MenuCampaignItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (MenuCampaignItemDto menuCampaignItemDto : items) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow past Integer.MAX_VALUE. At that
            // point throwIndexOverflow stops mapping instead of handing out negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            arrayList.add(new MenuCampaignItem(menuCampaignItemDto.getId(), menuCampaignItemDto.getName(), String.valueOf(index), menuCampaignItemDto.getLabel(), menuCampaignItemDto.getImageUrl(), menuCampaignItemDto.getAltText(), menuCampaignItemDto.getTarget(), menuCampaignItemDto.getCampaignId()));
            index = nextIndex;
        }
        return arrayList;
    }
}

package com.renmero.mobile.android.feature.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.BannerImageResolution;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.HeroImageDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MediaDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubCategoryDto;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize;
import com.renmero.mobile.android.core.common.domain.model.browse.BrowseItem;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryEvent;
import com.renmero.mobile.android.core.common.domain.model.browse.CategorySection;
import com.renmero.mobile.android.core.common.domain.model.browse.EventMedia;
import com.renmero.mobile.android.core.common.domain.model.browse.MediaSize;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.EventDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrowseMapper {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Each resolution has a fixed pixel size. For example, SMALL is 1728 by 900, and only TINY has
     * a different height (600). Any other resolution gets 2976 by 900. A null resolution throws
     * NullPointerException from the switch.
     */
    public final BannerImageSize toBannerImage(BannerImageResolution bannerImageResolution) {
        switch (bannerImageResolution) {
            case TINY:
                return new BannerImageSize(960, 600);
            case SMALL:
                return new BannerImageSize(1728, 900);
            case MEDIUM:
                return new BannerImageSize(2304, 900);
            default:
                return new BannerImageSize(2976, 900);
        }
    }

    /**
     * Returns null for a null event. Items keep their list order, and each gets its zero-based
     * index as its position, so the third item gets 2.
     */
    public final CategoryEvent toBrowse(EventDto eventDto) {
        List browseItems;
        CategoryEvent categoryEvent = null;
        if (eventDto != null) {
            String name = eventDto.getName();
            String title = eventDto.getTitle();
            CategorySection section = toSection(eventDto.getContent().getSection());
            List<SubCategoryDto> items = eventDto.getContent().getItems();
            if (items != null) {
                browseItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                int index = 0;
                for (Object obj : items) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    browseItems.add(toItem((SubCategoryDto) obj, index));
                    index = nextIndex;
                }
            } else {
                browseItems = CollectionsKt.emptyList();
            }
            categoryEvent = new CategoryEvent(name, title, eventDto.getId(), section, browseItems);
        }
        return categoryEvent;
    }

    /**
     * Returns null for a null hero image. Media are mapped one at a time, in their original order.
     */
    public final CategorySection toSection(HeroImageDto heroImageDto) {
        CategorySection categorySection = null;
        if (heroImageDto != null) {
            Iterable media = heroImageDto.getMedia();
            ArrayList mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(media, 10));
            Iterator it = media.iterator();
            while (it.hasNext()) {
                mediaItems.add(toSectionItem((MediaDto) it.next()));
            }
            categorySection = new CategorySection(heroImageDto.getId(), heroImageDto.getAltText(), heroImageDto.getName(), null, null, mediaItems, heroImageDto.getHeadline(), heroImageDto.getHeadlineHexColour(), 24, null);
        }
        return categorySection;
    }

    public final BrowseItem toItem(SubCategoryDto subCategoryDto, int position) {
        return new BrowseItem(subCategoryDto.getId(), subCategoryDto.getName(), subCategoryDto.getLabel(), subCategoryDto.getAltText(), subCategoryDto.getTargetUri(), subCategoryDto.getImageUri(), position, subCategoryDto.getDestinationLinkType());
    }

    /**
     * MediaSize.valueOf throws IllegalArgumentException if the asset size value names no MediaSize
     * constant, so the two enums must keep matching names. The same asset size also selects the
     * banner pixel size.
     */
    public final EventMedia toSectionItem(MediaDto mediaDto) {
        return new EventMedia(mediaDto.getUrl(), MediaSize.valueOf(mediaDto.getAssetSize().getValue()), toBannerImage(mediaDto.getAssetSize()));
    }
}

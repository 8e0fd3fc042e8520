/*
 * Turns network browse DTOs into domain models. toBrowse builds a CategoryEvent from an event: it
 * passes the hero image to toSection, each sub-category to toItem, and the first hero medium to
 * toSectionItem. toSectionItem in turn asks toBannerImage for a fixed banner size based on the
 * asset's resolution. The mapper keeps no state, so one injected instance can be shared.
 */
package com.renmero.mobile.android.feature.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.BannerImageResolution;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.HeroImageDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MediaDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubCategoryDto;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryEvent;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.browse.EventBanner;
import com.renmero.mobile.android.core.common.domain.model.browse.EventMedia;
import com.renmero.mobile.android.core.common.domain.model.browse.MediaSize;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.EventDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BrowseMapper {
    @Inject
    public BrowseMapper() {
    }


    /**
     * Always zero; BrowsePageMapper ORs it into its MAPPER_FLAGS constant.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Maps each resolution to a fixed size. For example, MEDIUM gives 2304 by 900, and any value
     * other than TINY, SMALL or MEDIUM falls to the default of 2976 by 900. A null argument throws
     * NullPointerException at the switch.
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
     * Returns null for a null event. Sub-categories keep their list order.
     */
    public final CategoryEvent toBrowse(EventDto eventDto) {
        List categories;
        CategoryEvent categoryEvent = null;
        if (eventDto != null) {
            List<SubCategoryDto> items = eventDto.getContent().getSubCategories();
            if (items != null) {
                // collectionSizeOrDefault presizes the list to the source size and falls back to
                // 10 only for iterables that are not collections.
                categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (SubCategoryDto item : items) {
                    categories.add(toItem(item));
                }
            } else {
                // A missing sub-category list becomes an empty list, so the event's category list
                // is never null.
                categories = CollectionsKt.emptyList();
            }
            categoryEvent = new CategoryEvent(eventDto.getEventId(), eventDto.getName(), eventDto.getLabel(), toSection(eventDto.getContent().getHeroImage()), categories);
        }
        return categoryEvent;
    }

    /**
     * Returns null for a null hero image; the banner shows the hero's headline over its first medium.
     */
    public final EventBanner toSection(HeroImageDto heroImageDto) {
        EventBanner eventBanner = null;
        if (heroImageDto != null) {
            MediaDto media = CollectionsKt.firstOrNull(heroImageDto.getMedia());
            // The fourth EventBanner argument is always null here. An empty media list makes
            // firstOrNull return null, which leaves the banner without media.
            eventBanner = new EventBanner(heroImageDto.getId(), heroImageDto.getHeadline(), heroImageDto.getAltText(), null, media != null ? toSectionItem(media) : null);
        }
        return eventBanner;
    }

    public final Category toItem(SubCategoryDto subCategoryDto) {
        // Only id, name and image URI come from the DTO. Both numeric fields are fixed at 0, the
        // next two at null, and the type at DefaultCategory.
        return new Category(subCategoryDto.getId(), subCategoryDto.getName(), 0, 0, subCategoryDto.getImageUri(), null, null, CategoryType.DefaultCategory);
    }

    public final EventMedia toSectionItem(MediaDto mediaDto) {
        // The asset size is used twice. Its value names the MediaSize constant, and Enum.valueOf
        // throws IllegalArgumentException if no constant has that name. The size itself picks the
        // banner dimensions.
        return new EventMedia(mediaDto.getUrl(), MediaSize.valueOf(mediaDto.getAssetSize().getValue()), toBannerImage(mediaDto.getAssetSize()));
    }
}

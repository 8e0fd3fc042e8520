/*
 * Converts seasonal slot period content into its domain form. Four text fields are copied, an
 * optional icon image is rebuilt with its resolution, and each banner image is mapped with its
 * resolution through mapRange.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.feature.slot.data.dto.SeasonalSlotPeriodContentDto;
import com.renmero.mobile.android.feature.slot.data.dto.SeasonalSlotPeriodContentImageDto;
import com.renmero.mobile.android.feature.slot.data.dto.SeasonalSlotPeriodContentImageResolutionDto;
import com.renmero.mobile.android.lib.slot.domain.model.ImageResolution;
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContent;
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContentImage;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SlotMetadataMapper {
    public static final int VERSION = 0;

    /**
     * Builds the content object from the DTO's text fields, optional icon and banner list, in that
     * order of work.
     */
    @NotNull
    public final SeasonalSlotPeriodContent mapSlotInfo(@NotNull final SeasonalSlotPeriodContentDto seasonalSlotInfo) {
        final SeasonalSlotPeriodContentImage iconImage;
        final String title = seasonalSlotInfo.getTitle();
        final String defaultButtonTitle = seasonalSlotInfo.getDefaultButtonTitle();
        final String alternativeButtonTitle = seasonalSlotInfo.getAlternativeButtonTitle();
        final String bannerAltText = seasonalSlotInfo.getBannerAltText();
        // A missing icon gives a null icon. A present icon must have a non-null resolution,
        // because its width and height are read directly.
        if(seasonalSlotInfo.getIconImage() == null) {
            iconImage = null;
        }
        else {
            iconImage = new SeasonalSlotPeriodContentImage(seasonalSlotInfo.getIconImage().getId(), seasonalSlotInfo.getIconImage().getUrl(), seasonalSlotInfo.getIconImage().getContentType(), new ImageResolution(seasonalSlotInfo.getIconImage().getResolution().getWidth(), seasonalSlotInfo.getIconImage().getResolution().getHeight()));
        }
        // Banner images keep their order and count; an empty list gives empty banners, and each
        // image needs a non-null resolution for mapRange.
        final Iterable iterable = (Iterable)seasonalSlotInfo.getBannerImages();
        final ArrayList bannerImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(final Object item : iterable) {
            final SeasonalSlotPeriodContentImageDto dto = (SeasonalSlotPeriodContentImageDto)item;
            bannerImages.add(new SeasonalSlotPeriodContentImage(dto.getId(), dto.getUrl(), dto.getContentType(), this.mapRange(dto.getResolution())));
        }
        // Constructor order is title, default button title, alternative button title, banner alt
        // text, icon, banners.
        return new SeasonalSlotPeriodContent(title, defaultButtonTitle, alternativeButtonTitle, bannerAltText, iconImage, bannerImages);
    }

    /**
     * Copies width and height into ImageResolution; the icon path builds the same object inline
     * instead of calling this method.
     */
    public final ImageResolution mapRange(SeasonalSlotPeriodContentImageResolutionDto seasonalSlotPeriodContentImageResolutionDto) {
        return new ImageResolution(seasonalSlotPeriodContentImageResolutionDto.getWidth(), seasonalSlotPeriodContentImageResolutionDto.getHeight());
    }
}

/*
 * Converts a product banner network DTO, together with the placement, layout and alignment strings
 * the caller supplies, into a ProductsAdBanner domain model. mapBanner copies the identifying
 * fields and rebuilds each image with its resolution. It resolves placement, content source,
 * format and alignment through the domain models' companion lookups, and hands the segment list to
 * the injected BannerDtoMapper. mapAction picks the banner's tap target; mapBanner calls it, but
 * it is also public on its own.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerImageDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerTarget;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.ProductBannerDtoV3;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BannerAdvertMapper {
    public static final int viewType = BannerDtoMapper.DEFAULT_VALUE;
    /**
     * Used only to convert the DTO's segment list; the mapper keeps no other state.
     */
    public final BannerDtoMapper actionMapper;

    @Inject
    public BannerAdvertMapper(BannerDtoMapper actionMapper) {
        this.actionMapper = actionMapper;
    }

    public final ProductsAdBanner mapBanner(ProductBannerDtoV3 bannerDto, String placement, String layoutType,
            String analyticsInfo, Integer size) {
        String id = bannerDto.getId();
        String campaignId = bannerDto.getCampaignId();
        // A missing campaign id becomes the empty string, so the domain model receives a non-null
        // campaign id from this mapper.
        if (campaignId == null) {
            campaignId = "";
        }
        String altText = bannerDto.getAltText();
        String analyticsName = bannerDto.getName();
        List<BannerImageDto> imageDtos = bannerDto.getImages();
        // Sized to the list's size when it is a Collection and to 10 otherwise; this affects only
        // capacity, not content.
        ArrayList<ProductsAdBanner.BannerImage> images = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(imageDtos, 10));
        // Each image DTO must carry a resolution, because its width and height are read without a
        // check. A null alt text or track id becomes the empty string, and the third BannerImage
        // argument is always null.
        for (BannerImageDto imageDto : imageDtos) {
            String imageAltText;
            String trackId;
            images.add(new ProductsAdBanner.BannerImage(imageDto.getUrl(),
                    new ProductsAdBanner.BannerResolution(imageDto.getResolution().getWidth(), imageDto.getResolution().getHeight()),
                    null, (imageAltText = imageDto.getAltText()) == null ? "" : imageAltText,
                    (trackId = imageDto.getTrackId()) == null ? "" : trackId));
        }
        AdPlacement2 adPlacement = AdPlacement2.Companion.fromValue(placement);
        ContentSource adType = ContentSource.Companion.get(bannerDto.getContentSource());
        AdFormat adFormat = AdFormat.Companion.get(layoutType);
        // A structured target takes precedence over the plain target URI; see mapAction.
        AdTarget target = mapAction(bannerDto.getTarget(), bannerDto.getTargetUri());
        List segments = actionMapper.toDomainBanners(bannerDto.getSegments());
        // The alignment is looked up from the analyticsInfo argument, not from any field of the
        // DTO.
        Alignment alignment = Alignment.Companion.get(analyticsInfo);
        String placementTrackId = bannerDto.getPlacementTrackId();
        return new ProductsAdBanner(id, campaignId, altText, analyticsName, images, adPlacement, adType, segments,
                adFormat, size, alignment, target, placementTrackId);
    }

    /**
     * With an action present, returns its link, its values (an empty list when they are null) and
     * the SearchType looked up from its type. With no action but a URL, the URL becomes the link
     * with no values and SearchType.UNKNOWN. With neither, the result is null, so the banner built
     * from it may have no target.
     */
    public final AdTarget mapAction(BannerTarget action, String actionUrl) {
        if (action != null) {
            List products;
            return new AdTarget(action.getLink(),
                    (products = action.getValues()) == null ? CollectionsKt.emptyList() : products,
                    SearchType.Companion.get(action.getType()));
        }
        if (actionUrl != null) {
            return new AdTarget(actionUrl, CollectionsKt.emptyList(), SearchType.UNKNOWN);
        }
        return null;
    }
}

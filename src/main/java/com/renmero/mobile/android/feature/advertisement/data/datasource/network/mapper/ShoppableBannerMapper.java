/*
 * Builds a ShoppableBannerItem from a shoppable banner DTO. The injected ProductItemMapper
 * converts the products under a fixed source label, and BannerDtoMapper converts the segments.
 * Images are rebuilt with their resolution and tracking data. Placement, format and content source
 * are resolved from the caller's arguments and the DTO through the domain models' lookups.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.ShoppableBannerDto;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class ShoppableBannerMapper {
    /**
     * Source label handed to ProductItemMapper for every product of a shoppable banner.
     */
    private static final String SOURCE = "shoppable_banner";

    public static final int viewType = BannerDtoMapper.DEFAULT_VALUE;
    public final ProductItemMapper productMapper;
    public final BannerDtoMapper bannerMapper;

    @Inject
    public ShoppableBannerMapper(ProductItemMapper productMapper, BannerDtoMapper bannerMapper) {
        this.productMapper = productMapper;
        this.bannerMapper = bannerMapper;
    }

    public final ShoppableBannerItem mapShoppableBanner(ShoppableBannerDto dto, AdPlacement placement,
            String layoutType, int size) {
        String id = dto.getId();
        // The DTO's campaign id is stored as the item's module id.
        String moduleId = dto.getCampaignId();
        String backgroundColor = dto.getBackgroundColor();
        // The DTO's missed promotions are passed to the product mapper together with the products.
        List products = productMapper.mapProducts(dto.getProducts(), SOURCE, dto.getMissedPromotions());
        List<ShoppableBannerDto.ImageDto> imageDtos = dto.getImages();
        ArrayList<ShoppableBannerItem.Image> images = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(imageDtos, 10));
        // Unlike BannerAdvertMapper, this Image constructor takes the track id before the alt
        // text. Both default to the empty string when the DTO has null, and the resolution must be
        // present because its width and height are read directly.
        for (ShoppableBannerDto.ImageDto imageDto : imageDtos) {
            String url = imageDto.getUrl();
            String imageAltText = imageDto.getAltText();
            String trackId = "";
            if (imageAltText == null) {
                imageAltText = "";
            }
            String imageTrackId = imageDto.getTrackId();
            if (imageTrackId != null) {
                trackId = imageTrackId;
            }
            ShoppableBannerItem.Image.Resolution resolution = new ShoppableBannerItem.Image.Resolution(
                    imageDto.getResolution().getWidth(), imageDto.getResolution().getHeight());
            images.add(new ShoppableBannerItem.Image(url, resolution, trackId, imageAltText));
        }
        AdFormat adFormat = AdFormat.Companion.get(layoutType);
        String altText = dto.getAltText();
        String analyticsName = dto.getName();
        ContentSource contentSource = ContentSource.Companion.get(dto.getContentSource());
        List segments = bannerMapper.toDomainBanners(dto.getSegments());
        String placementTrackId = dto.getPlacementTrackId();
        // A null placement stays null; otherwise it is converted to AdPlacement2 by its string
        // value.
        return new ShoppableBannerItem(id, moduleId, altText, analyticsName,
                placement == null ? null : AdPlacement2.fromValue(placement.getValue()), adFormat, contentSource, size,
                segments, backgroundColor, products, images, placementTrackId);
    }
}

/*
 * Converts popup adverts between three shapes: the network DTO, the feature-level PopupAdvertData
 * and the domain PopupAdvert, delegating segment lists to the injected BannerDtoMapper. The domain
 * path parses the content source and target type into typed values and fills gaps with defaults.
 * The DTO and feature paths copy fields across unchanged, so a DTO can go to feature data and
 * back. Targets may be null on every path, but images and their resolutions are read without null
 * checks.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto.ImageDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto.ImageDto.ResolutionDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto.TargetDto;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData.ImageData;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData.ImageData.ResolutionData;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData.TargetData;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class AdvertBannerMapper {
    public final BannerDtoMapper dtoMapper;
    /**
     * Mirrors BannerDtoMapper.DEFAULT_VALUE, which is 0.
     */
    public static final int DEFAULT_VALUE = BannerDtoMapper.DEFAULT_VALUE;

    @Inject
    public AdvertBannerMapper(BannerDtoMapper dtoMapper) {
        this.dtoMapper = dtoMapper;
    }

    /**
     * Copies type, link and product ids into a TargetDto as given, with no empty-list default. A
     * null target gives null.
     */
    public final TargetDto toDtoInfo(TargetData targetData) {
        if (targetData != null) {
            return new TargetDto(targetData.getType(), targetData.getLink(), targetData.getRetailerProductIds());
        }
        return null;
    }

    /**
     * Builds feature image data from the DTO's URL, width and height. A null image or resolution
     * throws NullPointerException.
     */
    public final ImageData toFeatureCampaign(ImageDto imageDto) {
        return new ImageData(imageDto.getUrl(), new ResolutionData(imageDto.getResolution().getWidth(), imageDto.getResolution().getHeight()));
    }

    /**
     * Null maps to null.
     */
    public final TargetData toFeatureInfo(TargetDto targetDto) {
        if (targetDto != null) {
            return new TargetData(targetDto.getType(), targetDto.getLink(), targetDto.getRetailerProductIds());
        }
        return null;
    }

    /**
     * The content source text is parsed through ContentSource.Companion.fromValue. A missing
     * campaign id becomes an empty string, so a DTO whose campaign id is null gives a PopupAdvert
     * whose campaign id is "".
     */
    public final PopupAdvert toDomainAdvert(PopupAdvertDto popupAdvertDto) {
        ContentSource contentSource = ContentSource.Companion.fromValue(popupAdvertDto.getContentSource());
        String id = popupAdvertDto.getId();
        String campaignId = popupAdvertDto.getCampaignId();
        if (campaignId == null) {
            campaignId = "";
        }
        return new PopupAdvert(id, campaignId, popupAdvertDto.getName(), this.dtoMapper.toDomainBanners(popupAdvertDto.getSegments()), toDomainInfo(popupAdvertDto.getTarget()), popupAdvertDto.getAltText(), contentSource, null, toDomainCampaign(popupAdvertDto.getImage()), popupAdvertDto.getPageCountToReset());
    }

    /**
     * Does the same image copy as toFeatureCampaign but into the domain image type. The DTO's
     * image and resolution must be non-null.
     */
    public final PopupAdvert.PopupAdvertImage toDomainCampaign(ImageDto imageDto) {
        return new PopupAdvert.PopupAdvertImage(imageDto.getUrl(), new PopupAdvert.PopupAdvertImage.PopupAdvertResolution(imageDto.getResolution().getWidth(), imageDto.getResolution().getHeight()));
    }

    /**
     * Missing product ids become an empty list. The search type is parsed from the DTO's type
     * string.
     */
    public final AdTarget toDomainInfo(TargetDto targetDto) {
        if (targetDto != null) {
            return new AdTarget(targetDto.getLink(), targetDto.getRetailerProductIds() == null ? CollectionsKt.emptyList() : targetDto.getRetailerProductIds(), SearchType.Companion.fromValue(targetDto.getType()));
        }
        return null;
    }

    public final PopupAdvertData toFeatureAdvert(PopupAdvertDto popupAdvertDto) {
        return new PopupAdvertData(popupAdvertDto.getId(), popupAdvertDto.getCampaignId(), popupAdvertDto.getName(), this.dtoMapper.toFeatureBanners(popupAdvertDto.getSegments()), toFeatureInfo(popupAdvertDto.getTarget()), popupAdvertDto.getAltText(), toFeatureCampaign(popupAdvertDto.getImage()), popupAdvertDto.getContentSource(), popupAdvertDto.getPageCountToReset());
    }

    /**
     * Inverse of toFeatureAdvert, field for field. Segments pass through toDtoBanners, which turns
     * a null list into an empty one.
     */
    public final PopupAdvertDto toDtoAdvert(PopupAdvertData popupAdvertData) {
        return new PopupAdvertDto(popupAdvertData.getId(), popupAdvertData.getCampaignId(), popupAdvertData.getName(), this.dtoMapper.toDtoBanners(popupAdvertData.getSegments()), toDtoInfo(popupAdvertData.getTarget()), popupAdvertData.getAltText(), toDtoCampaign(popupAdvertData.getImage()), popupAdvertData.getContentSource(), popupAdvertData.getPageCountToReset());
    }

    /**
     * Rebuilds an ImageDto from feature image data. Both the image and its resolution must be
     * non-null.
     */
    public final ImageDto toDtoCampaign(ImageData imageData) {
        return new ImageDto(imageData.getUrl(), new ResolutionDto(imageData.getResolution().getWidth(), imageData.getResolution().getHeight()));
    }
}

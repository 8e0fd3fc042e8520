/*
 * Converts popup advert data in both directions between the feature-layer PopupAdvertData and the
 * library PopupAdvert model, including the nested target and image records. Target and image
 * records are converted by this class. Segments and product ids go through the injected
 * BannerDtoMapper. toLibraryModel and toFeatureModel are the entry points, and the other public
 * methods are the per-field helpers they call.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.BannerDtoMapper;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class AdvertisementDomainMapper {
    public static final int DEFAULT_CONSTANT = BannerDtoMapper.DEFAULT_VALUE;
    public final BannerDtoMapper dataMapper;

    @Inject
    public AdvertisementDomainMapper(BannerDtoMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    /**
     * A null target gives null, so an advert without an action maps to feature data with no
     * target. The search type is flattened to its value, and toBannerDomain turns that value back
     * into a SearchType.
     */
    public final PopupAdvertData.TargetData toFeatureDomain(AdTarget bannerDomainModel) {
        if (bannerDomainModel != null) {
            return new PopupAdvertData.TargetData(bannerDomainModel.getType().getValue(), bannerDomainModel.getLink(), bannerDomainModel.getRetailerProductIds());
        }
        return null;
    }

    public final PopupAdvertData.ImageData toFeaturePair(PopupAdvert.PopupAdvertImage image) {
        return new PopupAdvertData.ImageData(image.getUrl(), new PopupAdvertData.ImageData.ResolutionData(image.getResolution().getWidth(), image.getResolution().getHeight()));
    }

    public final PopupAdvert.PopupAdvertImage toDomainPair(PopupAdvertData.ImageData imageData) {
        return new PopupAdvert.PopupAdvertImage(imageData.getUrl(), new PopupAdvert.PopupAdvertImage.PopupAdvertResolution(imageData.getResolution().getWidth(), imageData.getResolution().getHeight()));
    }

    public final PopupAdvert toLibraryModel(PopupAdvertData popupAdvertData) {
        // The feature model keeps the content source as a string. It is looked up here by name,
        // the reverse of the name() call in toFeatureModel.
        ContentSource contentSource = ContentSource.Companion.fromName(popupAdvertData.getContentSource());
        String id = popupAdvertData.getId();
        String campaignId = popupAdvertData.getCampaignId();
        // A null campaign id becomes an empty string. A round trip through toFeatureModel
        // therefore yields "" rather than null.
        if (campaignId == null) {
            campaignId = "";
        }
        return new PopupAdvert(id, campaignId, popupAdvertData.getName(), this.dataMapper.toDomainFromFeatures(popupAdvertData.getSegments()), toBannerDomain(popupAdvertData.getTarget()), popupAdvertData.getAltText(), contentSource, (String) null, toDomainPair(popupAdvertData.getImage()), popupAdvertData.getPageCountToReset());
    }

    public final PopupAdvertData toFeatureModel(PopupAdvert advertData) {
        return new PopupAdvertData(advertData.getId(), advertData.getCampaignId(), advertData.getName(), this.dataMapper.toFeatureBannerModels(advertData.getProductIds()), toFeatureDomain(advertData.getAction()), advertData.getAnalyticsName(), toFeaturePair(advertData.getImage()), advertData.getAnalyticsInfo().name(), advertData.getPageCountToReset());
    }

    public final AdTarget toBannerDomain(PopupAdvertData.TargetData target) {
        if (target != null) {
            // A null retailer product id list is replaced with an empty list, so the built
            // AdTarget never holds null there.
            SearchType searchType = SearchType.Companion.fromValue(target.getType());
            String link = target.getLink();
            return new AdTarget(link, target.getRetailerProductIds() == null ? CollectionsKt.emptyList() : target.getRetailerProductIds(), searchType);
        }
        return null;
    }
}

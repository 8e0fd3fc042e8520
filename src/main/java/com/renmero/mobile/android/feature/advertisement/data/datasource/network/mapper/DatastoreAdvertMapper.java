/*
 * Converts the stored popup banner state to and from its datastore DTO, delegating the nested
 * advert to AdvertBannerMapper's feature and DTO conversions. The six state values are copied
 * across in the same order both ways: closed flag, show flag, animation flag, page change count,
 * loading flag and impression-tracking flag.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.datastore.PopupAdvertBannerStateDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertBannerData;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData;
import javax.inject.Inject;

public final class DatastoreAdvertMapper {
    public final AdvertBannerMapper bannerMapper;
    public static final int DEFAULT_VALUE = AdvertBannerMapper.DEFAULT_VALUE;

    @Inject
    public DatastoreAdvertMapper(AdvertBannerMapper bannerMapper) {
        this.bannerMapper = bannerMapper;
    }

    public final PopupAdvertBannerData toDomain(PopupAdvertBannerStateDto popupAdvertBannerStateDto) {
        PopupAdvertDto popupAdvertDto = popupAdvertBannerStateDto.getPopupAdvertDto();
        // A missing advert stays null. Otherwise it goes through toFeatureAdvert, which leaves the
        // campaign id and content source unconverted.
        return new PopupAdvertBannerData(popupAdvertDto != null ? this.bannerMapper.toFeatureAdvert(popupAdvertDto) : null, popupAdvertBannerStateDto.isPopupClosed(), popupAdvertBannerStateDto.getNeedToShowPopup(), popupAdvertBannerStateDto.getShowAnimation(), popupAdvertBannerStateDto.getPageChangeCount(), popupAdvertBannerStateDto.isLoading(), popupAdvertBannerStateDto.getNeedToTrackImpression());
    }

    public final PopupAdvertBannerStateDto toDatastore(PopupAdvertBannerData popupAdvertBannerData) {
        PopupAdvertData popupAdvertData = popupAdvertBannerData.getPopupAdvertData();
        return new PopupAdvertBannerStateDto(popupAdvertData != null ? this.bannerMapper.toDtoAdvert(popupAdvertData) : null, popupAdvertBannerData.isPopupClosed(), popupAdvertBannerData.getNeedToShowPopup(), popupAdvertBannerData.getShowAnimation(), popupAdvertBannerData.getPageChangeCount(), popupAdvertBannerData.isLoading(), popupAdvertBannerData.getNeedToTrackImpression());
    }
}

package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertBannerData;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState;
import javax.inject.Inject;

public final class PopupStateMapper {
    /**
     * Re-exposes the domain mapper's constant, which in turn comes from BannerDtoMapper.
     */
    public static final int POPUP_CONSTANT = AdvertisementDomainMapper.DEFAULT_CONSTANT;
    public final AdvertisementDomainMapper mapper;

    @Inject
    public PopupStateMapper(AdvertisementDomainMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * A missing advert stays null instead of being mapped, so the state still carries its flags
     * without an advert.
     */
    public final PopupAdvertBannerState toPopupModel(PopupAdvertBannerData advertData) {
        PopupAdvertData popupAdvertData = advertData.getPopupAdvertData();
        PopupAdvert popupAdvert = null;
        if (popupAdvertData != null) {
            popupAdvert = this.mapper.toLibraryModel(popupAdvertData);
        }
        // Both constructors take the same six trailing values in the same order. Reordering one
        // side would swap flags silently.
        return new PopupAdvertBannerState(popupAdvert, advertData.isPopupClosed(), advertData.getNeedToShowPopup(), advertData.getShowAnimation(), advertData.getPageChangeCount(), advertData.isLoading(), advertData.getNeedToTrackImpression());
    }

    /**
     * This is the reverse of toPopupModel. A null advert again stays null, and a null campaign id
     * that went through toPopupModel comes back as an empty string.
     */
    public final PopupAdvertBannerData toDomainState(PopupAdvertBannerState advertData) {
        PopupAdvert popupAdvert = advertData.getPopupAdvert();
        PopupAdvertData popupAdvertData = null;
        if (popupAdvert != null) {
            popupAdvertData = this.mapper.toFeatureModel(popupAdvert);
        }
        return new PopupAdvertBannerData(popupAdvertData, advertData.isPopupClosed(), advertData.getNeedToShowPopup(), advertData.getShowAnimation(), advertData.getPageChangeCount(), advertData.isLoading(), advertData.getNeedToTrackImpression());
    }
}

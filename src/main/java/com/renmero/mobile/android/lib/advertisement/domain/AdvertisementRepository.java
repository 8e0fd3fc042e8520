/*
 * Declares the advertisement data source for Kotlin callers. It exposes a Flow of data and a
 * StateFlow of banners to observe, and suspend-style operations, each taking a Continuation and
 * returning Object, to fetch adverts for an AdvertPage, fetch them by a list of keys, refresh, and
 * show a popup from its banner state.
 */
package com.renmero.mobile.android.lib.advertisement.domain;

import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage;
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface AdvertisementRepository {
    kotlinx.coroutines.flow.Flow getData();

    StateFlow observeBanners();

    Object fetchAdvertisement(AdvertPage advertPage, String key, Continuation continuation);

    Object fetchAdvertisementsByKeys(AdvertPage advertPage, String key, String section, List keys, String query, Continuation continuation);

    Object refresh(Continuation continuation);

    Object showPopup(PopupAdvertBannerState popupAdvertBannerState, Continuation continuation);
}

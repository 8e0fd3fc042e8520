package com.renmero.mobile.android.lib.advertisement.ui.banner.popup;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;

import java.util.UUID;

import kotlin.coroutines.f;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.q0;

/**
 * Popup banner contract: loading, dismissal, and per-advert shown/click/dismiss tracking.
 * launchInScope runs work in a scope the caller supplies.
 */
public interface PopupBannerController {
    p0 observeBanners();

    void trackPageView(PageId pageId);

    Object loadBanners(f continuation);

    void dismissPopup();

    void onBannerShown();

    void onBannerClicked(PopupAdvert popupAdvert);

    void onBannerDismissed(PopupAdvert popupAdvert);

    UUID getTrackingId(PopupAdvert popupAdvert);

    void launchInScope(q0 scope, Function0 block);
}

/*
 * Declares what a popup banner controller offers: a StateFlow of banners, a suspending
 * loadBanners, page-view tracking, dismissal, callbacks for shown, clicked and dismissed adverts,
 * a tracking UUID for each advert, and running a block in a given coroutine scope.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.popup;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

public interface PopupBannerController {
    StateFlow observeBanners();

    void trackPageView(PageId pageId);

    Object loadBanners(Continuation continuation);

    void dismissPopup();

    void onBannerShown();

    void onBannerClicked(PopupAdvert popupAdvert);

    void onBannerDismissed(PopupAdvert popupAdvert);

    UUID getTrackingId(PopupAdvert popupAdvert);

    void launchInScope(CoroutineScope scope, Function0 block);
}

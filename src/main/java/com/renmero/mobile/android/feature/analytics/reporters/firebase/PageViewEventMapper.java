/*
 * Builds a FirebasePageViewEvent from a page-view event plus the app's current state. It reads the
 * basket snapshot (which may be null), the current server's banner, the login state, the
 * GA4_PAGE_VIEW flag and the consent value, and passes all of them to the event's constructor. Any
 * basket field falls back to null or false when there is no basket. The source event's id is
 * copied onto the result.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.Region;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.userconsent.ConsentValueProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class PageViewEventMapper {
    public final BasketSnapshotProvider basketUseCase;
    public final IsFeatureEnabledUseCase featureFlags;
    public final AuthPreferences preferences;
    public final ServerSelector server;
    public final ConsentValueProvider userConsent;

    public PageViewEventMapper(ServerSelector server, BasketSnapshotProvider basketUseCase, IsFeatureEnabledUseCase featureFlags, ConsentValueProvider userConsent, AuthPreferences preferences) {
        this.server = server;
        this.basketUseCase = basketUseCase;
        this.featureFlags = featureFlags;
        this.userConsent = userConsent;
        this.preferences = preferences;
    }

    public final FirebasePageViewEvent create(PageViewEvent pageViewEvent) {
        // The snapshot may be null, and every basket field below is read null-safely.
        Basket basket = this.basketUseCase.invoke();
        String checkoutCorrelationId = pageViewEvent.getCheckoutCorrelationId();
        // The event's own correlation id wins; the basket's is used only when the event has none.
        if (checkoutCorrelationId == null) {
            checkoutCorrelationId = basket != null ? basket.getCheckoutCorrelationId() : null;
        }
        Totals totals;
        org.joda.money.Money itemPriceAfterPromos;
        // The amount is null when there is no basket or when the basket has no totals.
        if (basket != null && (totals = basket.getTotals()) != null) {
            itemPriceAfterPromos = totals.getItemPriceAfterPromos();
        } else {
            itemPriceAfterPromos = null;
        }
        boolean isOrderEdit = basket != null ? basket.isOrderEdit() : false;
        // The banner is read from the current server on every call, so it follows server changes.
        String bannerId = this.server.getCurrentServer().getBannerId();
        String bannerName = this.server.getCurrentServer().getRetailerName();
        Region region;
        String retailerRegionId;
        // The region id and the region name are each null when there is no basket or when the
        // basket has no region.
        if (basket != null && (region = basket.getRegion()) != null) {
            retailerRegionId = region.getRetailerRegionId();
        } else {
            retailerRegionId = null;
        }
        String retailerRegionName = null;
        if (basket != null) {
            Region basketRegion = basket.getRegion();
            if (basketRegion != null) {
                retailerRegionName = basketRegion.getRetailerRegionName();
            }
        }
        boolean isLoggedIn = this.preferences.isLoggedIn();
        // The GA4 flag and the consent value are read at creation time and passed into the event
        // unchanged.
        boolean ga4PageViewEnabled = this.featureFlags.isEnabled(FeatureFlag.GA4_PAGE_VIEW);
        String consentValue = this.userConsent.getValue();
        FirebasePageViewEvent firebasePageViewEvent = new FirebasePageViewEvent(pageViewEvent, checkoutCorrelationId, itemPriceAfterPromos, isOrderEdit, retailerRegionId, retailerRegionName, bannerId, bannerName, isLoggedIn, consentValue, ga4PageViewEnabled);
        // The event id is copied so the Firebase event and its source event share one id.
        firebasePageViewEvent.setEventId(pageViewEvent.getEventId());
        return firebasePageViewEvent;
    }
}

/*
 * Declares the advertisement analytics service: operations over event lists (prepare, load,
 * convert, delete, flush), and reports for banner clicks, banner impressions, popup advert events
 * and in-grid module events, each tied to a UUID. Only the banner click report returns a UUID. The
 * two static helpers fill omitted banner arguments with defaults before forwarding.
 */
package com.renmero.mobile.android.lib.advertisement.analytics;

import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModuleAnalyticsData;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisementEventData;

import java.util.List;
import java.util.UUID;


public interface AdvertisementAnalytics {
    List convertEvents(List list);

    void deleteEvents(List list);

    void flush();

    List loadEvents(List list);

    List prepareEvents(List list);

    UUID reportBannerClick(UUID uuid, Advertisement advertisement, String screenName, String sectionName, AdPlacement adPlacement, String trackId, Integer position, String source);

    void reportBannerImpression(UUID uuid, Advertisement advertisement, String screenName, String sectionName, String source, AdPlacement adPlacement, String trackId, Integer position, boolean isDisplayed, String source2, String name);

    void reportEvent(UUID uuid, PopupAdvert popupAdvert, AdvertisementEventData data);

    void reportIngridEvent(UUID uuid, int position, InGridModuleAnalyticsData data);

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ void reportBannerImpressionWithDefaults(AdvertisementAnalytics analytics, UUID uuid, Advertisement advertisement, String screenName, String sectionName, String source, AdPlacement adPlacement, String trackId, Integer position, boolean isDisplayed, String source2, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportBannerImpression");
        }
        // Bits follow argument order from uuid as 1: 4 screenName, 8 sectionName, 16 source, 32
        // adPlacement, 64 trackId, 128 position, 256 isDisplayed, 512 source2, 1024 name. Most
        // defaults are null, but trackId defaults to the empty string and isDisplayed to true;
        // mask 320 (64 + 256) sends those two values whatever was passed.
        analytics.reportBannerImpression(uuid, advertisement, (mask & 4) != 0 ? null : screenName, (mask & 8) != 0 ? null : sectionName, (mask & 16) != 0 ? null : source, (mask & 32) != 0 ? null : adPlacement, (mask & 64) != 0 ? "" : trackId, (mask & 128) != 0 ? null : position, (mask & 256) != 0 ? true : isDisplayed, (mask & 512) != 0 ? null : source2, (mask & 1024) != 0 ? null : name);
    }

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ UUID reportBannerClickWithDefaults(AdvertisementAnalytics analytics, UUID uuid, Advertisement advertisement, String screenName, String sectionName, AdPlacement adPlacement, String trackId, Integer position, String source, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportBannerClick");
        }
        // Click bits are 4 screenName, 8 sectionName, 16 adPlacement, 32 trackId, 64 position and
        // 128 source. trackId again defaults to the empty string rather than null, so mask 36 (4 +
        // 32) passes null for screenName and an empty trackId. The UUID from reportBannerClick is
        // returned as is.
        return analytics.reportBannerClick(uuid, advertisement, (mask & 4) != 0 ? null : screenName, (mask & 8) != 0 ? null : sectionName, (mask & 16) != 0 ? null : adPlacement, (mask & 32) != 0 ? "" : trackId, (mask & 64) != 0 ? null : position, (mask & 128) != 0 ? null : source);
    }
}

/*
 * Declares the two events a banner reports, a click and an impression. Each carries the
 * advertisement, screen and section names, plus optional position and tracking values. The static
 * helpers let callers omit trailing arguments: bits in mask choose which are reset to null before
 * the call is forwarded.
 */
package com.renmero.mobile.android.lib.advertisement;

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;


public interface AdvertisementListener {
    void onBannerClick(Advertisement advertisement, String screenName, String sectionName, Integer position, String trackId);

    void onBannerImpression(Advertisement advertisement, String screenName, String sectionName, String source, Integer position, String trackId, String name);

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ void onBannerClickWithDefaults(AdvertisementListener listener, Advertisement advertisement, String screenName, String sectionName, Integer position, String trackId, int mask, Object marker) {
        // A non-null marker throws before any argument is touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBannerClick");
        }
        // Bits follow argument order with advertisement as 1, so 8 is position and 16 is trackId.
        // Mask 24 forwards both as null, while screenName and sectionName have no default and are
        // always passed as given.
        if ((mask & 8) != 0) {
            position = null;
        }
        if ((mask & 16) != 0) {
            trackId = null;
        }
        listener.onBannerClick(advertisement, screenName, sectionName, position, trackId);
    }

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ void onBannerImpressionWithDefaults(AdvertisementListener listener, Advertisement advertisement, String screenName, String sectionName, String source, Integer position, String trackId, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBannerImpression");
        }
        // Here source takes bit 8 and has no default, which moves position to 16, trackId to 32
        // and name to 64; mask 96 nulls trackId and name but keeps position.
        if ((mask & 16) != 0) {
            position = null;
        }
        if ((mask & 32) != 0) {
            trackId = null;
        }
        if ((mask & 64) != 0) {
            name = null;
        }
        listener.onBannerImpression(advertisement, screenName, sectionName, source, position, trackId, name);
    }
}

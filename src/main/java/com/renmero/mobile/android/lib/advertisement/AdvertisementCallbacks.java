/*
 * Extends the banner click and impression listener with a hook for binding a horizontal banner's
 * state, and supplies one shared implementation whose three methods do nothing. Callers with no
 * advertisement handling can pass that instance instead of writing their own.
 */
package com.renmero.mobile.android.lib.advertisement;

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;

public interface AdvertisementCallbacks extends AdvertisementListener {
    /**
     * DEFAULT is the holder itself, not a callbacks object; reach the no-op implementation through
     * DEFAULT.getNone() or AdvertisementCallbacksHolder.NONE.
     */
    public static final AdvertisementCallbacksHolder DEFAULT = AdvertisementCallbacksHolder.INSTANCE;

    void bindHorizontalBanner(HorizontalBannerState horizontalBannerState);

    public static final class AdvertisementCallbacksHolder {
        public static final AdvertisementCallbacksHolder INSTANCE = new AdvertisementCallbacksHolder();

        // Implementation that ignores all callbacks.
        public static final AdvertisementCallbacks NONE = new AdvertisementCallbacks() {
            @Override
            public void bindHorizontalBanner(HorizontalBannerState horizontalBannerState) {
            }

            @Override
            public void onBannerImpression(Advertisement advertisement, String screenName, String sectionName, String source, Integer position, String trackId, String name) {
            }

            @Override
            public void onBannerClick(Advertisement advertisement, String screenName, String sectionName, Integer position, String trackId) {
            }
        };

        /**
         * Returns the same static NONE instance on every call rather than creating a new one.
         */
        public final AdvertisementCallbacks getNone() {
            return NONE;
        }
    }
}

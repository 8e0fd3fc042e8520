/*
 * Contract for turning a held list of ad banners into view states, given a builder for rewriting
 * image URLs.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal;

import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder;

import java.util.List;

public interface BannerMapper {
    List<BannerViewState> mapBanners(WebpUrlBuilder webpUrlBuilder);
}

/*
 * Callback contract for the promotion page that joins the sort-and-filter and advertisement
 * listener contracts and adds close, retry and banner-click handlers.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;

public interface PromotionPageCallbacks extends SortAndFilterCallbacks, AdvertisementListener {
    void onCloseClicked();

    void onRetryClicked();

    void onAdvertisementBannerClicked(HorizontalBannerState banner);
}

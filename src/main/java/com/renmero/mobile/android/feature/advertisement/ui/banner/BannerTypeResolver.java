/*
 * Maps a banner object and a slot index to an integer view-type code.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

public abstract class BannerTypeResolver {

    // Returns the banner's view type for the slot, -1 for null and -2 when it does not fit
    public static int resolveType(Object value, int i) {
        IndexChecks.checkIndex(i, 4);
        if (value == null) {
            return -1;
        }

        // Slot 0 returns 0 for a RecipeBanner and otherwise falls through to the slot-1 checks
        // (CollectionBanner 1, ProductsAdBanner 2). Slot 2 accepts only ProductsAdBanner, and any
        // other slot gives -2. Example: slot 0 with a CollectionBanner returns 1.
        if (i != 0) {
            if (i != 1) {
                return i != 2 ? -2 : value instanceof ProductsAdBanner ? 2 : -2;
            }
        } else if (value instanceof RecipeBanner) {
            return 0;
        }

        return value instanceof CollectionBanner ? 1 : (value instanceof ProductsAdBanner ? 2 : -2);
    }
}

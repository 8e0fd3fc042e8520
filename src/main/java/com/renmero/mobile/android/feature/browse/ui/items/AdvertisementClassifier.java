/*
 * Maps an advertisement object to an integer code by testing its runtime type against four banner
 * model classes, starting at the case chosen by typeMask. A matched ImageAdvertBanner,
 * ProductsAdBanner, RecipeBanner or CollectionBanner gives 0 to 3, a null advert gives -1, and no
 * match gives -2.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

public abstract class AdvertisementClassifier {
    public static int classify(Object advert, int typeMask) {
        IndexChecks.checkIndex(typeMask, 5);

        if (advert == null) {
            return -1;
        }
        // The cases have no break, so a failed test falls into the next case. For example,
        // typeMask 1 with a RecipeBanner skips the image test, fails the products test and returns
        // 2. Starting at 0 tests all four types in order.
        switch (typeMask) {
            case 0:
                if (advert instanceof ImageAdvertBanner) {
                    return 0;
                }
            case 1: {
                if (advert instanceof ProductsAdBanner) {
                    return 1;
                }
            }
            case 2: {
                if (advert instanceof RecipeBanner) {
                    return 2;
                }
            }
            case 3: {
                if (advert instanceof CollectionBanner) {
                    return 3;
                }
            }
        }

        // Reached when no instanceof test from the starting case onward matched, or when typeMask
        // selects no case.
        return -2;
    }
}

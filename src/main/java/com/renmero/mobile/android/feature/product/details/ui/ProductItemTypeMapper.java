/*
 * Maps a list item to a type code by its class, with payload choosing the first class tested.
 * Payload 0 starts at MainContentItem, 1 at LargerImagesItem and 2 at RatingsAndReviewsItem; a
 * null item gives -1 and no match gives -2.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.ui.data.item.LargerImagesItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.MainContentItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.RatingsAndReviewsItem;

public abstract class ProductItemTypeMapper {

    // Returns the matching type for the item, -1 for a missing item and -2 when nothing matches.
    public static int getTypeOf(Object item, int payload) {
        IndexChecks.checkIndex(payload, 4);

        switch (payload) {
            default:
                if (item == null) {
                    return -1;
                }

                // Each case falls through to the checks of the later types.
                switch (payload) {
                    // Example: payload 0 with a RatingsAndReviewsItem fails the first two tests
                    // and returns 2. Payload 1 with a MainContentItem skips that test and returns
                    // -2, and payload 3 with any non-null item reaches the inner default and
                    // returns -2.
                    case 0:
                        if (item instanceof MainContentItem) {
                            return 0;
                        }
                    case 1:
                        if (item instanceof LargerImagesItem) {
                            return 1;
                        }
                    case 2:
                        if (item instanceof RatingsAndReviewsItem) {
                            return 2;
                        }

                        return -2;
                    default:
                        return -2;
                }
        }
    }

}

/*
 * Maps a result and an index to an int after IndexChecks.checkIndex(index, 3). Null gives -1, a
 * Failure gives 0 only at index 0, a Success gives 1 at index 0 or 1, and every other case gives
 * -2.
 */
package com.renmero.mobile.android.core.ui.deliveryinfo;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;

public abstract class DeliveryInfoMapper {

    public static int toCode(Object collectionResult, int index) {
        IndexChecks.checkIndex(index, 3);
        if (collectionResult == null) {
            return -1;
        }
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (collectionResult instanceof CollectionResult.Failure) {
            return 0;
        }
        if (collectionResult instanceof CollectionResult.Success) {
            return 1;
        }
        return -2;
    }
}

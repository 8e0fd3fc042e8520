/*
 * Maps an image source to a small integer case so callers can branch between camera files and
 * gallery URIs without repeating instanceof checks.
 */
package com.renmero.mobile.android.feature.aimealassistant.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource;

public abstract class ImageSourceKind {
    // Returns the case index of the source: 0 camera, 1 gallery, -1 null, -2 no match
    public static int classifySource(Object imageSource, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (imageSource == null) {
            return -1;
        }
        // restartIndex picks where matching starts. 0 tests Camera then Gallery, 1 tests only
        // Gallery, and 2 returns -2 immediately. A Camera source with restartIndex 1 therefore
        // also gets -2.
        if (restartIndex != 0) {
            if (restartIndex != 1) {
                return -2;
            }
        } else if (imageSource instanceof ImageSource.Camera) {
            return 0;
        }
        if (imageSource instanceof ImageSource.Gallery) {
            return 1;
        }
        return -2;
    }
}

/*
 * Maps a result and mode to an int: -1 for null, 0 for UiResult.Primary in mode 0, 1 for
 * UiResult.Secondary in mode 0 or 1, and otherwise -2.
 */
package com.renmero.mobile.android.core.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultClassifier {
    public static int classifyResult(Object result, int mode) {
        IndexChecks.checkIndex(mode, 3);
        if (result == null) {
            return -1;
        }
        if (mode != 0) {
            if (mode != 1) {
                return -2;
            }
        } else if (result instanceof UiResult.Primary) {
            return 0;
        }
        if (result instanceof UiResult.Secondary) {
            return 1;
        }
        return -2;
    }
}

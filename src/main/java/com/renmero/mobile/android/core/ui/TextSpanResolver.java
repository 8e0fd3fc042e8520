/*
 * After IndexChecks.checkIndex(spanType, 3), returns a code: -1 for a null span, 0 for an h when
 * spanType is 0, 1 for a String when spanType is 0 or 1, and -2 for anything else.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.ui.text.h;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class TextSpanResolver {

    public static int resolveTextType(Object span, int spanType) {
      
        IndexChecks.checkIndex(spanType, 3);
        
        if (span == null) {
            return -1;
        }
        if (spanType != 0) {
            if (spanType != 1) {
                return -2;
            }
        } else if (span instanceof h) {
            return 0;
        }
        if (span instanceof String) {
            return 1;
        }
        return -2;
    }
}

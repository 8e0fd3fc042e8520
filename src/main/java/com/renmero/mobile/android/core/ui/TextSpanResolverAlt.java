/*
 * Gives the same code as TextSpanResolver.resolveTextType for every input: -1 for a null span, 0
 * for an h under spanType 0, 1 for a String under 0 or 1, otherwise -2.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.ui.text.h;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class TextSpanResolverAlt {

    public static int resolveTextTypeAlt(Object span, int spanType) {
      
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

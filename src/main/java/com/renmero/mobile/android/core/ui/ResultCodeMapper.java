/*
 * After IndexChecks.checkIndex(resultMethods, 3), returns -1 for null. Method 0 gives 0 for
 * SimplePart or 1 for LinkPart, method 1 gives 1 for LinkPart, and everything else gives -2.
 */
package com.renmero.mobile.android.core.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultCodeMapper {

    public static int mapResultCode(Object resMethod, int resultMethods) {
        IndexChecks.checkIndex(resultMethods, 3);
        if (resMethod == null) {
            return -1;
        }
        if (resultMethods == 0) {
            return resMethod instanceof InlineTextPart.SimplePart ? 0 : resMethod instanceof InlineTextPart.LinkPart ? 1 : -2;
        }
        if (resultMethods == 1) {
            return resMethod instanceof InlineTextPart.LinkPart ? 1 : -2;
        }
        return -2;
    }
}

/*
 * Maps an action and a start count to a branch index. A null action gives -1. A
 * PromotionEvent.Action gives 0, but only when actionCount is 0. Everything else gives -2.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PromotionActionMapper2 {
    public static int toActionIndex(Object action, int actionCount) {
        IndexChecks.checkIndex(actionCount, 3);
        if (action == null) {
            return -1;
        }
        if (actionCount != 0) {
            return -2;
        }
        if (action instanceof PromotionEvent.Action) {
            return 0;
        }
        return -2;
    }
}

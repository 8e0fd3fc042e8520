/*
 * modelTypeIndex passes index and 3 to IndexChecks.checkIndex, then maps a null model to -1. A
 * StandardPageUI gives 0 only at index 0, a FreeGiftPageUI gives 1 at index 0 or 1, and anything
 * else gives -2. For example, a StandardPageUI at index 1 yields -2.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;

public abstract class CheckoutWalkTypeKt {
    public static int modelTypeIndex(Object model, int index) {
        IndexChecks.checkIndex(index, 3);
        if (model == null) {
            return -1;
        }
        if (index == 0) {
            PageUI.StandardPageUI standardPageUI = model instanceof PageUI.StandardPageUI ? (PageUI.StandardPageUI) model : null;
            if (standardPageUI != null) {
                return 0;
            }
        }
        PageUI.FreeGiftPageUI freeGiftPageUI = model instanceof PageUI.FreeGiftPageUI ? (PageUI.FreeGiftPageUI) model : null;
        if ((index == 0 || index == 1) && freeGiftPageUI != null) {
            return 1;
        }
        return -2;
    }
}

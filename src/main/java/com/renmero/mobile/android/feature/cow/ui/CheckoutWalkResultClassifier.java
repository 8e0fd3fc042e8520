/*
 * Maps a page to a code for a slot index: -1 for null, 0 for a standard page at index 0, 1 for a
 * free gift page at index 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.cow.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;

public abstract class CheckoutWalkResultClassifier {
    public static int classifyResult(Object page, int index) {
        IndexChecks.checkIndex(index, 3);
        byte code;
        if (page == null) {
            code = -1;
        } else {
            byte freeGiftCode;
            switch(index) {
                // Case 0 has no break, so a free gift page at index 0 misses the standard check
                // and returns 1, while any page at index 2 returns -2.
                case 0:
                    if (page instanceof PageUI.StandardPageUI) {
                        code = 0;
                        return code;
                    }
                    // A non-standard page at index 0 falls through to the free gift check
                case 1:
                    if (page instanceof PageUI.FreeGiftPageUI) {
                        freeGiftCode = 1;
                    } else {
                        freeGiftCode = -2;
                    }

                    code = freeGiftCode;
                    break;
                default:
                    code = -2;
            }
        }

        return code;
    }
}

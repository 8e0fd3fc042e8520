package com.renmero.mobile.android.feature.cow.ui.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultKindMatcher {

    // Returns the expected branch index for obj: -1 when obj is null, -2 when nothing matches.
    public static int matchResultKind(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests StandardPageUI, then falls through to the FreeGiftPageUI test. Index 1
        // tests only FreeGiftPageUI. Index 2 always gives -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof PageUI.StandardPageUI) {
            return 0;
        }
        if (obj instanceof PageUI.FreeGiftPageUI) {
            return 1;
        }
        return -2;
    }
}

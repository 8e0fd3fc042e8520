/*
 * Sorts a mini modal by type from a chosen start index: i = 0 tests BasketChangeModal (0) then
 * PropositionSelectorModal (1), i = 1 skips BasketChangeModal, and i = 2 gives -2.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.MiniModal;

public abstract class ModelStateMatcher {

    // Returns 0 or 1 for the matched type starting at index i, -1 for null and -2 otherwise.
    public static int categorize(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof MiniModal.BasketChangeModal) {
            return 0;
        }
        if (obj instanceof MiniModal.PropositionSelectorModal) {
            return 1;
        }
        return -2;
    }
}

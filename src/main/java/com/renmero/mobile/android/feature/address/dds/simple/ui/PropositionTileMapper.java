/*
 * Maps a proposition selector state to a branch number for the tile content. With i10 of 0, a
 * Success gives 0 and a Loading gives 1. With i10 of 1, only a Loading gives 1, and any other case
 * gives -2.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState;

public abstract class PropositionTileMapper {

    // Returns the branch index for the state: -1 for null, -2 when no branch matches.
    public static int stateIndex(Object obj, int i10) {
        IndexChecks.checkIndex(i10, 3);
        if (obj == null) {
            return -1;
        }
        if (i10 != 0) {
            if (i10 != 1) {
                return -2;
            }
        } else if (obj instanceof SimplePropositionSelectorState.Success) {
            return 0;
        }
        // With i10 of 0, a non-Success state falls through to here, so Loading still maps to 1.
        return obj instanceof SimplePropositionSelectorState.Loading ? 1 : -2;
    }
}

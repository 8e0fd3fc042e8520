/*
 * Maps a value to the index of the first matching error kind. It tests NoResults, OutOfArea,
 * Network, Generic and ModelException in that order, starting at the case given by restartIndex.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.feature.address.maplookup.domain.model.LookupError;

public abstract class DomainStateMapper {
    /** Index of the first case, from restartIndex on, that matches the value; -1 for null, -2 for no match. */
    public static int mapDomainState(Object value, int restartIndex) {
        // restartIndex goes through IndexChecks.checkIndex with bound 6 before the null test, so
        // it is checked even when the value is null.
        IndexChecks.checkIndex(restartIndex, 6);
        if (value == null) {
            return -1;
        }
        // The cases fall through, so a higher restartIndex skips the earlier types. With
        // restartIndex 2, a NoResults value returns -2 unless it also matches Network, Generic or
        // ModelException.
        switch (restartIndex) {
            case 0:
                if (value instanceof LookupError.NoResults) {
                    return 0;
                }
                // falls through
            case 1:
                if (value instanceof LookupError.OutOfArea) {
                    return 1;
                }
                // falls through
            case 2:
                if (value instanceof LookupError.Network) {
                    return 2;
                }
                // falls through
            case 3:
                if (value instanceof LookupError.Generic) {
                    return 3;
                }
                // falls through
            case 4:
                // ModelException is tested last, so a value that also matches an earlier type gets
                // that earlier index when the scan starts at or before that type.
                if (value instanceof ModelException) {
                    return 4;
                }
                return -2;
            // restartIndex 5, or any value outside 0 to 4, returns -2 without testing the value.
            default:
                return -2;
        }
    }
}

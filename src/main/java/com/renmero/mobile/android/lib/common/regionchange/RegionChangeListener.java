/*
 * Receives a Region to apply, with flags for user origin and for refresh.
 */
package com.renmero.mobile.android.lib.common.regionchange;

import com.renmero.mobile.android.core.common.domain.model.Region;


public interface RegionChangeListener {
    // Fills in the arguments flagged in mask with their default values.
    static void applyRegionChange$default(RegionChangeListener listener, Region region, boolean fromUser, boolean refresh, int mask, Object superCall) {
        if (superCall == null) {
            // Bit 2 defaults fromUser and bit 4 defaults refresh, both to false, so mask 6 gives
            // applyRegionChange(region, false, false). region has no default.
            listener.applyRegionChange(region, (mask & 2) != 0 ? false : fromUser, (mask & 4) != 0 ? false : refresh);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    void applyRegionChange(Region region, boolean fromUser, boolean refresh);
}

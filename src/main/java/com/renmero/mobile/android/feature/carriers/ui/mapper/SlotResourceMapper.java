/*
 * Returns the on-demand label resource id when the flag is true, otherwise the standard label id.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import com.renmero.mobile.android.core.ResourceIds;

public final class SlotResourceMapper {
    public final int toResourceId(boolean isOnDemand) {
        return isOnDemand ? ResourceIds.onDemandLabel : ResourceIds.standardLabel;
    }
}

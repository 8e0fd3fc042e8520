package com.renmero.mobile.android.feature.user.data.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.user.domain.model.ProviderSource;

public abstract class UserTypeMapper {
    /**
     * Returns the first case at or after startIndex that matches the value's type:
     * 0 for Local, 1 for RetailerSide, -1 for null and -2 when nothing matches.
     */
    public static int typeIndex(Object value, int startIndex) {
        // The index check runs before the null test, so it applies even when value is null.
        IndexChecks.checkIndex(startIndex, 3);
        if (value == null) {
            return -1;
        }
        // Starting at 1 skips the Local test. Any start index above 1 matches nothing.
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (value instanceof ProviderSource.Local) {
            return 0;
        }
        if (value instanceof ProviderSource.RetailerSide) {
            return 1;
        }
        return -2;
    }
}

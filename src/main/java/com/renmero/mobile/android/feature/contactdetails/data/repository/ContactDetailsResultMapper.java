/*
 * Maps an object and flow index to a code: DataSource under flow 0 gives 0, FormNavigation under
 * flows 0 and 1 gives 1.
 */
package com.renmero.mobile.android.feature.contactdetails.data.repository;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation;

public abstract class ContactDetailsResultMapper {

    // Returns -1 for a null object and -2 when the object does not match the flow.
    public static int mapResultCode(Object obj, int flow) {
        // The index check runs before the null test, so it applies to null objects as well.
        IndexChecks.checkIndex(flow, 3);
        if (obj == null) {
            return -1;
        }
        if (flow != 0) {
            if (flow != 1) {
                return -2;
            }
        } else if (obj instanceof DataSource) {
            return 0;
        }
        if (obj instanceof FormNavigation) {
            return 1;
        }
        return -2;
    }
}

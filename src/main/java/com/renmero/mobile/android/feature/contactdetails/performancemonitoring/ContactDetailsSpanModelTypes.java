/*
 * Maps a model to an index, DataSource 0 and FormNavigation 1, with -1 for null and -2 for
 * anything else.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation;

public abstract class ContactDetailsSpanModelTypes {
    public static int spanModelTypeIndex(Object model, int compatibilityMode) {
        IndexChecks.checkIndex(compatibilityMode, 3);
        if (model == null) {
            return -1;
        }
        // Mode 1 skips the DataSource test, so only FormNavigation can match; any other nonzero
        // mode gives -2 for every non-null model.
        if (compatibilityMode != 0) {
            if (compatibilityMode == 1) {
                if (model instanceof FormNavigation) return 1;
            }
            return -2;
        }
        if (model instanceof DataSource) {
            return 0;
        }
        if (model instanceof FormNavigation) return 1;
        return -2;
    }
}

/*
 * Turns an error object and a data source index into an int code. Only source 0 recognises
 * ApiErrorException; sources 0 and 1 recognise OfflineException, and every other combination gives
 * -2.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.OfflineException;
import com.renmero.mobile.android.core.common.ApiErrorException;

public abstract class ErrorClassifier {
    // -1 when there is no error, 0 or 1 for a recognised error type, -2 otherwise
    public static final int classify(Object error, int dataSource) {
        // The index check runs before the null test, so an index it rejects fails even when error
        // is null.
        IndexChecks.checkIndex(dataSource, 3);
        if (error == null) {
            return -1;
        }
        // Any non-zero index that passes the check uses this branch: (OfflineException, 1) gives
        // 1, (OfflineException, 2) gives -2 and (ApiErrorException, 1) gives -2.
        if (dataSource != 0) {
            if (dataSource == 1 && (error instanceof OfflineException)) {
                return 1;
            }
            return -2;
        }
        if (error instanceof ApiErrorException) {
            return 0;
        }
        if (error instanceof OfflineException) {
            return 1;
        }
        return -2;
    }
}

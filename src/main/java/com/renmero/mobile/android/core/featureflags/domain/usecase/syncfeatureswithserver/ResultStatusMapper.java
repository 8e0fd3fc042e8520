package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusMapper {
    /**
     * Type switch over results: -1 for null, otherwise the number of the first case
     * at or after {@code index} that matches, or -2 when none does.
     */
    public static int toResultCode(Object result, int index) {
        // Index 2 passes this bound but matches no case.
        IndexChecks.checkIndex(index, 3);
        if (result == null) {
            return -1;
        }
        // Example: a Failure at index 0 returns 1, since the Success test fails and falls
        // through. A Success at index 1 returns -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }
        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}

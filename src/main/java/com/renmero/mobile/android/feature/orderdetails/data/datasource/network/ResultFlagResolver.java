package com.renmero.mobile.android.feature.orderdetails.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultFlagResolver {
    // -1 for null, 0 for a success at index 0, 1 for a failure at index 0 or 1, otherwise -2
    public static int resolveCode(Object code, int n) {
        IndexChecks.checkIndex(n, 3);
        if (code == null)
            return -1;
        // At index 1 a Success is not matched and gives -2. At index 2 every non-null value gives
        // -2.
        if (n != 0) {
            if (n != 1)
                return -2;
        } else if (code instanceof Result.Success)
            return 0;
        if (code instanceof Result.Failure)
            return 1;
        return -2;
    }
}

package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class OrderResultCodeMapper {
    // Branch index of the result's subtype, checked from position i on; -1 for null, -2 for no match.
    public static int toOrderResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Starting at 1 skips the Success test, so a Success yields -2. Any i other than 0 or 1
        // yields -2 at once.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}

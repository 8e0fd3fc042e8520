package com.renmero.mobile.android.feature.experiment.data.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeMapper {
    // Returns the index of the first type, starting at typeIndex, that data is an instance of.
    public static final int getResultTypeIndex(Object data, int typeIndex) {
        IndexChecks.checkIndex(typeIndex, 3);
        if (data == null) {
            return -1;
        }
        // Falls through: Success gives 0 and Failure gives 1. Starting at 1 skips the Success
        // check; anything else gives -2.
        switch (typeIndex) {
            case 0:
                if (data instanceof Result.Success) {
                    return 0;
                }
            case 1:
                if (data instanceof Result.Failure) {
                    return 1;
                }
                break;
            default:
                break;
        }
        return -2;
    }
}

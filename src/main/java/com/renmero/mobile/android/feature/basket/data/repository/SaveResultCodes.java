/*
 * Maps a result object to an integer code: Result.Success is index 0 and Result.Failure is index
 * 1.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class SaveResultCodes {

    // Index of the first matching result type at or after startIndex: -1 for null, -2 when none matches.
    public static int toResultCode(@Nullable Object result, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (result == null) {
            return -1;
        }
        // Example: a Success with startIndex 1 bypasses the Success test and returns -2. With
        // startIndex 2 all non-null results return -2, while null returns -1 because it is checked
        // first.
        if (startIndex != 0) {
            if (startIndex != 1) {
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

/*
 * Reduces a Result and a selector to a code: -1 for null, 0 for a Success under selector 0, 1 for
 * a Failure under selector 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.cow.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultOutcomeMapper {
    public static int mapResultOutcome(Object overriddenLocalApi, int codeOrNewVersion) {
        IndexChecks.checkIndex(codeOrNewVersion, 3);
        if (overriddenLocalApi == null) {
            return -1;
        }
        // Only a Success under selector 0 lowers i to 0; a Failure keeps 1.
        int i = 1;
        if (codeOrNewVersion != 0) {
            if (codeOrNewVersion != 1) {
                return -2;
            }
        } else if (overriddenLocalApi instanceof Result.Success) {
            i = 0;
            return i;
        }
        if (overriddenLocalApi instanceof Result.Failure) {
            return i;
        }
        return -2;
    }
}

package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2;
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.InvalidInputException;
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.UseCaseFailure;

public abstract class EditResultClassifier {

    // Returns the index of the first matching type at or after startIndex, -1 for null and -2 for no match.
    public static int classifyEditResult(Object result, int startIndex) {
        IndexChecks.checkIndex(startIndex, 4);
        // Null returns -1 for any start index that passes the check above.
        if (result == null) {
            return -1;
        }
        // Entry skips earlier types: with startIndex 1, a plain UseCaseFailure falls to -2, not 0.
        switch (startIndex) {
            case 0:
                if (result instanceof UseCaseFailure) {
                    return 0;
                }
                // fall through to the later types
            case 1:
                if (result instanceof InvalidInputException) {
                    return 1;
                }
                // fall through to the later types
            case 2:
                if (result instanceof NetworkException2) {
                    return 2;
                }
                return -2;
            // Any start outside 0 to 2 returns -2 without testing the result's type.
            default:
                return -2;
        }
    }

}

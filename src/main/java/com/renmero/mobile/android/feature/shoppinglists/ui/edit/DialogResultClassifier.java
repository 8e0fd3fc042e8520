package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.UseCaseFailure;
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.InvalidInputException;

public abstract class DialogResultClassifier {

    // Returns the index of the first matching type at or after startIndex, -1 for null and -2 for no match.
    public static int classifyDialogResult(Object result, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        // Null returns -1 before any type test.
        if (result == null) {
            return -1;
        }
        // Order matters: startIndex 1 skips the UseCaseFailure test, so such a result returns -2.
        switch (startIndex) {
            case 0:
                if (result instanceof UseCaseFailure) {
                    return 0;
                }
                // fall through to the later type
            case 1:
                if (result instanceof InvalidInputException) {
                    return 1;
                }
                return -2;
            default:
                // Starts other than 0 or 1 return -2 without testing the result's type.
                return -2;
        }
    }
}

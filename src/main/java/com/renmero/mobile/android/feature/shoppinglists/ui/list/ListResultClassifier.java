package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ListResultClassifier {

    // Returns the index of the first matching type at or after startIndex, -1 for null and -2 for no match.
    public static int classifyListResult(Object result, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        // Null returns -1 before any type test.
        if (result == null) {
            return -1;
        }
        // startIndex 1 tests only Error, so a Success result then returns -2.
        switch (startIndex) {
            case 0:
                if (result instanceof ShoppingListsContract.Result.Success) {
                    return 0;
                }
                // fall through to the later type
            case 1:
                if (result instanceof ShoppingListsContract.Result.Error) {
                    return 1;
                }
                return -2;
            // Starts other than 0 or 1 return -2 without any type test.
            default:
                return -2;
        }
    }

}

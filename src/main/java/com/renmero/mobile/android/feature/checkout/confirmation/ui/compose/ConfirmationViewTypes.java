package com.renmero.mobile.android.feature.checkout.confirmation.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.ConfirmationAction;

/**
 * Finds the index of the action subtype that matches, starting the search at the given index.
 * Returns -1 for null and -2 when no subtype from that index on matches.
 */
public abstract class ConfirmationViewTypes {

    public static int viewTypeIndex(Object viewType, int startIndex) {
        // The index check runs before the null test, so a bad startIndex is caught even when
        // viewType is null.
        IndexChecks.checkIndex(startIndex, 8);
        if (viewType == null) {
            return -1;
        }
        // Cases fall through so the search continues with the following subtypes.
        switch (startIndex) {
            case 0:
                // Example: startIndex 2 with a Dismiss action skips the Dismiss check and returns
                // -2.
                if (viewType instanceof ConfirmationAction.StartOrderEdit) {
                    return 0;
                }
            case 1:
                if (viewType instanceof ConfirmationAction.Dismiss) {
                    return 1;
                }
            case 2:
                if (viewType instanceof ConfirmationAction.Retry) {
                    return 2;
                }
            case 3:
                if (viewType instanceof ConfirmationAction.BannerClicked) {
                    return 3;
                }
            case 4:
                if (viewType instanceof ConfirmationAction.ShowSavingsInfoWebPage) {
                    return 4;
                }
            case 5:
                if (viewType instanceof ConfirmationAction.LaunchDeeplink) {
                    return 5;
                }
            case 6:
                if (viewType instanceof ConfirmationAction.NavigateToOrderDetails) {
                    return 6;
                }
                // This is the last subtype, so ending the chain here makes any non-match return
                // -2.
                break;
            default:
                // A startIndex outside 0 to 6 that passes checkIndex returns -2 without trying any
                // match.
                break;
        }
        return -2;
    }
}

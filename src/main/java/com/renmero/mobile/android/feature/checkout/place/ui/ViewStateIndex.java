/*
 * Maps a PlaceDialogState to 0 for Dismissible, 1 for NotDismissible or 2 for
 * PlaceDialogWithAction, testing only types from the start index on. IndexChecks.checkIndex is
 * called with that index and bound 4 first.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ViewStateIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        // Start 1 tests NotDismissible then PlaceDialogWithAction, start 2 only
        // PlaceDialogWithAction, and start 3 nothing. For example, a Dismissible state passed with
        // start 1 yields -2.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return -2;
                }
                if (obj instanceof PlaceDialogState.PlaceDialogWithAction) {
                    return 2;
                }
                return -2;
            }
            if (obj instanceof PlaceDialogState.NotDismissible) {
                return 1;
            }
            if (obj instanceof PlaceDialogState.PlaceDialogWithAction) {
                return 2;
            }
            return -2;
        }
        if (obj instanceof PlaceDialogState.Dismissible) {
            return 0;
        }
        if (obj instanceof PlaceDialogState.NotDismissible) {
            return 1;
        }
        if (obj instanceof PlaceDialogState.PlaceDialogWithAction) {
            return 2;
        }
        return -2;
    }
}

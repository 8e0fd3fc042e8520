/*
 * Maps a LoadState value to its subtype's position in the order ErrorState 0, LoadingState 1,
 * SuccessState 2, testing only positions at or after startIndex. Example: an ErrorState with
 * startIndex 1 gives -2, while a SuccessState gives 2 for any start from 0 to 2.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class ArchStateIndexMapper {
    // Index of the first matching subtype at or after startIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int startIndex) {
        IndexChecks.checkIndex(startIndex, 4);
        if (value == null) {
            return -1;
        }
        switch (startIndex) {
            case 0:
                if (value instanceof LoadState.ErrorState) {
                    return 0;
                }
                if (value instanceof LoadState.LoadingState) {
                    return 1;
                }
                return value instanceof LoadState.SuccessState ? 2 : -2;
            // From 1 on, ErrorState is no longer tested.
            case 1:
                if (value instanceof LoadState.LoadingState) {
                    return 1;
                }
                return value instanceof LoadState.SuccessState ? 2 : -2;
            case 2:
                return value instanceof LoadState.SuccessState ? 2 : -2;
            default:
                return -2;
        }
    }
}

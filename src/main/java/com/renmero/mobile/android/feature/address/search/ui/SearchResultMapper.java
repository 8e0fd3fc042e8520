/*
 * Maps a search result state to a case index, starting from case i: Loading gives 0, Error gives 1
 * and Success gives 2.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SearchResultMapper {
    // Type switch: index of the first matching case at or after i, -1 for null, -2 for no match.
    public static int mapResult(Object obj, int i) {
        IndexChecks.checkIndex(i, 4);
        if (obj == null) {
            return -1;
        }
        successCheck:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return -2;
                    }
                    // For i = 2 only the Success test runs, so a Loading or Error object gives -2.
                    break successCheck;
                }
            } else if (obj instanceof UkBackupScreenState.SearchResultState.Loading) {
                return 0;
            }
            // Reached for i = 1, and for i = 0 when the object is not Loading. For example, i = 1
            // with a Success object falls through to return 2.
            if (obj instanceof UkBackupScreenState.SearchResultState.Error) {
                return 1;
            }
        }
        return obj instanceof UkBackupScreenState.SearchResultState.Success ? 2 : -2;
    }
}

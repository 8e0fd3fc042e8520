/*
 * Gives the position of a lazy-list item kind, Header 0, Content 1, Footer 2, with restartIndex
 * setting which test runs first so later cases can be retried without the earlier ones.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.LazyListItem;

public abstract class LazyLayoutTypeIndex {
    // Index of the first type case matching value, searching from restartIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 4);
        if (value == null) {
            return -1;
        }
        // Starting at 1 goes to the Content test and then Footer; starting at 2 breaks to the
        // Footer test only, so a Header started at 2 gives -2.
        l1: {
            if (restartIndex != 0) {
                if (restartIndex != 1) {
                    if (restartIndex != 2) {
                        return -2;
                    }
                    break l1;
                }
            } else if (value instanceof LazyListItem.Header) {
                return 0;
            }
            if (value instanceof LazyListItem.Content) {
                return 1;
            }
        }
        if (value instanceof LazyListItem.Footer) {
            return 2;
        }
        return -2;
    }
}

/*
 * Classifies an object by an index-selected type: DataSource for index 0 and FormNavigation for
 * index 1.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation;

public abstract class ContactDetailsTypeMatcher {
    // Returns -1 for null, the matched index, or -2 when the object does not match.
    public static int classifyContactDetail(Object itemObj, int localTypeIndex) {
        IndexChecks.checkIndex(localTypeIndex, 3);
        if (itemObj == null) return -1;
        // Index 0 with an object that is not a DataSource falls through to the FormNavigation
        // test, so a FormNavigation given index 0 still yields 1. Any index other than 0 or 1
        // yields -2.
        switch (localTypeIndex) {
            case 0:
                if (itemObj instanceof DataSource) return 0;
                break;
            case 1:
                break;
            default:
                return -2;
        }
        return itemObj instanceof FormNavigation ? 1 : -2;
    }
}

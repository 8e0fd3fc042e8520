/*
 * Chooses span names by the item's type index: 0 (DataSource) gives AccountDetailsSpanNames, 1
 * (FormNavigation) gives MissingAccountDetailsSpanNames, and any other index calls si.a and
 * returns null.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring;

import app.core.si;

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem;

public abstract class ContactDetailsSpanNamesFactory {
    public static final ContactDetailsSpanNames spanNamesFor(FormItem formItem) {
        // A null item throws here, so the -1 index never reaches the checks below.
        formItem.getClass();
        int typeIndex = ContactDetailsSpanModelTypes.spanModelTypeIndex(formItem, 0);
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                si.a();
                return null;
            }
            return MissingAccountDetailsSpanNames.instance;
        }
        return AccountDetailsSpanNames.instance;
    }
}

/*
 * Static helpers for promo enums: a case-insensitive lookup of a PromoSelector by constant name,
 * and a check for the instalments promo category.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector;

import java.util.Iterator;

import kotlin.text.StringsKt;

public abstract class PromoSelectors {
    // Case-insensitive lookup by enum constant name; null when nothing matches.
    public static final PromoSelector findByName(String name) {
        Object next;
        // A null name throws NullPointerException before the search.
        name.getClass();
        Iterator it = PromoSelector.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end without a match leaves null.
                next = null;
                break;
            }
            next = it.next();
            // Ignores case, so "abc" matches constant ABC; the first match in getEntries order
            // wins.
            if (StringsKt.equals(((PromoSelector) next).name(), name, true)) {
                break;
            }
        }
        return (PromoSelector) next;
    }

    public static final boolean isInstalments(PromoCategory promoCategory) {
        return promoCategory == PromoCategory.PAYMENTS_INSTALMENTS;
    }
}

/*
 * Maps an error object and an index to a code: AuthException matches only index 0, and
 * ErrorVariantL matches index 0 or 1.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.auth.domain.AuthException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ErrorVariantL;

public abstract class FavoritesErrorClassifier {

    /** Returns -1 for no error, the matching index for a known error, or -2 otherwise. */
    public static int classify(Object obj, int i12) {
        // This runs before the null check, so the index goes through IndexChecks even when obj is
        // null.
        IndexChecks.checkIndex(i12, 3);
        if (obj == null) {
            return -1;
        }
        if (i12 == 0 && (obj instanceof AuthException)) {
            return 0;
        }
        // Example: index 1 with an ErrorVariantL gives 1, index 1 with an AuthException gives -2,
        // and index 2 with any non-null object gives -2.
        return ((i12 == 0 || i12 == 1) && (obj instanceof ErrorVariantL)) ? 1 : -2;
    }
}

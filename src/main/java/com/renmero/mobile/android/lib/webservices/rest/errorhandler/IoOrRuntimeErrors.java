package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.io.IOException;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class IoOrRuntimeErrors {

    // Returns 0 for an IOException and 1 for a RuntimeException, checking from case i onwards;
    // -1 for null and -2 when nothing matches.
    public static int classify(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // A non-IOException falls through to the RuntimeException test, so case 0 tries both.
        if (i == 0) {
            if (obj instanceof IOException) {
                return 0;
            }
        }
        else if (i != 1) {
            // Other cases match nothing.
            return -2;
        }
        // Starting at case 1, an IOException gives -2, since it is not a RuntimeException.
        return obj instanceof RuntimeException ? 1 : -2;
    }
}

package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.io.IOException;

import kotlinx.serialization.SerializationException;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class IoOrSerializationErrors {

    // Returns 0 for an IOException and 1 for a kotlinx.serialization.SerializationException, checking from case i onwards;
    // -1 for null and -2 when nothing matches.
    public static int classify(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // A non-IOException falls through to the SerializationException test, so case 0 tries both.
        if (i == 0) {
            if (obj instanceof IOException) {
                return 0;
            }
        }
        else if (i != 1) {
            // Other cases match nothing.
            return -2;
        }
        return obj instanceof SerializationException ? 1 : -2;
    }
}

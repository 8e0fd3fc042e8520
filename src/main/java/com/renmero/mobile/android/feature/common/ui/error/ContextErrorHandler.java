/*
 * ErrorMarker that only holds the Context it is given; it declares no methods of its own.
 */
package com.renmero.mobile.android.feature.common.ui.error;

import android.content.Context;

import com.renmero.mobile.android.lib.common.error.ErrorMarker;

public final class ContextErrorHandler implements ErrorMarker {
    public final Context context;

    public ContextErrorHandler(Context context) {
        this.context = context;
    }
}

/*
 * Contract for running the login flow from an Activity, with an optional completion callback and a
 * clear step. A static helper supplies null for a callback the caller leaves out.
 */
package com.renmero.mobile.android.lib.auth.domain;

import android.app.Activity;

import kotlin.jvm.functions.Function0;


public interface AuthLoginHandler {
    void clear();

    void handleActivity(Activity activity);

    void startLogin(Activity activity, Function0 onComplete);

    /**
     * Bit 2 of i marks the callback as omitted and sends null. For example, i = 2 passes null and
     * i = 0 passes function0. Any non-null obj throws.
     */
    static void startLogin$default(AuthLoginHandler authLoginHandler, Activity activity, Function0 function0, int i, Object obj) {
        if (obj == null) {
            authLoginHandler.startLogin(activity, (i & 2) != 0 ? null : function0);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLogin");
    }
}

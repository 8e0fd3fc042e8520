/*
 * Declares start and stop controls plus a per-application support check.
 */
package com.renmero.mobile.android.lib.ccai;

import android.app.Application;

public interface CcaiController {

    void start();

    void stop();

    boolean isSupported(Application application);
}

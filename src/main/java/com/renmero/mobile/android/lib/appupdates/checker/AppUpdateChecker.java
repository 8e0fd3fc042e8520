/*
 * Contract that reports which app update action applies, if any.
 */
package com.renmero.mobile.android.lib.appupdates.checker;

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;

public interface AppUpdateChecker {
    AppUpdateAction getAppUpdate();
}

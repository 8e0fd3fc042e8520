/*
 * Use case contract that returns the current app update action.
 */
package com.renmero.mobile.android.lib.appupdates.usecase;

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;

public interface AppUpdatesUseCase {
    AppUpdateAction getAppUpdate();
}

/*
 * Looks up the running app's PackageInfo, including metadata. If the lookup fails, it logs the
 * error and returns null.
 */
package com.renmero.mobile.android.feature.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import timber.log.Timber;

public final class AppPackageInfoProvider {
    public static final int DEFAULT_FLAGS = 8;
    public final Context context;

    public AppPackageInfoProvider(Context context) {
        this.context = context;
    }

    public final PackageInfo getPackageInfo2() {
        String packageName = context.getPackageName();
        try {
            // GET_META_DATA asks the package manager to fill in metadata, not the DEFAULT_FLAGS
            // value.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException exception) {
            // The failure is logged through Timber and swallowed, so callers must handle a null
            // result.
            Timber.e(exception, (new StringBuilder("Couldn't get the package info for ")).append(packageName).toString(), new Object[0]);
        }
        return null;
    }
}

/*
 * Implements the core AppBuildInfo contract with fixed build values. Every method returns a
 * literal except getAppVersionName, which asks AppPackageInfoProvider for the installed package's
 * versionName and falls back to a literal string.
 */
package com.renmero.mobile.android;

import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.feature.common.app.AppPackageInfoProvider;

/**
 * The interface has the same simple name as this class, so it is written fully qualified, because
 * importing it would clash.
 */
public final class AppBuildInfo implements com.renmero.mobile.android.core.AppBuildInfo {
    public final AppPackageInfoProvider packageInfoSource;

    public AppBuildInfo(@NonNull final AppPackageInfoProvider packageInfoSource) {
        this.packageInfoSource = packageInfoSource;
    }

    @Override
    public boolean isDebugBuild() {
        return true;
    }

    @Override
    public boolean isReleaseBuild() {
        return false;
    }

    @Override
    @NonNull
    public String getAppVersionName() {
        PackageInfo info = packageInfoSource.getPackageInfo2();
        String result;
        if (info != null) {
            result = info.versionName;
        } else {
            result = null;
        }
        // A null PackageInfo and a null versionName both reach the fallback, so the @NonNull
        // return contract holds on either path.
        return result != null ? result : "v0.483.3";
    }

    @Override
    @NonNull
    public String getBuildFlavor() {
        return "shopco";
    }

    @Override
    public int getVersionCode() {
        return 29879574;
    }

    @Override
    @NonNull
    public String getBuildNumber() {
        return "release";
    }

    @Override
    @NonNull
    public String getApplicationId() {
        return "com.shopco.mobile.android";
    }

    @Override
    public boolean isPlayStoreBuild() {
        return true;
    }

    /**
     * Copies AppPackageInfoProvider.DEFAULT_FLAGS when the class is initialised. If that field is
     * a compile-time constant, Java inlines its value here.
     */
    public static final int buildVariantRes = AppPackageInfoProvider.DEFAULT_FLAGS;
}

/*
 * Reports whether the Voice Access package is installed on the device by looking it up in the
 * package manager.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.pm.PackageManager;
import android.os.Build;

public final class VoiceAccessInstalledUseCase {
    public final PackageManager packageManager;

    @javax.inject.Inject
    public VoiceAccessInstalledUseCase(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    // Installed if the package lookup succeeds; a missing package throws NameNotFoundException.
    public final boolean isVoiceAccessInstalled() {
        try {
            // From API 33 the lookup uses the PackageInfoFlags overload; older versions pass the
            // plain int flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.packageManager.getPackageInfo("com.google.android.apps.accessibility.voiceaccess", PackageManager.PackageInfoFlags.of(0L));
            } else {
                this.packageManager.getPackageInfo("com.google.android.apps.accessibility.voiceaccess", 0);
            }
            // The returned package info is discarded; reaching this line is the proof of
            // installation.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

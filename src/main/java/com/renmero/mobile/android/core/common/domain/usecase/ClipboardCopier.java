/*
 * Copies labeled plain text to the system clipboard. It runs the caller's confirmation callback
 * only on older Android versions.
 */
package com.renmero.mobile.android.core.common.domain.usecase;

import javax.inject.Inject;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

import com.renmero.mobile.android.core.DeviceBuildInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardCopier {
    @Inject
    public ClipboardCopier(final ClipboardManager clipboard, final DeviceBuildInfo configuration) {
        this.clipboardManager = clipboard;
        this.configuration = configuration;
    }

    public final void copyToClipboard(final String label, final String data, final Function0<Unit> onCopied) {
        final ClipData clipData = ClipData.newPlainText(label, data);
        clipboardManager.setPrimaryClip(clipData);
        // onCopied runs only on API 32 (S_V2) or lower. On API 33 and up, where the platform shows
        // its own copy confirmation, the callback is skipped.
        if (configuration.getSdkVersion() <= Build.VERSION_CODES.S_V2) {
            onCopied.invoke();
        }
    }

    public final ClipboardManager clipboardManager;
    public final DeviceBuildInfo configuration;
}

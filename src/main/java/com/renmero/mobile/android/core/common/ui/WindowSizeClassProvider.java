/*
 * Builds a WindowSizeClass from the screen size in dp that the context currently reports.
 */
package com.renmero.mobile.android.core.common.ui;

import android.content.Context;

import com.renmero.mobile.android.core.util.ViewUtils;

public final class WindowSizeClassProvider {
    public final Context context;

    public static final int $stable = 8;

    public WindowSizeClassProvider(Context context) {
        this.context = context;
    }

    public final WindowSizeClass getWindowSizeClass() {
        WindowSizeClassifier windowSizeClassifier = WindowSizeClassifier.INSTANCE;
        // The screen width goes through the 600/840/992 thresholds and the screen height through
        // the 480/900 thresholds. For example, a screen 700 dp wide and 400 dp tall gives MEDIUM
        // followed by COMPACT.
        return new WindowSizeClass(windowSizeClassifier.classifySmallestWidth(ViewUtils.getScreenWidthDp(this.context)), windowSizeClassifier.classifyWidth(ViewUtils.getScreenHeightDp(this.context)));
    }
}

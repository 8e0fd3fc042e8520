/*
 * Marks a window as compact when its height class or its width class is COMPACT.
 */
package com.renmero.mobile.android.core.common.ui;

public final class WindowSizeChecker {
    public static final WindowSizeChecker INSTANCE = new WindowSizeChecker();

    public final boolean isCompactWindow(WindowSizeClass windowSizeClass) {
        // For example, a MEDIUM width combined with a COMPACT height still counts as compact.
        return windowSizeClass.getHeightSizeClass() == ScaffoldInnerPadding.COMPACT || windowSizeClass.getWidthSizeClass() == ScaffoldInnerPadding.COMPACT;
    }
}

package com.renmero.mobile.android.feature.common.ui.toolbar;

/**
 * Holds a mutable static class-name string equal to ToolbarContentClassNames'.
 */
public abstract class ToolbarSearchClassNames {
    public static String toolbarSearchClassName = "com.renmero.mobile.android.feature.common.ui.toolbar.w";
}

/*
 * Holds one fully qualified class name as a mutable static string field.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public abstract class ViewModelClassNames {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.j0";
}

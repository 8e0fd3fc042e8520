/*
 * Holds the same class name string as AppLanguageFragmentAlias, in its own reassignable static
 * field.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

public abstract class AppLanguageFragmentRef {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.applanguage.l";
}

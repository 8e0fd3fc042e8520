/*
 * Holds one mutable static string that gives a class by its fully qualified name.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

public abstract class AiMealAssistantUiAliases {
    public static String targetClassAlias = "com.renmero.mobile.android.feature.aimealassistant.ui.j0";
}

/*
 * Holds one mutable static string that gives a class by its fully qualified name.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

public abstract class AiMealAssistantUiNames {
    public static String targetClassName = "com.renmero.mobile.android.feature.aimealassistant.ui.j0";
}

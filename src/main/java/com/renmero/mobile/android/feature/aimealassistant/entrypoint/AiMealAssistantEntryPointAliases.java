/*
 * Holds one mutable static string that gives a class by its fully qualified name.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint;

public abstract class AiMealAssistantEntryPointAliases {
    public static String entryPointClassAlias = "com.renmero.mobile.android.feature.aimealassistant.entrypoint.f";
}

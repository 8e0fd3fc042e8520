/*
 * Holds one mutable static int, defaultTitleRes, shared by all code in the process.
 */
package com.renmero.mobile.android.feature.config;

public abstract class ConfigStrings {
   public static int defaultTitleRes = 2131951620;
}

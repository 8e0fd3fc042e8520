/*
 * Keeps an identical class-name string in another public, mutable static field.
 */
package com.renmero.mobile.android.feature.home.ui;

public abstract class HomeComposeFragmentClassName {
   public static String className = "com.renmero.mobile.android.feature.home.ui.o2";
}

/*
 * Holds a class-name string in a public, mutable static field.
 */
package com.renmero.mobile.android.feature.home.ui;

public abstract class HomeComposeFragmentClassLookup {
   public static String className = "com.renmero.mobile.android.feature.home.ui.o2";
}

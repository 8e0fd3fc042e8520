/*
 * Holds a fully qualified class name as a mutable static string.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel;

public abstract class ViewModelClassNames {
   public static String className = "com.renmero.mobile.android.feature.basket.ui.viewmodel.o0";
}

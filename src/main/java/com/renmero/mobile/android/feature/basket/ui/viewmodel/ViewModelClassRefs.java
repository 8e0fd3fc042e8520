/*
 * Holds the same fully qualified class-name string as ViewModelClassNames.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel;

public abstract class ViewModelClassRefs {
   public static String className = "com.renmero.mobile.android.feature.basket.ui.viewmodel.o0";
}

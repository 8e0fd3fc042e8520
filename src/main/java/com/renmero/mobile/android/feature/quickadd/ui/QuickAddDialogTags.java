/*
 * Holds a public, non-final tag string that any code may reassign.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddDialogTags {

  public static String TAG = "com.renmero.mobile.android.feature.quickadd.ui.z";
}

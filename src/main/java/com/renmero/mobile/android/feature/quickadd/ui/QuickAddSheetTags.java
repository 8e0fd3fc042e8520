/*
 * Public, non-final tag; same string as QuickAddDialogTags.TAG.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddSheetTags {

  public static String TAG = "com.renmero.mobile.android.feature.quickadd.ui.z";
}

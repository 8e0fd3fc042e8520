/*
 * Public, mutable tag string, identical in value to QuickAddFragmentTags.TAG.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddNoticeTags {

  public static String TAG = "com.renmero.mobile.android.feature.quickadd.ui.h";
}

/*
 * Public, mutable tag string; its value equals QuickAddNoticeTags.TAG.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddFragmentTags {

  public static String TAG = "com.renmero.mobile.android.feature.quickadd.ui.h";
}

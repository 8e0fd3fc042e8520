/*
 * View id resources as non-final static ints: four literal values and four copied from this
 * package's R.id.
 */
package com.renmero.mobile.android.core.ui;

public abstract class IdRes {
   public static int idFirst = 2131361941;
   public static int idSecond = 2131363228;
   public static int idThird = 2131363467;
   public static int idFourth = 2131363470;
   public static int appBar = R.id.appBar;
   public static int toolbar = R.id.toolbar;
   public static int webView = R.id.webView;
   public static int container = R.id.container;
}

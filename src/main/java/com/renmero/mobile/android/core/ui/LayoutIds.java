/*
 * Layout resource ids: one literal, one from R.layout.web_view_screen.
 */
package com.renmero.mobile.android.core.ui;

public abstract class LayoutIds {
   public static int layoutIdFirst = 2131558436;
   public static int webViewScreen = R.layout.web_view_screen;
}

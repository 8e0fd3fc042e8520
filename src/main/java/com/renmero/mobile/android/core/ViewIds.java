package com.renmero.mobile.android.core;

/**
 * Each name ends with its own value, and the three are in ascending order.
 */
public abstract class ViewIds {
  public static int resView2131362019=2131362019;
  public static int resView2131362516=2131362516;
  public static int resView2131363176=2131363176;
}

package com.renmero.mobile.android.core;

/**
 * Each numeric name ends with its own value, and the three are in ascending order; the named ids are
 * neutral id resources.
 */
public abstract class ViewIds {
  public static int resView2131362019=2131362019;
  public static int resView2131362516=2131362516;
  public static int resView2131363176=2131363176;
  public static int action_basket_to_subBookSlot = R.id.action_basket_to_subBookSlot;
  public static int browse = R.id.browse;
  public static int browseContainerDestination = R.id.browseContainerDestination;
  public static int browseItemsDestination = R.id.browseItemsDestination;
  public static int navigationHome = R.id.navigationHome;
  public static int navigationBrowse = R.id.navigationBrowse;
  public static int mainFragment = R.id.mainFragment;
  // The main screen's start destination (the one "back to main" callers open) and its recipes tab item.
  public static int HOME = resView2131362516;
  public static int RECIPES = R.id.navigation_item_recipes;
}

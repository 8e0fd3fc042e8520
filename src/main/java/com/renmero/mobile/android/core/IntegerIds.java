/*
 * Integer resource ids kept as reassignable static ints: ten literal numbers, the app's
 * gridColumnCount and one platform id.
 */
package com.renmero.mobile.android.core;

public abstract class IntegerIds {
  public static int resInteger2131427330=2131427330;
  public static int resInteger2131427335=2131427335;
  public static int resInteger2131427343=2131427343;
  public static int resInteger2131427344=2131427344;
  public static int resInteger2131427345=2131427345;
  public static int resInteger2131427346=2131427346;
  public static int resInteger2131427347=2131427347;
  public static int resInteger2131427348=2131427348;
  public static int resInteger2131427349=2131427349;
  public static int resInteger2131427416=2131427416;
  public static int gridColumnCount = R.integer.gridColumnCount;
  /**
   * This id comes from android.R, the framework's medium animation time, not from the app's own R
   * class.
   */
  public static int ANIM_DURATION_MEDIUM = android.R.integer.config_mediumAnimTime;
}

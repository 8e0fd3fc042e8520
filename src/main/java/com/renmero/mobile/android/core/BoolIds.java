/*
 * Boolean resource ids kept as reassignable static ints: five literal numbers followed by ids read
 * from R.
 */
package com.renmero.mobile.android.core;

public abstract class BoolIds {
  public static int resBool2131951631=2131951631;
  public static int resBool2131951632=2131951632;
  public static int resBool2131951625=2131951625;
  public static int resBool2131951624=2131951624;
  public static int resBool2131951630=2131951630;
  /**
   * This is a drawable id, not a boolean, even though it sits in this class, so it must be
   * resolved as a drawable.
   */
  public static int incentiveImage = R.drawable.incentiveImage;
  public static int primarySwitch = R.bool.primarySwitch;
  public static int secondarySwitch = R.bool.secondarySwitch;
  public static int tertiarySwitch = R.bool.tertiarySwitch;
  public static int auxiliarySwitch = R.bool.auxiliarySwitch;
  public static int ageConfirmationSwitch = R.bool.ageConfirmationSwitch;
}

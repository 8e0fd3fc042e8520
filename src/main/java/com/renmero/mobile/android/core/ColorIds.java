/*
 * Colour resource ids kept as reassignable static ints, mixing ids read from R with seven literal
 * numbers.
 */
package com.renmero.mobile.android.core;

public abstract class ColorIds {
  /**
   * These first two are boolean ids from R.bool, so resolving them as colours would read the wrong
   * resource type.
   */
  public static int useCustomFont = R.bool.useCustomFont;
  public static int dismissible = R.bool.dismissible;
  public static int chargeAmountColor = R.color.chargeAmountColor;
  public static int action500 = R.color.action500;
  public static int secondary900 = R.color.secondary900;
  public static int success500 = R.color.success500;
  public static int savingAmountColor = R.color.savingAmountColor;
  /**
   * Literal ids, listed out of numeric order.
   */
  public static int resColor2131034119=2131034119;
  public static int resColor2131034127=2131034127;
  public static int resColor2131034126=2131034126;
  public static int resColor2131034125=2131034125;
  public static int resColor2131034124=2131034124;
  public static int resColor2131034123=2131034123;
  public static int resColor2131034128=2131034128;
}

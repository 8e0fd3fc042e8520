/*
 * Resource ids kept as reassignable static ints: six literal attribute numbers and four ids read
 * from R.
 */
package com.renmero.mobile.android.core;

public abstract class AttrIds {
  public static int resAttr2130771980=2130771980;
  public static int resAttr2130771981=2130771981;
  public static int resAttr2130772002=2130772002;
  public static int resAttr2130772003=2130772003;
  public static int resAttr2130772005=2130772005;
  public static int resAttr2130772006=2130772006;
  /**
   * These four are animation ids from R.anim, not attributes.
   */
  public static int enterAnim = R.anim.enterAnim;
  public static int exitAnim = R.anim.exitAnim;
  public static int popEnterAnim = R.anim.popEnterAnim;
  public static int popExitAnim = R.anim.popExitAnim;
}

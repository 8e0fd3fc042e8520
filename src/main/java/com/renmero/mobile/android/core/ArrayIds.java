/*
 * Array resource ids kept as reassignable static ints: four literal numbers plus additionalHosts,
 * taken from the generated R class.
 */
package com.renmero.mobile.android.core;

public abstract class ArrayIds {
  public static int resArray2132082692=2132082692;
  public static int resArray2132083957=2132083957;
  public static int resArray2132083261=2132083261;
  public static int resArray2132083282=2132083282;
  public static int additionalHosts = R.array.additionalHosts;
}

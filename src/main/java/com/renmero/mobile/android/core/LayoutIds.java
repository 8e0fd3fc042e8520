/*
 * Layout ids kept as reassignable static ints; the last two entries are array ids from R.array,
 * not layouts.
 */
package com.renmero.mobile.android.core;

public abstract class LayoutIds {
  public static int resLayout2130903045=2130903045;
  public static int resLayout2130903044=2130903044;
  public static int resLayout2130903050=2130903050;
  public static int send_email_type_names = R.array.send_email_type_names;
  public static int send_email_type_codes = R.array.send_email_type_codes;
}

package com.renmero.mobile.android.feature.product;

/**
 * Non-final fields, so readers get the value at run time, not as compile-time constants.
 */
public abstract class ProductStrings {
    public static int productStringFirst = R.string.product_string_first;
    public static int productStringSecond = R.string.product_string_second;
    public static int productStringThird = R.string.product_string_third;
    public static int productStringFourth = R.string.product_string_fourth;
}

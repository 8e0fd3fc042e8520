/*
 * Holds four drawable resource ids as public static ints, which any code can reassign because they
 * are not final.
 */
package com.renmero.mobile.android.lib.product;

public abstract class ProductResourceIds {
    public static int firstDrawableId = 2131230982;
    public static int secondDrawableId = 2131230985;
    public static int thirdDrawableId = 2131230987;
    public static int fourthDrawableId = 2131230989;
}

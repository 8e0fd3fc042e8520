/*
 * Exposes Android resource IDs from R.id as public static ints, so other code can reach them
 * through this one class.
 */
package com.renmero.mobile.android.feature.product;

public abstract class ProductIds {
    public static int productIdFirst = R.id.product_id_first;
    public static int productIdSecond = R.id.product_id_second;
    public static int productIdThird = R.id.product_id_third;
    public static int recommendedProductsBottomSheetAction = R.id.recommendedProductsBottomSheetAction;
    public static int productDetailsDestination = R.id.productDetailsDestination;
}

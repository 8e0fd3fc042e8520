/*
 * Holds three mutable static ints, the last copied from the core module's dimen resources.
 */
package com.renmero.mobile.android.feature.refund;

public abstract class RefundDimens {

    public static int TOP_MARGIN = 2131166605;
    public static int BOTTOM_MARGIN = 2131166606;
    public static int refund_product_box_height = com.renmero.mobile.android.core.R.dimen.refund_product_box_height;
}

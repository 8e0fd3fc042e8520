/*
 * Holds the checkout module's integer resource ids as mutable static fields; CheckoutNavigator
 * reads confirmButtonId as its pop-up destination.
 */
package com.renmero.mobile.android.feature.checkout;

/**
 * Resource ids of the checkout module.
 */
public abstract class CheckoutResourceIds {

    public static int confirmButtonId = 2131362103;
    public static int cancelButtonId = 2131362104;
    public static int titleId = 2131362105;
    public static int contentId = 2131362106;
}

/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty;

public abstract class LoyaltyMapperNameConstants {
    public static String className = "com.renmero.mobile.android.feature.checkout.model.loyalty.n";
}

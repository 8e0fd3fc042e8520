/*
 * Holds one fully qualified class name in a public, mutable static string.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class CheckoutChallengeNameRef {
    public static String className = "com.renmero.mobile.android.feature.paymentprovider.challenge.n";
}

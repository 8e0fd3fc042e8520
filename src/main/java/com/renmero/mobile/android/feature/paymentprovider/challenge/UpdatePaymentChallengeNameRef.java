package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class UpdatePaymentChallengeNameRef {
    /**
     * Holds one fully qualified class name in a public, mutable static string.
     */
    public static String className = "com.renmero.mobile.android.feature.paymentprovider.challenge.b0";
}

package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class UpdatePaymentChallengeNameRefCopy {
    /**
     * Holds the same class name string as UpdatePaymentChallengeNameRef, in its own mutable field.
     */
    public static String className = "com.renmero.mobile.android.feature.paymentprovider.challenge.b0";
}

/*
 * Assigns the injected CheckoutChallengeController to the dialog fragment's launcher field.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class CheckoutChallengeInjector {
    public static void injectController(CheckoutChallengeDialogFragment instance, CheckoutChallengeController controller) {
        instance.launcher = controller;
    }
}

/*
 * Assigns the injected UpdatePaymentChallengeController to the update dialog fragment's launcher
 * field.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class UpdatePaymentChallengeInjector {
    public static void injectController(UpdatePaymentChallengeDialogFragment instance, UpdatePaymentChallengeController controller) {
        instance.launcher = controller;
    }
}

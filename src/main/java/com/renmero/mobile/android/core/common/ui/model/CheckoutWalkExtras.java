/*
 * Copies the param's checking-out value into an Intent extra keyed "key_checkout_walk"; readers
 * must use the same key.
 */
package com.renmero.mobile.android.core.common.ui.model;

import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class CheckoutWalkExtras {

    public static void putCheckoutWalk(@NonNull final Intent intent, @NonNull final CheckoutWalkParam checkoutWalkParam) {
        intent.putExtra("key_checkout_walk", checkoutWalkParam.getCheckingOut());
    }
}

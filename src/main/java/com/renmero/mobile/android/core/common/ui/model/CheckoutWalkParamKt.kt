/*
 * Writes a CheckoutWalkParam's checkingOut flag into an Intent extra under key_checkout_walk.
 */
@file:JvmName("CheckoutWalkParamKt")

package com.renmero.mobile.android.core.common.ui.model

import android.content.Intent

fun Intent.putCheckoutWalkParam(param: CheckoutWalkParam) {
    putExtra("key_checkout_walk", param.checkingOut)
}

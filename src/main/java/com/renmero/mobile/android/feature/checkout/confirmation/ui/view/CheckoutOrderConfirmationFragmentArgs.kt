/*
 * Carries the one required orderId argument of the confirmation fragment and moves it into and out
 * of a Bundle or a SavedStateHandle. Neither reader throws on bad input: when the key is missing
 * or holds null, each passes a message to tk.a and returns null.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk

data class CheckoutOrderConfirmationFragmentArgs(
    val orderId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutOrderConfirmationFragmentArgs? {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(CheckoutOrderConfirmationFragmentArgs::class.java.classLoader)
            // Checking for the key first separates a missing key from one stored with null. For
            // example, a bundle with orderId put as null passes this check, and getString then
            // yields null.
            return if (bundle.containsKey("orderId")) {
                val orderId: String? = bundle.getString(
                    "orderId"
                )
                if (orderId != null) {
                    CheckoutOrderConfirmationFragmentArgs(orderId)
                } else {
                    tk.a("Argument \"orderId\" is marked as non-null but was passed a null value.")
                    null
                }
            } else {
                tk.a("Required argument \"orderId\" is missing and does not have an android:defaultValue")
                null
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutOrderConfirmationFragmentArgs?
            {
                // Follows the same two-step check as fromBundle. A key saved with a null value
                // reaches the inner else branch, not the outer one.
                return if (savedStateHandle.contains("orderId")) {
                    val orderId: String? = savedStateHandle["orderId"]
                    if (orderId != null) {
                        CheckoutOrderConfirmationFragmentArgs(orderId)
                    } else {
                        tk.a("Argument \"orderId\" is marked as non-null but was passed a null value")
                        null
                    }
                } else {
                    tk.a("Required argument \"orderId\" is missing and does not have an android:defaultValue")
                    null
                }
            }
    }
}

/*
 * Routes an activity's back presses to a plain lambda.
 */
package co.lorbemex.android.extensions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Starts enabled, so it takes every back press while registered and active.
 */
class UjetBackPressedCallback(val callback: () -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() = callback.invoke()
}

/**
 * Hands the activity's back presses to the callback.
 */
fun ComponentActivity.registerOnBackPressedCallback(callback: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, UjetBackPressedCallback(callback))
}

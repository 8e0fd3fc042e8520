/*
 * Private function object taking one String; invoke ignores the string.
 */
package com.renmero.mobile.android.feature.productdetails.ui

private object ProductDetailsScreenStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {
        // No op
    }
}

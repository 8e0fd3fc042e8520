/*
 * Private function object taking one Float; invoke ignores the value.
 */
package com.renmero.mobile.android.feature.productdetails.ui

private object ProductDetailsScreenFloatLambda : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // No op
    }
}

/*
 * Private function object taking no arguments whose invoke does nothing.
 */
package com.renmero.mobile.android.feature.productdetails.ui

private object ProductDetailsScreenEmptyLambda : () -> Unit {
    override fun invoke() {

    }
}

/*
 * Private function object taking a list; invoke ignores the list.
 */
package com.renmero.mobile.android.feature.productdetails.ui

private object ProductDetailsScreenListLambda : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        // No op
    }
}

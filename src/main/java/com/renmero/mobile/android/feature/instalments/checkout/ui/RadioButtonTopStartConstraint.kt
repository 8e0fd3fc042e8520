/*
 * Pins a composable to the top-start corner of its parent ConstraintLayout without margins; the
 * payment option radio button uses it as its constraint block.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object RadioButtonTopStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.constrainTopStartToParent()

    fun ConstrainScope.constrainTopStartToParent() {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}

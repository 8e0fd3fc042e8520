/*
 * Places a composable below a reference, pushed down by the margin, with its width stretched from
 * the reference's start to the parent's end.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowReferenceFillWidthConstraint(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.constrainBelowReferenceFillWidth()

    fun ConstrainScope.constrainBelowReferenceFillWidth() {
        top.linkTo(reference.bottom, margin)
        start.linkTo(reference.start)
        end.linkTo(parent.end)
        // fillToConstraints takes the width from the start and end links, so removing either link
        // would leave the stretch without a bound.
        width = Dimension.fillToConstraints
    }
}

/*
 * Places a composable just below a reference in a ConstraintLayout, aligned to the reference's
 * start and pushed down by the margin; an instance can be passed directly as a constrainAs block.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.constrainBelowReference()

    fun ConstrainScope.constrainBelowReference() {
        top.linkTo(reference.bottom, margin)
        start.linkTo(reference.start)
    }
}

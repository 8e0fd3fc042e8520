/*
 * Places a composable on the end side of a reference, separated from it by the margin.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.constrainBesideReference()

    fun ConstrainScope.constrainBesideReference() {
        // Linking both top and bottom to the reference centres this item vertically on it, using
        // ConstraintLayout's default bias.
        top.linkTo(reference.top)
        bottom.linkTo(reference.bottom)
        start.linkTo(reference.end, margin)
    }
}

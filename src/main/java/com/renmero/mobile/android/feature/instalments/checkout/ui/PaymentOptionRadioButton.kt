/*
 * Draws a radio button pinned to the top-start corner of its ConstraintLayout that shows the given
 * selected state. The button neither handles input nor exposes accessibility information.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class PaymentOptionRadioButton(
    private val scope: ConstraintLayoutScope,
    private val reference: ConstrainedLayoutReference,
    private val selected: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onClick = null gives the button no click handling of its own, and
        // clearAndSetSemantics(EmptySemantics) removes whatever it would otherwise announce.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = with(scope) { Modifier.constrainAs(reference, RadioButtonTopStartConstraint) }
                .clearAndSetSemantics(EmptySemantics)
        )
    }
}

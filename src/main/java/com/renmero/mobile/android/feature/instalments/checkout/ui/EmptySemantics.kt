package com.renmero.mobile.android.feature.instalments.checkout.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics; passed to clearAndSetSemantics so the node exposes none of its own.
internal object EmptySemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.setNothing()

    /**
     * Adds no property, so the node keeps no semantics after clearAndSetSemantics clears it.
     */
    fun SemanticsPropertyReceiver.setNothing() = Unit
}

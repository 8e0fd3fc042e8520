/*
 * Forwards each invocation to onEmptyCartDialogDismiss on the BasketSplitViewModel given at
 * construction, so that method can be passed as a no-argument callback.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmptyCartDialogDismissReference2(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onEmptyCartDialogDismiss",
    "onEmptyCartDialogDismiss()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onEmptyCartDialogDismiss()
}

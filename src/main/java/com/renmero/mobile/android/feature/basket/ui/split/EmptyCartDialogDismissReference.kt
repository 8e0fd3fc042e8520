/*
 * Exposes onEmptyCartDialogDismiss of a bound BasketSplitViewModel as a () -> Unit callback,
 * casting the stored receiver on every invocation.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmptyCartDialogDismissReference(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onEmptyCartDialogDismiss",
    "onEmptyCartDialogDismiss()V",
    0
), () -> Unit {

    override fun invoke() = (receiver as BasketSplitViewModel).onEmptyCartDialogDismiss()
}

package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Callers cannot cancel or await the Job, since invoke discards it.
 */
internal class EmptyCartReference3(viewModel: Any?) : AdaptedFunctionReference(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onEmptyCart",
    "onEmptyCart()Lkotlinx/coroutines/Job;",
    8
), () -> Unit {

    // The returned Job is dropped to adapt the reference to a Unit-returning callback.
    override fun invoke() {
        (receiver as BasketSplitViewModel).onEmptyCart()
    }
}

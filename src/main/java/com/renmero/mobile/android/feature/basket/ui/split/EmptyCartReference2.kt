package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The signature keeps the Job return type, though invoke gives callers Unit.
 */
internal class EmptyCartReference2(viewModel: Any?) : AdaptedFunctionReference(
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

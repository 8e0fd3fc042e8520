package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The descriptor must name the Job return type of onContinueShoppingClicked even though invoke
 * returns Unit.
 */
internal class ContinueShoppingReference2(viewModel: Any?) : AdaptedFunctionReference(
    0,
    viewModel,
    BasketSplitViewModel::class.java,
    "onContinueShoppingClicked",
    "onContinueShoppingClicked()Lkotlinx/coroutines/Job;",
    8
), () -> Unit {

    // The returned Job is dropped to adapt the reference to a Unit-returning callback.
    override fun invoke() {
        (receiver as BasketSplitViewModel).onContinueShoppingClicked()
    }
}

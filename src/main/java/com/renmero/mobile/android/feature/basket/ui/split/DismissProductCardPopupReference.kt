/*
 * Turns a bound BasketSplitViewModel into a no-argument callback whose invoke dismisses the
 * product card popup.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

class DismissProductCardPopupReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    BasketSplitViewModel::class.java,
    "onDismissProductCardPopup",
    "onDismissProductCardPopup()V",
    0
),
    Function0<Unit> {

        /**
         * A null receiver, or one that is not a BasketSplitViewModel, makes this cast throw.
         */
        fun onDismissProductCardPopup2()
        {
            (this.receiver as BasketSplitViewModel).onDismissProductCardPopup()
        }

        override fun invoke()
        {
            onDismissProductCardPopup2()
        }

}

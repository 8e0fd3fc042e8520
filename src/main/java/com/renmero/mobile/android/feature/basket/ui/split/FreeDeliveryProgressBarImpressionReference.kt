/*
 * Binds a BasketSplitViewModel into a String callback, and each invoke passes its string straight
 * to onFreeDeliveryProgressBarImpression on that receiver.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlin.jvm.internal.FunctionReferenceImpl

class FreeDeliveryProgressBarImpressionReference (receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    BasketSplitViewModel::class.java,
    "onFreeDeliveryProgressBarImpression",
    "onFreeDeliveryProgressBarImpression(Ljava/lang/String;)V",
    0
),
    Function1<String, Unit>
{
    /**
     * Since receiver is typed Any?, a null receiver or one of any other type makes the cast throw.
     */
    fun onFreeDeliveryProgressBarImpression2(b1 :String)
    {
        (this.receiver as BasketSplitViewModel).onFreeDeliveryProgressBarImpression(b1)
    }

    override fun invoke(p1 :String)
    {
         onFreeDeliveryProgressBarImpression2(p1)
    }
}

/*
 * Wraps a receiver as a one-argument function that forwards a ProductId to
 * IAlternativesViewModelDelegate.onAlternativesNotRelevant, while FunctionReferenceImpl records
 * the target's owner, name and JVM signature.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the delegate's onAlternativesNotRelevant. */
internal class BrowseItemsViewModelOnBrowseResultSuccessReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, IAlternativesViewModelDelegate::class.java, "onAlternativesNotRelevant", "onAlternativesNotRelevant(Lcom/renmero/mobile/android/lib/product/ui/model/ProductId;)V", 0),
    (ProductId) -> Any? {
    /**
     * The receiver is cast on every call, so a receiver that is not an
     * IAlternativesViewModelDelegate throws ClassCastException here.
     */
    fun onAlternativesNotRelevant2(productId: ProductId) {
        (this.receiver as IAlternativesViewModelDelegate).onAlternativesNotRelevant(productId)
    }

    override fun invoke(productId: ProductId) {
        onAlternativesNotRelevant2(productId)
    }
}

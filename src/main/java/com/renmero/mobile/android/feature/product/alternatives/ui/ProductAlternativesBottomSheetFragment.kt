/*
 * Shows product alternatives in a bottom-sheet dialog whose body is Compose content. The factory
 * packs the product, page id, optional analytics list, booked slot, draft basket id and basket
 * flag into the fragment's arguments. When the view is created, the screen composable receives
 * this fragment through two lambdas. Dragging is switched off once the dialog appears.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductAlternativesBottomSheetFragment : Hilt_ProductAlternativesBottomSheetFragment() {

    /**
     * The safe cast skips any dialog that is not a BottomSheetDialog, and a missing behavior is
     * skipped too; otherwise the sheet can no longer be dragged by swiping.
     */
    override fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.setDraggable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            // Both the fragment and the dialog parameters get lambdas that return this same
            // fragment instance.
            ProductAlternativesBottomSheetScreen(
                fragment = { this@ProductAlternativesBottomSheetFragment },
                dialog = { this@ProductAlternativesBottomSheetFragment },
            )
        }
    }

    companion object {
        fun newInstance(
            product: ProductItem,
            pageId: PageId,
            analyticsProductList: AnalyticsProductList?,
            bookedSlot: BookedSlot?,
            draftBasketId: String?,
            fromBasket: Boolean,
        ): ProductAlternativesBottomSheetFragment = ProductAlternativesBottomSheetFragment().apply {
            // Whatever reads the arguments must use these exact string keys. Null analytics list,
            // slot or basket id values are stored as null entries.
            arguments = bundleOf(
                "product" to product,
                "analyticsProductList" to analyticsProductList,
                "pageId" to pageId,
                "bookedSlot" to bookedSlot,
                "draftBasketId" to draftBasketId,
                "fromBasket" to fromBasket,
            )
        }
    }
}

/*
 * Declares a product picker that is shown through a fragment manager and reports its outcome to a
 * callback. The only result shape is Created, which carries the chosen product.
 */
package com.renmero.mobile.android.lib.regulars

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import java.util.UUID
import kotlinx.parcelize.Parcelize

interface ProductPicker {
    sealed interface PickerResult : Parcelable {

        /**
         * Parcelize generates the Parcelable code, so the result can be put into a Bundle.
         */
        @Parcelize
        data class Created(val product: ProductItem) : PickerResult
    }

    fun show(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        requestKey: UUID?,
        analyticsListData: AnalyticsProductListData,
        existingProduct: ProductItem?,
        resultReceiver: (PickerResult) -> Unit
    )
}

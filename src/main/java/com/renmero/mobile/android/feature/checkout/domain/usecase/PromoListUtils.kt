/*
 * Reports true when no non-loyalty group has displayable equal to true; an empty list or null
 * flags also count as none.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup

abstract class PromoListUtils {
    companion object {
        @JvmStatic
        fun noneSelected(list: List<PaymentMethodGroup>): Boolean = list.filterNot { it.isLoyalty }.none { it.displayable == true }
    }
}
